/*
 * Wires a NewDistributionOrdersActivity to its layout. The constructor looks up each required view
 * under source and stores it in the activity's fields, then attaches debounced click listeners
 * that forward to the activity's click methods. Four tab groups (all, not_bistribution, ticket,
 * finish) each get a label, a count label and an indicator view, alongside the list and the
 * SpringView container. The clicked views are kept in private fields so unbind can detach their
 * listeners. unbind may run only once, and afterwards both the activity fields and this object's
 * references are null.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class NewDistributionOrdersActivity_ViewBinding<T extends NewDistributionOrdersActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131296357;

  private View view2131296322;

  private View view2131296686;

  private View view2131296993;

  private View view2131296533;

  @UiThread
  public NewDistributionOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups go through Utils.findRequired*, which fails with the quoted field or method
    // description when an id is missing or has the wrong view type, so a layout mismatch shows up
    // here rather than as a later null field.
    target.all_text = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'all_text'", TextView.class);
    target.all_text_num = Utils.findRequiredViewAsType(source, R.id.all_text_num, "field 'all_text_num'", TextView.class);
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.not_bistribution_text = Utils.findRequiredViewAsType(source, R.id.not_bistribution_text, "field 'not_bistribution_text'", TextView.class);
    target.not_bistribution_text_num = Utils.findRequiredViewAsType(source, R.id.not_bistribution_text_num, "field 'not_bistribution_text_num'", TextView.class);
    target.not_bistribution_view = Utils.findRequiredView(source, R.id.not_bistribution_view, "field 'not_bistribution_view'");
    target.ticket_text = Utils.findRequiredViewAsType(source, R.id.ticket_text, "field 'ticket_text'", TextView.class);
    target.ticket_text_num = Utils.findRequiredViewAsType(source, R.id.ticket_text_num, "field 'ticket_text_num'", TextView.class);
    target.ticket_view = Utils.findRequiredView(source, R.id.ticket_view, "field 'ticket_view'");
    target.finish_text = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finish_text'", TextView.class);
    target.finish_text_num = Utils.findRequiredViewAsType(source, R.id.finish_text_num, "field 'finish_text_num'", TextView.class);
    target.finish_view = Utils.findRequiredView(source, R.id.finish_view, "field 'finish_view'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring, "field 'springView'", SpringView.class);
    // The reused local view holds each clickable view just long enough to save it and attach a
    // listener; back is bound only for its click, not to an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // after the current one, so a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // all_text is both a bound field and a click target, so the same view instance is held in two
    // places.
    view = Utils.findRequiredView(source, R.id.all_text, "method 'allClick'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_bistribution_text, "method 'notBistributionClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notBistributionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_text, "method 'ticketClick'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text, "method 'finishClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.all_text = null;
    target.all_text_num = null;
    target.all_view = null;
    target.not_bistribution_text = null;
    target.not_bistribution_text_num = null;
    target.not_bistribution_view = null;
    target.ticket_text = null;
    target.ticket_text_num = null;
    target.ticket_view = null;
    target.finish_text = null;
    target.finish_text_num = null;
    target.finish_view = null;
    target.list = null;
    target.springView = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    // target is cleared last, which marks this binding as spent for the guard above.
    this.target = null;
  }
}
