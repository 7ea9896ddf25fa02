/*
 * Connects DeliveryMessageResultActivity to its layout. The constructor looks up each bound view
 * by id, checks its type and assigns it to the matching activity field, then attaches click
 * listeners to the phone icon and the back button that call photoClick and backClick. unbind
 * reverses this by clearing every field and listener and then the target, so a second unbind call
 * throws IllegalStateException. Construction has to happen on the UI thread before the activity
 * touches any of these fields.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.MyListView;

public class DeliveryMessageResultActivity_ViewBinding<T extends DeliveryMessageResultActivity> implements Unbinder {
  protected T target;

  /**
   * Click sources are kept only so unbind can detach their listeners.
   */
  private View photoImageView;

  private View backView;

  @UiThread
  public DeliveryMessageResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is of another type, so a layout change shows up at bind time rather than
    // later as a null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.shipping_time = Utils.findRequiredViewAsType(source, R.id.shipping_time, "field 'shipping_time'", TextView.class);
    target.service_data = Utils.findRequiredViewAsType(source, R.id.service_data, "field 'service_data'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
    target.old_user = Utils.findRequiredViewAsType(source, R.id.old_user, "field 'old_user'", TextView.class);
    target.state_const = Utils.findRequiredViewAsType(source, R.id.state_const, "field 'state_const'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_image, "method 'photoClick'");
    photoImageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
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

    target.listview = null;
    target.name = null;
    target.photo = null;
    target.address = null;
    target.order_num = null;
    target.text2 = null;
    target.shipping_time = null;
    target.service_data = null;
    target.image = null;
    target.site = null;
    target.old_user = null;
    target.state_const = null;

    // Listeners are detached before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    photoImageView.setOnClickListener(null);
    photoImageView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
