/*
 * Binds BTActivity's four views and its two click handlers. The constructor finds each required
 * view in the source layout and assigns it to the matching activity field. It routes clicks on the
 * back and finish views through debouncing listeners to backClick and buttonFinishClick. unbind
 * clears the fields, detaches both listeners and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class BTActivity_ViewBinding<T extends BTActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view2131296357;

  /**
   * The finish button, kept for the same reason.
   */
  private View view2131296379;

  @UiThread
  public BTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing or the view has the wrong type. The description string
    // names the field in the error.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tomast = Utils.findRequiredViewAsType(source, R.id.tomast, "field 'tomast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_finish, "method 'buttonFinishClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.listview = null;
    target.title = null;
    target.tomast = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    this.target = null;
  }
}
