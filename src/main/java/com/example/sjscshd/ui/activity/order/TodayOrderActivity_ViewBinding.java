/*
 * Binds TodayOrderActivity's fields and click handlers to a view tree. The constructor looks up
 * each view by id, then assigns it to a field or attaches a listener; unbind undoes both. Each
 * listener forwards to the matching activity method, for example default_sort to defaultClick. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind can run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

public class TodayOrderActivity_ViewBinding<T extends TodayOrderActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the binding as cleared.
   */
  protected T target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View backView;

  private View detailsOrderView;

  private View defaultSortView;

  private View moneySortView;

  private View numSortView;

  @UiThread
  public TodayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The typed lookups cast to each field's class. The three *_sort_view underlines are plain
    // Views and need no cast.
    target.default_sort_image = Utils.findRequiredViewAsType(source, R.id.default_sort_image, "field 'default_sort_image'", ImageView.class);
    target.default_sort_text = Utils.findRequiredViewAsType(source, R.id.default_sort_text, "field 'default_sort_text'", TextView.class);
    target.default_sort_view = Utils.findRequiredView(source, R.id.default_sort_view, "field 'default_sort_view'");
    target.money_sort_image = Utils.findRequiredViewAsType(source, R.id.money_sort_image, "field 'money_sort_image'", ImageView.class);
    target.money_sort_text = Utils.findRequiredViewAsType(source, R.id.money_sort_text, "field 'money_sort_text'", TextView.class);
    target.money_sort_view = Utils.findRequiredView(source, R.id.money_sort_view, "field 'money_sort_view'");
    target.num_sort_image = Utils.findRequiredViewAsType(source, R.id.num_sort_image, "field 'num_sort_image'", ImageView.class);
    target.num_sort_text = Utils.findRequiredViewAsType(source, R.id.num_sort_text, "field 'num_sort_text'", TextView.class);
    target.num_sort_view = Utils.findRequiredView(source, R.id.num_sort_view, "field 'num_sort_view'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", ConstraintLayout.class);
    // One local variable is reused for each clickable id. Each view is saved in its field before
    // its listener is attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not run backClick or
    // a sort handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.details_order, "method 'detailsClick'");
    detailsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_sort, "method 'defaultClick'");
    defaultSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.money_sort, "method 'moneyClick'");
    moneySortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_sort, "method 'numClick'");
    numSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity sees null views. TodayOrderActivity's delayed refresh tasks check
    // for that case with their null test.
    target.default_sort_image = null;
    target.default_sort_text = null;
    target.default_sort_view = null;
    target.money_sort_image = null;
    target.money_sort_text = null;
    target.money_sort_view = null;
    target.num_sort_image = null;
    target.num_sort_text = null;
    target.num_sort_view = null;
    target.mylistview = null;
    target.all_money = null;
    target.springView = null;
    target.notext = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    detailsOrderView.setOnClickListener(null);
    detailsOrderView = null;
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    moneySortView.setOnClickListener(null);
    moneySortView = null;
    numSortView.setOnClickListener(null);
    numSortView = null;

    // Clearing target is what makes a second unbind call fail.
    this.target = null;
  }
}
