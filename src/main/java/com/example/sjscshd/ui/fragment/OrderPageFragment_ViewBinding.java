/*
 * Connects OrderPageFragment to its inflated layout. The constructor looks up each required view
 * by id, casts those stored in fragment fields, and attaches click listeners that call the
 * fragment's handler methods. The clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind then clears the fragment's view fields and the target, and it
 * may run only once per binding.
 */
package com.example.sjscshd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class OrderPageFragment_ViewBinding<T extends OrderPageFragment> implements Unbinder {
  protected T target;

  private View todayDeliveryView;

  private View todayPurchaseView;

  private View todayOrderView;

  private View todayDistributionView;

  private View todayHistoryView;

  @UiThread
  public OrderPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The description string names the field in that error.
    target.today_purchase_state = Utils.findRequiredViewAsType(source, R.id.today_purchase_state, "field 'today_purchase_state'", TextView.class);
    target.today_purchase_num = Utils.findRequiredViewAsType(source, R.id.today_purchase_num, "field 'today_purchase_num'", TextView.class);
    target.today_distribution_state = Utils.findRequiredViewAsType(source, R.id.today_distribution_state, "field 'today_distribution_state'", TextView.class);
    target.today_distribution_num = Utils.findRequiredViewAsType(source, R.id.today_distribution_num, "field 'today_distribution_num'", TextView.class);
    target.today_delivery_state = Utils.findRequiredViewAsType(source, R.id.today_delivery_state, "field 'today_delivery_state'", TextView.class);
    target.today_delivery_num = Utils.findRequiredViewAsType(source, R.id.today_delivery_num, "field 'today_delivery_num'", TextView.class);
    // today_delivery and today_purchase are both fields and click targets, so each view is looked
    // up once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.today_delivery, "field 'today_delivery' and method 'todayDeliveryClick'");
    target.today_delivery = Utils.castView(view, R.id.today_delivery, "field 'today_delivery'", ConstraintLayout.class);
    todayDeliveryView = view;
    // DebouncingOnClickListener drops clicks on this or any other debounced view until the main
    // thread has handled its posted re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_purchase, "field 'today_purchase' and method 'todayPurchaseClick'");
    target.today_purchase = Utils.castView(view, R.id.today_purchase, "field 'today_purchase'", ConstraintLayout.class);
    todayPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayPurchaseClick();
      }
    });
    // today_order, today_distribution and today_history have only a handler in the fragment and no
    // field, so the view is kept solely so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.today_order, "method 'todayOrderClick'");
    todayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_distribution, "method 'todayDistributionClick'");
    todayDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayDistributionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_history, "method 'todayHistoryClick'");
    todayHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayHistoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the view fields below are
    // dereferenced without checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields removes the fragment's references to the old view tree once its view is
    // torn down.
    target.today_purchase_state = null;
    target.today_purchase_num = null;
    target.today_distribution_state = null;
    target.today_distribution_num = null;
    target.today_delivery_state = null;
    target.today_delivery_num = null;
    target.today_delivery = null;
    target.today_purchase = null;

    // Clearing each listener removes the view's reference, held through the anonymous listener,
    // back to the target fragment.
    todayDeliveryView.setOnClickListener(null);
    todayDeliveryView = null;
    todayPurchaseView.setOnClickListener(null);
    todayPurchaseView = null;
    todayOrderView.setOnClickListener(null);
    todayOrderView = null;
    todayDistributionView.setOnClickListener(null);
    todayDistributionView = null;
    todayHistoryView.setOnClickListener(null);
    todayHistoryView = null;

    this.target = null;
  }
}
