/*
 * Connects a MySetActivity to its layout. The constructor fills the activity's view fields and
 * attaches a click listener to each tappable row, sending taps to the matching handler; unbind
 * clears the fields and listeners again. The logout button is both a field and a click source, so
 * it is looked up once and cast for the field. Every view is required, so a layout missing one of
 * these ids fails while binding instead of later.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener. The constructor
   * shows which id each one holds.
   */
  private View view2131296378;

  private View view2131296357;

  private View view2131296374;

  private View view2131296679;

  private View view2131296771;

  private View view2131296496;

  private View view2131296680;

  @UiThread
  public MySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.purchase_order_text = Utils.findRequiredViewAsType(source, R.id.purchase_order_text, "field 'purchase_order_text'", TextView.class);
    target.distribution_order_text = Utils.findRequiredViewAsType(source, R.id.distribution_order_text, "field 'distribution_order_text'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    // The lookup message names both the field and the method, so a missing view reports both of
    // its uses.
    view2131296378 = Utils.findRequiredView(source, R.id.button_back, "field 'button_back' and method 'buttonBackClick'");
    // castView checks that the found view is a Button before storing it in the field.
    target.button_back = Utils.castView(view2131296378, R.id.button_back, "field 'button_back'", Button.class);
    // Debouncing listeners drop taps that come in quick succession, so a double tap opens one
    // logout popup instead of two.
    view2131296378.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonBackClick();
      }
    });
    target.start_dialog_text = Utils.findRequiredViewAsType(source, R.id.start_dialog_text, "field 'start_dialog_text'", TextView.class);
    // The back, business_manager, new_photo, purchase_order, distribution_order and new_time views
    // are bound only for clicks; the activity keeps no field for them.
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view2131296374 = Utils.findRequiredView(source, R.id.business_manager, "method 'businessClick'");
    view2131296374.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
    view2131296679 = Utils.findRequiredView(source, R.id.new_photo, "method 'photoClick'");
    view2131296679.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view2131296771 = Utils.findRequiredView(source, R.id.purchase_order, "method 'purchaseBackClick'");
    view2131296771.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseBackClick();
      }
    });
    view2131296496 = Utils.findRequiredView(source, R.id.distribution_order, "method 'distributionBackClick'");
    view2131296496.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distributionBackClick();
      }
    });
    view2131296680 = Utils.findRequiredView(source, R.id.new_time, "method 'timeBackClick'");
    view2131296680.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.purchase_order_text = null;
    target.distribution_order_text = null;
    target.background = null;
    target.button_back = null;
    target.start_dialog_text = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}
