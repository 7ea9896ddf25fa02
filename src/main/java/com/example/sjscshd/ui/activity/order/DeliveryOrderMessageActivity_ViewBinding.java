/*
 * Binds the activity's nine view fields to views found by id under a given root, and wires the
 * back, photo_image and confirm views to backClick, photoClick and confirmClick. The constructor
 * does all binding, and unbind undoes it by nulling the fields, detaching the listeners and
 * dropping the target; a second unbind throws.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.MyListView;

public class DeliveryOrderMessageActivity_ViewBinding<T extends DeliveryOrderMessageActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296357;

  private View view2131296746;

  private View view2131296429;

  @UiThread
  public DeliveryOrderMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.shipping_time = Utils.findRequiredViewAsType(source, R.id.shipping_time, "field 'shipping_time'", TextView.class);
    target.cycling_time = Utils.findRequiredViewAsType(source, R.id.cycling_time, "field 'cycling_time'", TextView.class);
    target.old_user = Utils.findRequiredViewAsType(source, R.id.old_user, "field 'old_user'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image, "method 'photoClick'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.name = null;
    target.photo = null;
    target.address = null;
    target.order_num = null;
    target.shipping_time = null;
    target.cycling_time = null;
    target.old_user = null;
    target.text2 = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
