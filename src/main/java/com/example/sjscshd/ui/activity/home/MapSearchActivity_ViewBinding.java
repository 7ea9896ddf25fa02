/*
 * Wires a MapSearchActivity to its layout. The constructor looks up the search box, the result
 * list and the empty-result panel by id, and attaches click handlers to the back and search views.
 * unbind later detaches all of this. Every lookup is required, so a layout missing one of these
 * ids fails at construction instead of leaving a null field.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class MapSearchActivity_ViewBinding<T extends MapSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Click-bound views are kept only so that unbind can remove their listeners.
   */
  private View view2131296357;

  private View view2131296835;

  @UiThread
  public MapSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backOnClick'");
    view2131296357 = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap does
    // not run backOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit = null;
    target.listview = null;
    target.no_search = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;

    this.target = null;
  }
}
