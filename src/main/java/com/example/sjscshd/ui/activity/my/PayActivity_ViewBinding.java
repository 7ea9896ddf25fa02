/*
 * Binds PayActivity's title and pay button and wires the pay and back clicks to payClick and
 * backClick through debouncing listeners. unbind clears the fields, detaches both listeners and
 * drops the target. A second call throws, because target is already null.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View goPayView;

  private View backView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // go_pay is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'payClick'");
    target.go_pay = Utils.castView(view, R.id.go_pay, "field 'go_pay'", Button.class);
    goPayView = view;
    // Debouncing collapses taps that arrive together, so a quick double tap does not request two
    // payment orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.go_pay = null;

    // Removing the listeners releases their references to the activity, along with the nulled
    // fields.
    goPayView.setOnClickListener(null);
    goPayView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
