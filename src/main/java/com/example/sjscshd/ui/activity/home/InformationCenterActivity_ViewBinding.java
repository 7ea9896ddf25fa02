/*
 * Butter Knife binding for InformationCenterActivity: the constructor fills the listview and
 * springView fields from the source view and routes clicks on the back view to backClick through a
 * debouncing listener. unbind() nulls those fields, detaches the listener and clears target, so a
 * second call throws IllegalStateException.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;

/**
 * * @Description  信息中心
 */
public class InformationCenterActivity_ViewBinding<T extends InformationCenterActivity> implements Unbinder {
  protected T target;

  private View view2131296357;

  @UiThread
  public InformationCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring, "field 'springView'", SpringView.class);
    view2131296357 = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  /**
   * Nulling springView here is why the activity's delayed load-more task checks for null and looks
   * the view up again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.springView = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
