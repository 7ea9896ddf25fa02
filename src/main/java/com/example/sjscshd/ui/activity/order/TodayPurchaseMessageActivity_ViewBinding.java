/*
 * Connects the activity's bound fields to views found under the source view and routes clicks on
 * the back view to backClick. The constructor does every lookup at once; unbind reverses all of it
 * and may run only once, since a second call throws IllegalStateException. Clearing the fields in
 * unbind is what the activity's delayed refresh callbacks guard against with their null checks on
 * springView.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

public class TodayPurchaseMessageActivity_ViewBinding<T extends TodayPurchaseMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296357;

  @UiThread
  public TodayPurchaseMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout ids and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.seek_remark = Utils.findRequiredViewAsType(source, R.id.seek_remark, "field 'seek_remark'", SeekBar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", ConstraintLayout.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.price_num = Utils.findRequiredViewAsType(source, R.id.price_num, "field 'price_num'", TextView.class);
    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    target.seek1 = Utils.findRequiredViewAsType(source, R.id.seek1, "field 'seek1'", SeekBar.class);
    target.allnum = Utils.findRequiredViewAsType(source, R.id.allnum, "field 'allnum'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // The debouncing listener suppresses rapid repeat clicks, so backClick is not run twice in a
    // row.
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
    // A second unbind, or one after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.seek_remark = null;
    target.remark = null;
    target.notext = null;
    target.shopname = null;
    target.head = null;
    target.price_num = null;
    target.shop_num = null;
    target.price = null;
    target.allmoney = null;
    target.seek1 = null;
    target.allnum = null;
    target.springView = null;
    target.mylistview = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
