/*
 * Connects CapitalDetailedMessageActivity's view fields to views found by id under a source view,
 * and sends clicks on the back view to backClick. The constructor does all lookups at once. unbind
 * reverses them by clearing every field, detaching the click listener and dropping the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.MyListView;

public class CapitalDetailedMessageActivity_ViewBinding<T extends CapitalDetailedMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131296357;

  @UiThread
  public CapitalDetailedMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view is
    // of another type, and names the field in the message.
    target.title_image = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'title_image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.time_lin = Utils.findRequiredViewAsType(source, R.id.time_lin, "field 'time_lin'", LinearLayout.class);
    target.normal_time = Utils.findRequiredViewAsType(source, R.id.normal_time, "field 'normal_time'", TextView.class);
    target.actual_time = Utils.findRequiredViewAsType(source, R.id.actual_time, "field 'actual_time'", TextView.class);
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    // The back view's click reaches backClick through ButterKnife's debouncing listener, which
    // ignores rapid repeat clicks.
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
    // A null target means unbind has already run, so a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_image = null;
    target.title = null;
    target.money = null;
    target.listview = null;
    target.time_lin = null;
    target.normal_time = null;
    target.actual_time = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
