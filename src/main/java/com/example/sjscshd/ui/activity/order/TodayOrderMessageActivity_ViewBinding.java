/*
 * Binds a TodayOrderMessageActivity to its layout and later undoes that binding. The constructor
 * looks up six required views by id and stores them in the target's fields. It then puts debounced
 * click listeners on the back, summary and search views, which forward to backClick, summaryClick
 * and searchClick. unbind nulls those fields, removes the three listeners and drops the target, so
 * it can run only once per binding.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class TodayOrderMessageActivity_ViewBinding<T extends TodayOrderMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep each clickable view so unbind can remove its listener; only the
   * constructor sets them.
   */
  private View view2131296357;

  private View view2131296933;

  private View view2131296840;

  @UiThread
  public TodayOrderMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.historical_edit, "field 'edit'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.notext = Utils.findRequiredViewAsType(source, R.id.notext, "field 'notext'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // The debouncing listener ignores clicks that arrive before an earlier one has been handled,
    // so a fast double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary, "method 'summaryClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.edit = null;
    target.listview = null;
    target.all_num = null;
    target.all_money = null;
    target.notext = null;

    // Each anonymous listener holds the target, so it has to be removed to stop the view from
    // keeping the activity reachable.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
