/*
 * Connects a FundDetailsActivity to its layout. The constructor looks up the title, image list and
 * frame views and sends back-button taps to backClick. The unbind method reverses each of those
 * steps so the activity no longer holds the views.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class FundDetailsActivity_ViewBinding<T extends FundDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can detach its click listener later.
   */
  private View view2131296357;

  @UiThread
  public FundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls backClick once.
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image_list = null;
    target.frame = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
