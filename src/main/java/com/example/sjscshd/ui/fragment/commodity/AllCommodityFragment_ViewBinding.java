package com.example.sjscshd.ui.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

/**
 * Binds AllCommodityFragment's single view field from a source view. unbind() clears it.
 */
public class AllCommodityFragment_ViewBinding<T extends AllCommodityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllCommodityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout. The quoted text names the
    // field in the error.
    target.commodity_lin = Utils.findRequiredViewAsType(source, R.id.commodity_lin, "field 'commodity_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodity_lin = null;

    this.target = null;
  }
}
