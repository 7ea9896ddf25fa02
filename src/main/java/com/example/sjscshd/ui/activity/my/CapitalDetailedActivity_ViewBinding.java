/*
 * Binds CapitalDetailedActivity's annotated view fields and click methods to views found under a
 * source view, and undoes it in unbind. The constructor finds each required view by id as its
 * expected type. Four views get debouncing click listeners that call shopnameClick, backClick,
 * accountedClick and settlementClick, and those views are kept in fields so unbind can detach
 * them. unbind nulls the activity's view fields, clears the four listeners and drops target, so it
 * works once; a second call throws IllegalStateException.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

public class CapitalDetailedActivity_ViewBinding<T extends CapitalDetailedActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these four fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131296884;

  private View view2131296357;

  private View view2131296281;

  private View view2131296862;

  @UiThread
  public CapitalDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused local for each view that carries a click listener.
    View view;
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.accounted_money = Utils.findRequiredViewAsType(source, R.id.accounted_money, "field 'accounted_money'", TextView.class);
    target.settlement_money = Utils.findRequiredViewAsType(source, R.id.settlement_money, "field 'settlement_money'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.arrival_money = Utils.findRequiredViewAsType(source, R.id.arrival_money, "field 'arrival_money'", TextView.class);
    target.refund_money = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refund_money'", TextView.class);
    target.abnormal_money = Utils.findRequiredViewAsType(source, R.id.abnormal_money, "field 'abnormal_money'", TextView.class);
    target.late_money = Utils.findRequiredViewAsType(source, R.id.late_money, "field 'late_money'", TextView.class);
    target.other_deductions = Utils.findRequiredViewAsType(source, R.id.other_deductions, "field 'other_deductions'", TextView.class);
    target.cumulative_money = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'cumulative_money'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // shopname_click is both a field and a click target, so it is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.shopname_click, "field 'shopname_click' and method 'shopnameClick'");
    target.shopname_click = Utils.castView(view, R.id.shopname_click, "field 'shopname_click'", LinearLayout.class);
    view2131296884 = view;
    // The debouncing listener drops rapid repeat taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopnameClick();
      }
    });
    // back, accounted_image and settlement_image have no fields; they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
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
    view = Utils.findRequiredView(source, R.id.settlement_image, "method 'settlementClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null; its delayed refresh runnables check
    // springView for null, which is what they then see.
    target.shop_img = null;
    target.arrow = null;
    target.shopname = null;
    target.accounted_money = null;
    target.settlement_money = null;
    target.total_money = null;
    target.arrival_money = null;
    target.refund_money = null;
    target.abnormal_money = null;
    target.late_money = null;
    target.other_deductions = null;
    target.cumulative_money = null;
    target.listview = null;
    target.springView = null;
    target.shopname_click = null;

    // Listeners are removed before the stored views are dropped, so the views keep no link back to
    // the activity.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
