/*
 * Looks up the activity's required views, assigns them to its fields, and attaches click listeners
 * that call its handler methods. The constructor must run before the activity touches any bound
 * field. unbind then clears those fields and detaches every listener, and can run only once per
 * binding. The four view fields exist only so that unbind can later remove the listeners it set.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class DistributionOrdersActivity_ViewBinding<T extends DistributionOrdersActivity> implements Unbinder {
  protected T target;

  private View view2131296560;

  private View view2131296344;

  private View view2131296357;

  private View view2131296839;

  @UiThread
  public DistributionOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring, "field 'springView'", SpringView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    View view;
    // This view serves as both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.his_rel, "field 'his_rel' and method 'hisRelClick'");
    target.his_rel = Utils.castView(view, R.id.his_rel, "field 'his_rel'", RelativeLayout.class);
    view2131296560 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap triggers at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hisRelClick();
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alp_view, "field 'alp_view' and method 'alpClick'");
    target.alp_view = view;
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alpClick();
      }
    });
    // The back and search views get only click listeners and no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'searchBUttonClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBUttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.springView = null;
    target.rel = null;
    target.search_rel = null;
    target.his_rel = null;
    target.search_edit = null;
    target.alp_view = null;

    // Detaching the listeners matters because each one holds a reference to the activity through
    // target.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;

    this.target = null;
  }
}
