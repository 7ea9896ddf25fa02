/*
 * Binds StartActivity's layout views and click handlers. The constructor looks up each required
 * view by id, stores it on the activity's fields, and attaches debouncing listeners that call
 * noAgree and agree. unbind reverses all of this and may run once only. The fields must be bound
 * before either handler or StartActivity.click touches them.
 */
package com.example.sjscshd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  private View noAgreeView;

  private View agreeView;

  @UiThread
  public StartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.start_dialog = Utils.findRequiredViewAsType(source, R.id.start_dialog, "field 'start_dialog'", LinearLayout.class);
    target.start_dialog_text = Utils.findRequiredViewAsType(source, R.id.start_dialog_text, "field 'start_dialog_text'", TextView.class);
    View view;
    // no_agree is both a field and a click source, so the view is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.no_agree, "field 'no_agree' and method 'noAgree'");
    target.no_agree = Utils.castView(view, R.id.no_agree, "field 'no_agree'", TextView.class);
    noAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noAgree();
      }
    });
    target.start_title = Utils.findRequiredViewAsType(source, R.id.start_title, "field 'start_title'", TextView.class);
    target.start_content1 = Utils.findRequiredViewAsType(source, R.id.start_content1, "field 'start_content1'", TextView.class);
    // The agree view has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.agree, "method 'agree'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.start_dialog = null;
    target.start_dialog_text = null;
    target.no_agree = null;
    target.start_title = null;
    target.start_content1 = null;

    noAgreeView.setOnClickListener(null);
    noAgreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    this.target = null;
  }
}
