/*
 * Connects SwitchShopActivity's layout to its fields and click handlers. The constructor looks up
 * each required view and assigns register_shop and listview. It wires the register_shop and back
 * clicks to registerShopClick and backClick, and keeps both clickable views. unbind later detaches
 * those listeners and nulls every reference; calling it a second time throws.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class SwitchShopActivity_ViewBinding<T extends SwitchShopActivity> implements Unbinder {
  protected T target;

  private View register_shop;

  private View back;

  @UiThread
  public SwitchShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.register_shop, "field 'register_shop' and method 'registerShopClick'");
    target.register_shop = Utils.castView(view, R.id.register_shop, "field 'register_shop'", TextView.class);
    register_shop = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the register screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerShopClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    back = view;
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
    // target works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_shop = null;
    target.listview = null;

    // Clearing the listeners stops the anonymous listeners from keeping the unbound activity
    // reachable through the views.
    register_shop.setOnClickListener(null);
    register_shop = null;
    back.setOnClickListener(null);
    back = null;

    this.target = null;
  }
}
