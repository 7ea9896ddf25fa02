/*
 * Binds the commodity list layout to a CommodityListFragment. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that call changeStock, changePrice, changeShelves and batchNum. The clicked views are also kept
 * here so that unbind can detach their listeners. unbind may run only once, and it clears both the
 * fragment's fields and this object's references.
 */
package com.example.sjscshd.ui.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class CommodityListFragment_ViewBinding<T extends CommodityListFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * These four views carry click listeners and are kept only so that unbind can remove those
   * listeners.
   */
  private View view2131296394;

  private View view2131296392;

  private View view2131296393;

  private View view2131296363;

  @UiThread
  public CommodityListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every id listed here.
    target.one_menu = Utils.findRequiredViewAsType(source, R.id.one_menu, "field 'one_menu'", LinearLayout.class);
    target.two_menu = Utils.findRequiredViewAsType(source, R.id.two_menu, "field 'two_menu'", LinearLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.batch_num = Utils.findRequiredViewAsType(source, R.id.batch_num, "field 'batch_num'", TextView.class);
    // A view that both fills a field and handles clicks is looked up once, cast for the field,
    // then given a listener. The debouncing listener ignores clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.change_stock, "field 'change_stock' and method 'changeStock'");
    target.change_stock = Utils.castView(view, R.id.change_stock, "field 'change_stock'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStock();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_price, "field 'change_price' and method 'changePrice'");
    target.change_price = Utils.castView(view, R.id.change_price, "field 'change_price'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_shelves, "field 'change_shelves' and method 'changeShelves'");
    target.change_shelves = Utils.castView(view, R.id.change_shelves, "field 'change_shelves'", TextView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeShelves();
      }
    });
    target.commodity_rel = Utils.findRequiredViewAsType(source, R.id.commodity_rel, "field 'commodity_rel'", RelativeLayout.class);
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    target.notext_text = Utils.findRequiredViewAsType(source, R.id.notext_text, "field 'notext_text'", TextView.class);
    // batch_num is looked up a second time only to attach its click handler; its field was already
    // set above.
    view = Utils.findRequiredView(source, R.id.batch_num, "method 'batchNum'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batchNum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field or listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.one_menu = null;
    target.two_menu = null;
    target.springView = null;
    target.listview = null;
    target.rel = null;
    target.batch_num = null;
    target.change_stock = null;
    target.change_price = null;
    target.change_shelves = null;
    target.commodity_rel = null;
    target.search_rel = null;
    target.notext_text = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // handlers.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;

    this.target = null;
  }
}
