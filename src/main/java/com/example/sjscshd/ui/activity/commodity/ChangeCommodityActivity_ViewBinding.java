/*
 * Connects ChangeCommodityActivity's fields to views found under the given source view, and sends
 * clicks on five views to the activity's handler methods, using ButterKnife's helpers. The
 * constructor looks up each required view and casts it when the field has a specific type. It
 * stores each clicked view in its own field so unbind can detach the listeners later. unbind
 * clears every bound field and listener and may run only once, because a second call throws.
 */
package com.example.sjscshd.ui.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.LastInputEditText;

public class ChangeCommodityActivity_ViewBinding<T extends ChangeCommodityActivity> implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each view that has a click listener is kept in one of these fields, one per handler, only so
   * unbind can remove that listener.
   */
  private View view2131296507;

  private View view2131296936;

  private View view2131296357;

  private View view2131296866;

  private View view2131296391;

  /**
   * Runs on the UI thread. Every lookup uses a findRequired method, so if the layout lacks any of
   * these ids, construction fails instead of leaving a field null.
   */
  @UiThread
  public ChangeCommodityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekbar'", SeekBar.class);
    target.seek_text = Utils.findRequiredViewAsType(source, R.id.seek_text, "field 'seek_text'", TextView.class);
    target.today_stock = Utils.findRequiredViewAsType(source, R.id.today_stock, "field 'today_stock'", LastInputEditText.class);
    target.all_stock = Utils.findRequiredViewAsType(source, R.id.all_stock, "field 'all_stock'", LastInputEditText.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", LastInputEditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.specifications_price = Utils.findRequiredViewAsType(source, R.id.specifications_price, "field 'specifications_price'", TextView.class);
    // effect is both a field and a click target. The untyped view is found once, cast for the
    // field, and then kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.effect, "field 'effect' and method 'effectClick'");
    target.effect = Utils.castView(view, R.id.effect, "field 'effect'", Button.class);
    view2131296507 = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs, so a burst of
    // rapid taps calls effectClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.effectClick();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switch_button' and method 'switchClick'");
    target.switch_button = Utils.castView(view, R.id.switch_button, "field 'switch_button'", TextView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchClick();
      }
    });
    target.all_stock_rel = Utils.findRequiredViewAsType(source, R.id.all_stock_rel, "field 'all_stock_rel'", RelativeLayout.class);
    target.all_stock_text = Utils.findRequiredViewAsType(source, R.id.all_stock_text, "field 'all_stock_text'", TextView.class);
    // back, shelves and change are bound only for clicks, so no activity field receives these
    // views.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shelves, "method 'shelvesClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shelvesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'changeClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.name = null;
    target.seekbar = null;
    target.seek_text = null;
    target.today_stock = null;
    target.all_stock = null;
    target.specifications = null;
    target.company = null;
    target.price = null;
    target.specifications_price = null;
    target.effect = null;
    target.background = null;
    target.view1 = null;
    target.rel = null;
    target.switch_button = null;
    target.all_stock_rel = null;
    target.all_stock_text = null;

    // Listeners are removed before the view references are dropped. Otherwise the views would keep
    // the anonymous listeners, which capture the activity.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    // target is cleared last, so any later unbind call hits the exception above.
    this.target = null;
  }
}
