/*
 * Butter Knife binding for EvaluationCenterActivity: the constructor looks up each required view
 * in the source view, casts it, writes it into the activity's fields, and wires six clickable
 * views to the activity's click handlers through debouncing listeners. unbind() reverses this by
 * nulling the fields, detaching the listeners and dropping the target, so it is meant to run once,
 * after construction.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

/**
 * * @Description  评价中心
 */
public class EvaluationCenterActivity_ViewBinding<T extends EvaluationCenterActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds a clicked view only so that unbind can remove its listener
   * later.
   */
  private View view2131296517;

  private View view2131296357;

  private View view2131296431;

  private View view2131296715;

  private View view2131297072;

  private View view2131296983;

  /**
   * Every lookup uses a required-view helper, so a layout missing any of these ids fails here with
   * an exception naming the field or method instead of leaving a null field.
   */
  @UiThread
  public EvaluationCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.evaluat_text = Utils.findRequiredViewAsType(source, R.id.evaluat_text, "field 'evaluat_text'", TextView.class);
    target.sevaluat_img = Utils.findRequiredViewAsType(source, R.id.sevaluat_img, "field 'sevaluat_img'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The evaluat view is looked up once and serves both as the evaluat field, after a cast to
    // RelativeLayout, and as the source of evaluatClick events.
    view2131296517 = Utils.findRequiredView(source, R.id.evaluat, "field 'evaluat' and method 'evaluatClick'");
    target.evaluat = Utils.castView(view2131296517, R.id.evaluat, "field 'evaluat'", RelativeLayout.class);
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls evaluatClick once.
    view2131296517.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluatClick();
      }
    });
    target.one_menu_all_text = Utils.findRequiredViewAsType(source, R.id.one_menu_all_text, "field 'one_menu_all_text'", TextView.class);
    target.one_menu_all_image = Utils.findRequiredViewAsType(source, R.id.one_menu_all_image, "field 'one_menu_all_image'", ImageView.class);
    target.two_menu_all_text = Utils.findRequiredViewAsType(source, R.id.two_menu_all_text, "field 'two_menu_all_text'", TextView.class);
    target.two_menu_all_image = Utils.findRequiredViewAsType(source, R.id.two_menu_all_image, "field 'two_menu_all_image'", ImageView.class);
    target.three_menu_all_text = Utils.findRequiredViewAsType(source, R.id.three_menu_all_text, "field 'three_menu_all_text'", TextView.class);
    target.three_menu_all_image = Utils.findRequiredViewAsType(source, R.id.three_menu_all_image, "field 'three_menu_all_image'", ImageView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.one_menu_triangle = Utils.findRequiredViewAsType(source, R.id.one_menu_triangle, "field 'one_menu_triangle'", ImageView.class);
    target.two_menu_triangle = Utils.findRequiredViewAsType(source, R.id.two_menu_triangle, "field 'two_menu_triangle'", ImageView.class);
    target.three_menu_triangle = Utils.findRequiredViewAsType(source, R.id.three_menu_triangle, "field 'three_menu_triangle'", ImageView.class);
    // The remaining five views are bound only for their click handlers, so the activity gets no
    // field for them and the description names only the method.
    view2131296357 = Utils.findRequiredView(source, R.id.main_title_back, "method 'backClick'");
    view2131296357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view2131296431 = Utils.findRequiredView(source, R.id.l_time, "method 'timeClick'");
    view2131296431.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    view2131296715 = Utils.findRequiredView(source, R.id.one_menu, "method 'oneMenuClick'");
    view2131296715.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneMenuClick();
      }
    });
    view2131297072 = Utils.findRequiredView(source, R.id.two_menu, "method 'twoMenuClick'");
    view2131297072.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoMenuClick();
      }
    });
    view2131296983 = Utils.findRequiredView(source, R.id.three_menu, "method 'threeMenuClick'");
    view2131296983.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeMenuClick();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluat_text = null;
    target.sevaluat_img = null;
    target.time = null;
    target.evaluat = null;
    target.one_menu_all_text = null;
    target.one_menu_all_image = null;
    target.two_menu_all_text = null;
    target.two_menu_all_image = null;
    target.three_menu_all_text = null;
    target.three_menu_all_image = null;
    target.springView = null;
    target.mylistview = null;
    target.lin = null;
    target.one_menu_triangle = null;
    target.two_menu_triangle = null;
    target.three_menu_triangle = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
