/*
 * Binds the image, title and web views of CommodityAgreementActivity from the given root view, and
 * sends back clicks to backClick. unbind clears all of them again.
 */
package com.example.sjscshd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

/**
 * Binds the image, title and web views of CommodityAgreementActivity and hooks up the back click.
 */
public class CommodityAgreementActivity_ViewBinding<T extends CommodityAgreementActivity> implements Unbinder {
  protected T target;

  private View back;

  @UiThread
  public CommodityAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type, so a layout
    // mismatch fails at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    // The back view is kept so that unbind can remove its listener.
    back = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // backClick once.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.webView = null;

    back.setOnClickListener(null);
    back = null;

    this.target = null;
  }
}
