/*
 * Binds PrintActivity's listview, scroll and addlin fields from the source view and sends clicks
 * on back and summary through debounced listeners to backClick and summaryClick. The two clicked
 * views are kept so unbind can remove their listeners. unbind clears everything and throws if it
 * is called a second time.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class PrintActivity_ViewBinding<T extends PrintActivity> implements Unbinder {
  protected T target;

  private View view2131296357;

  private View view2131296933;

  @UiThread
  public PrintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the quoted description.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.addlin = Utils.findRequiredViewAsType(source, R.id.addlin, "field 'addlin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary, "method 'summaryClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summaryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.scroll = null;
    target.addlin = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anything that captures target.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;

    this.target = null;
  }
}
