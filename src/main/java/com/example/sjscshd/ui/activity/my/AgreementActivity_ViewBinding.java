/*
 * Connects AgreementActivity's fields and back action to views found in source. The constructor
 * looks up the title and list views by id, and the findRequired calls fail if a view is missing or
 * has the wrong type. The back view is wired to backClick through a debouncing listener. unbind
 * clears those fields and the listener and nulls target.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is retained only so unbind can detach its click listener.
   */
  private View view2131296357;

  @UiThread
  public AgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listview = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
