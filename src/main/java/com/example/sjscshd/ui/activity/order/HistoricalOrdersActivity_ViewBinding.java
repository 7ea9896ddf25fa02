/*
 * Binds the views of the historical orders screen to fields of a HistoricalOrdersActivity and
 * routes their taps to the activity's handler methods, using ButterKnife. The constructor looks up
 * each view in the given source view and stores it on the target. It attaches a debounced click
 * listener to the tappable views and keeps those views in its own fields. unbind() nulls the
 * target's view fields, removes the listeners and drops the target, after which the binding cannot
 * be used again.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

public class HistoricalOrdersActivity_ViewBinding<T extends HistoricalOrdersActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is null after unbind(), which is how a second
   * unbind() is detected.
   */
  protected T target;

  /**
   * Every view that gets a click listener is kept here so unbind() can detach it. This includes
   * back, all, abnormal_event and drawback, which have no field on the target, and search_rel.
   */
  private View hisRelView;

  private View alpView;

  private View const1View;

  private View backView;

  private View searchButtonView;

  private View allView;

  private View abnormalView;

  private View drawbackView;

  @UiThread
  public HistoricalOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // cast and the click setup.
    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.all_text = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'all_text'", TextView.class);
    target.all_text_num = Utils.findRequiredViewAsType(source, R.id.all_text_num, "field 'all_text_num'", TextView.class);
    // all_view, abnormal_event_view and drawback_view are bound as plain View, so no type cast is
    // made.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.abnormal_event_text = Utils.findRequiredViewAsType(source, R.id.abnormal_event_text, "field 'abnormal_event_text'", TextView.class);
    target.abnormal_event_text_num = Utils.findRequiredViewAsType(source, R.id.abnormal_event_text_num, "field 'abnormal_event_text_num'", TextView.class);
    target.abnormal_event_view = Utils.findRequiredView(source, R.id.abnormal_event_view, "field 'abnormal_event_view'");
    target.drawback_text = Utils.findRequiredViewAsType(source, R.id.drawback_text, "field 'drawback_text'", TextView.class);
    target.drawback_text_num = Utils.findRequiredViewAsType(source, R.id.drawback_text_num, "field 'drawback_text_num'", TextView.class);
    target.drawback_view = Utils.findRequiredView(source, R.id.drawback_view, "field 'drawback_view'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring, "field 'springView'", SpringView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.his_rel, "field 'his_rel' and method 'hisRelClick'");
    // castView checks that the looked-up view is a RelativeLayout before assigning it, and fails
    // with the field name otherwise.
    target.his_rel = Utils.castView(view, R.id.his_rel, "field 'his_rel'", RelativeLayout.class);
    hisRelView = view;
    // The debouncing listener ignores further taps until its re-enable runs on the main thread, so
    // a fast double tap calls hisRelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hisRelClick();
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alp_view, "field 'alp_view' and method 'alpClick'");
    // alp_view is a plain View, so the same object goes to both the target field and alpView.
    target.alp_view = view;
    alpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alpClick();
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.const1, "field 'const1' and method 'constClick'");
    target.const1 = Utils.castView(view, R.id.const1, "field 'const1'", ConstraintLayout.class);
    const1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.constClick();
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RelativeLayout.class);
    // back, all, abnormal_event and drawback only carry handlers, so the description names just
    // the method and no target field is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // search_rel is looked up again here; this is the view already held in target.search_rel, and
    // tapping it calls searchBUttonClick.
    view = Utils.findRequiredView(source, R.id.search_rel, "method 'searchBUttonClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBUttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'allClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormal_event, "method 'abnormalClick'");
    abnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abnormalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawback, "method 'drawbackClick'");
    drawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawbackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than calling methods on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.all_text = null;
    target.all_text_num = null;
    target.all_view = null;
    target.abnormal_event_text = null;
    target.abnormal_event_text_num = null;
    target.abnormal_event_view = null;
    target.drawback_text = null;
    target.drawback_text_num = null;
    target.drawback_view = null;
    target.list = null;
    target.springView = null;
    target.scroll = null;
    target.rel = null;
    target.search_rel = null;
    target.his_rel = null;
    target.search_edit = null;
    target.alp_view = null;
    target.lin = null;
    target.const1 = null;
    target.history = null;

    // Listeners are cleared through the views held here rather than through the target, whose
    // fields are now null and which has no field for some of these views.
    hisRelView.setOnClickListener(null);
    hisRelView = null;
    alpView.setOnClickListener(null);
    alpView = null;
    const1View.setOnClickListener(null);
    const1View = null;
    backView.setOnClickListener(null);
    backView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    allView.setOnClickListener(null);
    allView = null;
    abnormalView.setOnClickListener(null);
    abnormalView = null;
    drawbackView.setOnClickListener(null);
    drawbackView = null;

    // Nulling target marks the binding as cleared for the check at the top of unbind().
    this.target = null;
  }
}
