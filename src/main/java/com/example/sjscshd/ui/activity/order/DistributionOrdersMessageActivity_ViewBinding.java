/*
 * Connects a DistributionOrdersMessageActivity to its layout. The constructor finds the list and
 * summary views in the source view and stores them on the activity's fields. It also routes clicks
 * on the summary view and the back image to summaryClick and backClick. unbind reverses all of
 * this and may run only once.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class DistributionOrdersMessageActivity_ViewBinding<T extends DistributionOrdersMessageActivity> implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the summary click listener; the next field does the same
   * for the back image.
   */
  private View view2131296933;

  private View view2131296357;

  @UiThread
  public DistributionOrdersMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    // The summary view is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.summary, "field 'summary' and method 'summaryClick'");
    target.summary = Utils.castView(view, R.id.summary, "field 'summary'", LinearLayout.class);
    view2131296933 = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap does not run
    // summaryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.summary = null;

    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
