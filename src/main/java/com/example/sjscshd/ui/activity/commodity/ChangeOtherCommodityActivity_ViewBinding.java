/*
 * Binds the activity's views and click handlers from a root view and later undoes the binding. The
 * constructor looks up each field by id and fails when a required view is missing or has the wrong
 * type. It hooks effect and back to effectClick and backClick through debouncing listeners. unbind
 * clears every field and both listeners and may run only once.
 */
package com.example.sjscshd.ui.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.LastInputEditText;

public class ChangeOtherCommodityActivity_ViewBinding<T extends ChangeOtherCommodityActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the effect view so unbind can remove its click listener.
   */
  private View view2131296507;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131296357;

  @UiThread
  public ChangeOtherCommodityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.today_stock = Utils.findRequiredViewAsType(source, R.id.today_stock, "field 'today_stock'", LastInputEditText.class);
    target.all_stock = Utils.findRequiredViewAsType(source, R.id.all_stock, "field 'all_stock'", LastInputEditText.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", LastInputEditText.class);
    target.commopy = Utils.findRequiredViewAsType(source, R.id.commopy, "field 'commopy'", LastInputEditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    // effect is looked up once and serves as both the field and the click target; the description
    // names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.effect, "field 'effect' and method 'effectClick'");
    target.effect = Utils.castView(view, R.id.effect, "field 'effect'", Button.class);
    view2131296507 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.effectClick();
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.const3 = Utils.findRequiredViewAsType(source, R.id.const3, "field 'const3'", ConstraintLayout.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.specifications_price = Utils.findRequiredViewAsType(source, R.id.specifications_price, "field 'specifications_price'", TextView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'unitName'", TextView.class);
    // back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.name = null;
    target.today_stock = null;
    target.all_stock = null;
    target.specifications = null;
    target.commopy = null;
    target.price = null;
    target.data = null;
    target.effect = null;
    target.view1 = null;
    target.const3 = null;
    target.switch_button = null;
    target.rel1 = null;
    target.specifications_price = null;
    target.unitName = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
