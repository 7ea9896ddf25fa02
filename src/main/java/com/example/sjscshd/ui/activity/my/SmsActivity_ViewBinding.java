/*
 * Binds SmsActivity's three views and its back-button click. The constructor looks up each
 * required view in the source layout, assigns it to the matching activity field, and routes clicks
 * on the back view through a debouncing listener to backClick. unbind reverses all of this and
 * nulls target.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class SmsActivity_ViewBinding<T extends SmsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131296357;

  @UiThread
  public SmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sms_num = Utils.findRequiredViewAsType(source, R.id.sms_num, "field 'sms_num'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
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
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sms_num = null;
    target.gridview = null;
    target.title = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
