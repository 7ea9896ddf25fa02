/*
 * Connects BusinessManagerActivity's views and click handlers to views found in source. The
 * constructor looks up the image, name, photo and wechat views by id, and the findRequired calls
 * fail on a missing or mistyped view. It then wires the back, phone-icon and copy-icon views to
 * backClick, photoClick and copyClick through debouncing listeners. unbind reverses every step and
 * nulls target.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class BusinessManagerActivity_ViewBinding<T extends BusinessManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is held only so unbind can remove its listener.
   */
  private View view2131296357;

  /**
   * The phone-icon view is held so unbind can remove the listener that calls photoClick.
   */
  private View view2131296746;

  /**
   * The copy-icon view is held so unbind can remove the listener that calls copyClick.
   */
  private View view2131296446;

  @UiThread
  public BusinessManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls finish
    // only once.
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view2131296746 = Utils.findRequiredView(source, R.id.photo_image, "method 'photoClick'");
    view2131296746.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view2131296446 = Utils.findRequiredView(source, R.id.copy_image, "method 'copyClick'");
    view2131296446.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.photo = null;
    target.wechat = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;

    this.target = null;
  }
}
