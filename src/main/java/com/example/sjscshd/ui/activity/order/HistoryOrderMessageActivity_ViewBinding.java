/*
 * Binds HistoryOrderMessageActivity's annotated fields to views found in the given source view and
 * wires the back and back1 clicks to backClick and backClick1. The constructor does all lookups
 * and listener setup at once; unbind later clears every field and listener so the activity no
 * longer holds the views. unbind may be called only once.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.FlyBanner;

public class HistoryOrderMessageActivity_ViewBinding<T extends HistoryOrderMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296357;

  /**
   * Holds the back1 view so unbind can remove its click listener.
   */
  private View view2131296358;

  @UiThread
  public HistoryOrderMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or has another view type;
    // the quoted text names the field in that error.
    target.delivery_number = Utils.findRequiredViewAsType(source, R.id.delivery_number, "field 'delivery_number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.shipping_address = Utils.findRequiredViewAsType(source, R.id.shipping_address, "field 'shipping_address'", TextView.class);
    target.shipping_time = Utils.findRequiredViewAsType(source, R.id.shipping_time, "field 'shipping_time'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.one_rel = Utils.findRequiredViewAsType(source, R.id.one_rel, "field 'one_rel'", RelativeLayout.class);
    target.two_rel = Utils.findRequiredViewAsType(source, R.id.two_rel, "field 'two_rel'", RelativeLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", FlyBanner.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back1, "method 'backClick1'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delivery_number = null;
    target.name = null;
    target.photo = null;
    target.shipping_address = null;
    target.shipping_time = null;
    target.lin = null;
    target.one_rel = null;
    target.two_rel = null;
    target.number = null;
    target.flybanner = null;

    // Removing the listeners breaks the references from the views back to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
