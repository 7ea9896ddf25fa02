/*
 * Binds a TodayPurchaseActivity to its layout. The constructor stores fourteen required views in
 * the target: a text, an underline view and a count for each of four tabs (all, not purchased,
 * purchased, leaving message), plus lin and springView. It then attaches six debounced click
 * listeners: back, subtotal and the four tabs. unbind clears every field, detaches each listener
 * and drops the target, and throws if called a second time.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class TodayPurchaseActivity_ViewBinding<T extends TodayPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296357;

  private View view2131296933;

  private View view2131296322;

  private View view2131296690;

  private View view2131296774;

  private View view2131296610;

  @UiThread
  public TodayPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.all_text = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'all_text'", TextView.class);
    // The underline views are looked up with findRequiredView and kept as plain View, so no type
    // check is made.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.not_purchased_text = Utils.findRequiredViewAsType(source, R.id.not_purchased_text, "field 'not_purchased_text'", TextView.class);
    target.not_purchased_view = Utils.findRequiredView(source, R.id.not_purchased_view, "field 'not_purchased_view'");
    target.purchased_text = Utils.findRequiredViewAsType(source, R.id.purchased_text, "field 'purchased_text'", TextView.class);
    target.purchased_view = Utils.findRequiredView(source, R.id.purchased_view, "field 'purchased_view'");
    target.leaving_message_text = Utils.findRequiredViewAsType(source, R.id.leaving_message_text, "field 'leaving_message_text'", TextView.class);
    target.leaving_message_view = Utils.findRequiredView(source, R.id.leaving_message_view, "field 'leaving_message_view'");
    target.all_text_num = Utils.findRequiredViewAsType(source, R.id.all_text_num, "field 'all_text_num'", TextView.class);
    target.not_purchased_text_num = Utils.findRequiredViewAsType(source, R.id.not_purchased_text_num, "field 'not_purchased_text_num'", TextView.class);
    target.purchased_text_num = Utils.findRequiredViewAsType(source, R.id.purchased_text_num, "field 'purchased_text_num'", TextView.class);
    target.leaving_message_text_num = Utils.findRequiredViewAsType(source, R.id.leaving_message_text_num, "field 'leaving_message_text_num'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The subtotal view is the one wired to summaryClick; the quoted text only labels an error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.subtotal, "method 'summaryClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summaryClick();
      }
    });
    // Each of the four tabs calls its own handler. Which tab is shown as selected is left to those
    // handlers.
    view = Utils.findRequiredView(source, R.id.all, "method 'allClick'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_purchased, "method 'notPurchasedClick'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notPurchasedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchased, "method 'purchasedClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchasedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaving_message, "method 'leavingMessageClick'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leavingMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin = null;
    target.all_text = null;
    target.all_view = null;
    target.not_purchased_text = null;
    target.not_purchased_view = null;
    target.purchased_text = null;
    target.purchased_view = null;
    target.leaving_message_text = null;
    target.leaving_message_view = null;
    target.all_text_num = null;
    target.not_purchased_text_num = null;
    target.purchased_text_num = null;
    target.leaving_message_text_num = null;
    target.springView = null;

    // Each listener holds the target, so detaching it stops the views from keeping the activity
    // reachable.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;

    // Clearing target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
