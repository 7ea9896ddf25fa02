/*
 * Wires a RegistShopActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's field, and attaches click handlers that call siteClick, licenseClick,
 * submitClick, backClick and applyButtonClick. unbind reverses this by nulling the fields and
 * removing every listener. Views such as shop_site act as both a field and a click source, so a
 * single lookup feeds both.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class RegistShopActivity_ViewBinding<T extends RegistShopActivity> implements Unbinder {
  protected T target;

  /**
   * References to each clickable view, held only so that unbind can clear their listeners.
   */
  private View view2131296878;

  private View view2131296617;

  private View view2131296926;

  private View view2131296357;

  private View view2131296347;

  @UiThread
  public RegistShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", EditText.class);
    // A missing id throws during construction, and castView also fails if the view is not a
    // TextView, so a change of view type in the layout shows up here.
    view = Utils.findRequiredView(source, R.id.shop_site, "field 'shop_site' and method 'siteClick'");
    target.shop_site = Utils.castView(view, R.id.shop_site, "field 'shop_site'", TextView.class);
    view2131296878 = view;
    // Debouncing drops a click that follows another too closely, so a quick double tap does not
    // open the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.siteClick();
      }
    });
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'licenseClick'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296926 = view;
    // In the same way, a double tap on submit reaches submitClick only once, so it sends a single
    // registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.apply_success = Utils.findRequiredViewAsType(source, R.id.apply_success, "field 'apply_success'", RelativeLayout.class);
    // back and apply_button only need listeners, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'applyButtonClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyButtonClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shop_img = null;
    target.shopname = null;
    target.shop_site = null;
    target.range = null;
    target.license = null;
    target.submit = null;
    target.apply_success = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that point at the activity.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
