/*
 * Binds MainActivity's four tab views. Each view is looked up in source, the commodity and home
 * tabs are stored in the activity's fields, and every tab gets a click listener that calls
 * changeTabs. unbind undoes all of this by clearing the fields and the listeners, and it may run
 * only once for each binding.
 */
package com.example.sjscshd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.TabItemView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View tabCommoditypageView;

  private View tabHomepageView;

  private View tabOrderpageView;

  private View tabMypageView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the text names what needed the
    // view in the error message.
    view = Utils.findRequiredView(source, R.id.tab_commoditypage, "field 'tab_commoditypage' and method 'changeTabs'");
    // castView throws if the view is not a TabItemView.
    target.tab_commoditypage = Utils.castView(view, R.id.tab_commoditypage, "field 'tab_commoditypage'", TabItemView.class);
    tabCommoditypageView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable, posted after
    // the previous click, has run, so a fast double tap calls changeTabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTabs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_homepage, "field 'tab_homepage' and method 'changeTabs'");
    target.tab_homepage = Utils.castView(view, R.id.tab_homepage, "field 'tab_homepage'", TabItemView.class);
    tabHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTabs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_orderpage, "method 'changeTabs'");
    tabOrderpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTabs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mypage, "method 'changeTabs'");
    tabMypageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTabs(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_commoditypage = null;
    target.tab_homepage = null;

    tabCommoditypageView.setOnClickListener(null);
    tabCommoditypageView = null;
    tabHomepageView.setOnClickListener(null);
    tabHomepageView = null;
    tabOrderpageView.setOnClickListener(null);
    tabOrderpageView = null;
    tabMypageView.setOnClickListener(null);
    tabMypageView = null;

    this.target = null;
  }
}
