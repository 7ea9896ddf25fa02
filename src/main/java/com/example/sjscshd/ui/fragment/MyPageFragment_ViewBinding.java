/*
 * Connects MyPageFragment's layout to its fields and tap handlers. The constructor looks up eight
 * views by id and assigns them to the fragment's fields. It then attaches click listeners that
 * forward to the seven @OnClick methods. unbind reverses both steps and clears target at the end,
 * so a second unbind throws IllegalStateException.
 */
package com.example.sjscshd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class MyPageFragment_ViewBinding<T extends MyPageFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The seven view fields keep the views that received click listeners, so unbind can detach them.
   */
  private View view2131296663;

  private View view2131296396;

  private View view2131296784;

  private View view2131296782;

  private View view2131296877;

  private View view2131296666;

  private View view2131296281;

  @UiThread
  public MyPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.my_image = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'my_image'", ImageView.class);
    target.my_shopname = Utils.findRequiredViewAsType(source, R.id.my_shopname, "field 'my_shopname'", TextView.class);
    target.my_all_money = Utils.findRequiredViewAsType(source, R.id.my_all_money, "field 'my_all_money'", TextView.class);
    target.accounting_money = Utils.findRequiredViewAsType(source, R.id.accounting_money, "field 'accounting_money'", TextView.class);
    target.accounted_money = Utils.findRequiredViewAsType(source, R.id.accounted_money, "field 'accounted_money'", TextView.class);
    target.wan = Utils.findRequiredViewAsType(source, R.id.wan, "field 'wan'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.rebuild_text = Utils.findRequiredViewAsType(source, R.id.rebuild_text, "field 'rebuild_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_capital_detailed, "method 'capitalClick'");
    view2131296663 = view;
    // DebouncingOnClickListener forwards a tap to doClick and ignores taps that arrive before it
    // re-enables itself, so a fast double tap opens one screen or popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capitalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeshop, "method 'changeshopClick'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeshopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'rechargeClick'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rebuild, "method 'rebuildClick'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebuildClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_set_up_right, "method 'shopSetClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopSetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_up_right, "method 'mySetClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mySetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accounted_image, "method 'accountedClick'");
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so unbinding twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to views of the released layout.
    target.my_image = null;
    target.my_shopname = null;
    target.my_all_money = null;
    target.accounting_money = null;
    target.accounted_money = null;
    target.wan = null;
    target.note = null;
    target.rebuild_text = null;

    // Removing each listener breaks the link from the view back to the fragment before the
    // reference is dropped.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;

    this.target = null;
  }
}
