/*
 * Connects SearchActivity's fields to the views of its layout. The constructor looks up each
 * required id in source, casts the view to the field's type and assigns it to the target. It also
 * attaches debounced click listeners that call trueClick and falseClick on the two dialog buttons.
 * unbind reverses all of this: it nulls every field, removes both listeners and drops the target.
 */
package com.example.sjscshd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the dialog_true view so unbind can remove the listener set on it.
   */
  private View view2131296489;

  /**
   * Holds the dialog_false view so unbind can remove the listener set on it.
   */
  private View view2131296488;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a lookup failure on a missing id
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.dialog_true, "field 'dialog_true' and method 'trueClick'");
    target.dialog_true = Utils.castView(view, R.id.dialog_true, "field 'dialog_true'", Button.class);
    view2131296489 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs trueClick once rather
    // than starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_false, "field 'dialog_false' and method 'falseClick'");
    target.dialog_false = Utils.castView(view, R.id.dialog_false, "field 'dialog_false'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.falseClick();
      }
    });
    // The remaining views are bound as fields only; their ids must exist in source, with no click
    // handling.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text14 = Utils.findRequiredViewAsType(source, R.id.text14, "field 'text14'", TextView.class);
    target.text15 = Utils.findRequiredViewAsType(source, R.id.text15, "field 'text15'", TextView.class);
    target.text151 = Utils.findRequiredViewAsType(source, R.id.text151, "field 'text151'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.text32 = Utils.findRequiredViewAsType(source, R.id.text32, "field 'text32'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_true = null;
    target.dialog_false = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text14 = null;
    target.text15 = null;
    target.text151 = null;
    target.rel1 = null;
    target.rel2 = null;
    target.lin2 = null;
    target.text22 = null;
    target.lin3 = null;
    target.text32 = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;

    this.target = null;
  }
}
