/*
 * Binds DeliveryOrderActivity's list and SpringView fields to the layout by id and routes the back
 * button's clicks to backClick. unbind clears both fields, detaches the back listener and drops
 * the target, and it throws IllegalStateException if called again. Lookups throw an exception when
 * a required view is missing or of another type.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class DeliveryOrderActivity_ViewBinding<T extends DeliveryOrderActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public DeliveryOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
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
    target.springView = null;

    // The listener is removed before the reference is dropped so the back view no longer reaches
    // the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
