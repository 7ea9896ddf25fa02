/*
 * Binds ShopSetUpActivity's layout views to its fields and connects the min, back and submit views
 * to minClick, backClick and submitClick. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws when a required view is absent or has the wrong type. It keeps
 * the three clickable views so that unbind can detach their listeners. unbind nulls every field
 * and listener, and a second call throws IllegalStateException.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.MyGridView;

public class ShopSetUpActivity_ViewBinding<T extends ShopSetUpActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View minView;

  private View backView;

  private View submitView;

  @UiThread
  public ShopSetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each view that also needs a click listener.
    View view;
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shopedit = Utils.findRequiredViewAsType(source, R.id.shopedit, "field 'shopedit'", EditText.class);
    target.shopedit_num = Utils.findRequiredViewAsType(source, R.id.shopedit_num, "field 'shopedit_num'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.gridview_text = Utils.findRequiredViewAsType(source, R.id.gridview_text, "field 'gridview_text'", TextView.class);
    target.abnormal = Utils.findRequiredViewAsType(source, R.id.abnormal, "field 'abnormal'", SeekBar.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", SeekBar.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", EditText.class);
    // min is both a field and a click target, so it is looked up once as a View, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.min, "field 'min' and method 'minClick'");
    target.min = Utils.castView(view, R.id.min, "field 'min'", TextView.class);
    minView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // current click has been handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minClick();
      }
    });
    target.order_num_rel = Utils.findRequiredViewAsType(source, R.id.order_num_rel, "field 'order_num_rel'", RelativeLayout.class);
    target.business_status = Utils.findRequiredViewAsType(source, R.id.business_status, "field 'business_status'", TextView.class);
    target.business_lin = Utils.findRequiredViewAsType(source, R.id.business_lin, "field 'business_lin'", LinearLayout.class);
    // back has no field in the activity, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scroll = null;
    target.title = null;
    target.image = null;
    target.name = null;
    target.shopedit = null;
    target.shopedit_num = null;
    target.gridview = null;
    target.gridview_text = null;
    target.abnormal = null;
    target.order = null;
    target.order_num = null;
    target.min = null;
    target.order_num_rel = null;
    target.business_status = null;
    target.business_lin = null;

    // Clearing the listeners drops the anonymous listeners, which hold references to the activity.
    minView.setOnClickListener(null);
    minView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Nulling target is what makes a later unbind call throw.
    this.target = null;
  }
}
