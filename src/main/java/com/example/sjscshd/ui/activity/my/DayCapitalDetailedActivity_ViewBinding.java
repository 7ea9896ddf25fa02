/*
 * Connects DayCapitalDetailedActivity's annotated fields and click methods to views inside a given
 * source view, and undoes that on unbind. The constructor looks up the twelve TextViews by id and
 * assigns them into the target. It then looks up the nine clickable views, keeps each in a field,
 * and gives each a listener that forwards to the matching target method. unbind clears the
 * target's fields, detaches every listener and drops all references, so it can succeed only once
 * per instance.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

/**
 * T extends the activity, so the same binding serves the activity and any subclass of it.
 */
public class DayCapitalDetailedActivity_ViewBinding<T extends DayCapitalDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the activity
   * itself has no fields for them.
   */
  private View view2131296357;

  private View view2131296493;

  private View view2131296862;

  private View view2131296329;

  private View view2131296788;

  private View view2131296276;

  private View view2131296609;

  private View view2131296729;

  private View view2131296456;

  /**
   * Every lookup is required. If a view is missing from source, or a typed lookup finds a view
   * that is not a TextView, ButterKnife throws, and the message uses the description string that
   * names the field or method.
   */
  @UiThread
  public DayCapitalDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
    target.expenditure = Utils.findRequiredViewAsType(source, R.id.expenditure, "field 'expenditure'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.unsettled = Utils.findRequiredViewAsType(source, R.id.unsettled, "field 'unsettled'", TextView.class);
    target.all_income = Utils.findRequiredViewAsType(source, R.id.all_income, "field 'all_income'", TextView.class);
    target.refund_money = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refund_money'", TextView.class);
    target.abnormal_money = Utils.findRequiredViewAsType(source, R.id.abnormal_money, "field 'abnormal_money'", TextView.class);
    target.late_money = Utils.findRequiredViewAsType(source, R.id.late_money, "field 'late_money'", TextView.class);
    target.other_deductions = Utils.findRequiredViewAsType(source, R.id.other_deductions, "field 'other_deductions'", TextView.class);
    target.share_money = Utils.findRequiredViewAsType(source, R.id.share_money, "field 'share_money'", TextView.class);
    target.discount_money = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discount_money'", TextView.class);
    target.settlement_money = Utils.findRequiredViewAsType(source, R.id.settlement_money, "field 'settlement_money'", TextView.class);
    // The local view is reused for every clickable lookup, so each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // next main-thread pass, so a rapid double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_image, "method 'discountClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountClick();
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
    // The row containers, not the amount TextViews, receive the detail-page clicks.
    view = Utils.findRequiredView(source, R.id.all_income_rel, "method 'incomeClick'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_money_rel, "method 'refundClick'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormal_money_rel, "method 'abnormalClick'");
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abnormalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.late_money_rel, "method 'lateClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_deductions_rel, "method 'otherDeductionsClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherDeductionsClick();
      }
    });
    // The date row opens the picker through dataClick.
    view = Utils.findRequiredView(source, R.id.data, "method 'dataClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its view references even if this binding
    // object stays alive.
    target.data_text = null;
    target.expenditure = null;
    target.income = null;
    target.unsettled = null;
    target.all_income = null;
    target.refund_money = null;
    target.abnormal_money = null;
    target.late_money = null;
    target.other_deductions = null;
    target.share_money = null;
    target.discount_money = null;
    target.settlement_money = null;

    // Each listener is detached before its field is cleared, so a late click can no longer reach
    // the target.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;

    this.target = null;
  }
}
