/*
 * Connects FundDetailsFragment's annotated fields and click handlers to views under a given root.
 * The constructor finds each required view by id, casts it to the field's type and assigns it. On
 * the four clickable containers it also installs a debouncing listener that calls the matching
 * handler. unbind reverses this by clearing the fields and listeners, and it can run only once per
 * instance.
 */
package com.example.sjscshd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

public class FundDetailsFragment_ViewBinding<T extends FundDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296431;

  private View view2131296322;

  private View view2131296596;

  private View view2131296524;

  @UiThread
  public FundDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the error Butter Knife
    // raises when the id is missing under source.
    view = Utils.findRequiredView(source, R.id.const1, "field 'const1' and method 'constClick'");
    target.const1 = Utils.castView(view, R.id.const1, "field 'const1'", ConstraintLayout.class);
    view2131296431 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // handled the first one, so a fast double tap calls constClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.constClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'allClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", ConstraintLayout.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    target.alltext = Utils.findRequiredViewAsType(source, R.id.alltext, "field 'alltext'", TextView.class);
    target.allview = Utils.findRequiredView(source, R.id.allview, "field 'allview'");
    view = Utils.findRequiredView(source, R.id.income, "field 'income' and method 'incomeClick'");
    target.income = Utils.castView(view, R.id.income, "field 'income'", ConstraintLayout.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeClick();
      }
    });
    target.incometext = Utils.findRequiredViewAsType(source, R.id.incometext, "field 'incometext'", TextView.class);
    target.incomeview = Utils.findRequiredView(source, R.id.incomeview, "field 'incomeview'");
    view = Utils.findRequiredView(source, R.id.expenditure, "field 'expenditure' and method 'expenditureClick'");
    target.expenditure = Utils.castView(view, R.id.expenditure, "field 'expenditure'", ConstraintLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expenditureClick();
      }
    });
    target.expendituretext = Utils.findRequiredViewAsType(source, R.id.expendituretext, "field 'expendituretext'", TextView.class);
    target.expenditureview = Utils.findRequiredView(source, R.id.expenditureview, "field 'expenditureview'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment's null checks, such as the one on springView in its
    // delayed callbacks, see the views as gone.
    target.const1 = null;
    target.time = null;
    target.all = null;
    target.alltext = null;
    target.allview = null;
    target.income = null;
    target.incometext = null;
    target.incomeview = null;
    target.expenditure = null;
    target.expendituretext = null;
    target.expenditureview = null;
    target.listview = null;
    target.springView = null;

    // The anonymous listeners hold target, so removing them keeps the views from referring back to
    // the fragment.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    // A null target marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
