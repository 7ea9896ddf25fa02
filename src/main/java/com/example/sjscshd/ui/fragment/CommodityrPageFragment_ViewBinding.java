/*
 * Binds CommodityrPageFragment's views and click handlers. The constructor looks up each required
 * view in source and casts it into the fragment's field. For clickable views it installs a
 * DebouncingOnClickListener that calls the matching fragment method. Each clicked view is also
 * kept in a field here so unbind can detach its listener. unbind nulls every fragment field and
 * listener and works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.example.sjscshd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class CommodityrPageFragment_ViewBinding<T extends CommodityrPageFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clicked view, so its listener can be removed in unbind.
   */
  private View view2131296561;

  private View view2131296323;

  private View view2131297087;

  private View view2131296498;

  private View view2131297049;

  private View view2131296933;

  private View view2131296357;

  private View view2131296588;

  @UiThread
  public CommodityrPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // historical_edit is both a field and a click target, so it is looked up once, cast for the
    // field and given the searchClick listener.
    view = Utils.findRequiredView(source, R.id.historical_edit, "field 'historical_edit' and method 'searchClick'");
    target.historical_edit = Utils.castView(view, R.id.historical_edit, "field 'historical_edit'", TextView.class);
    view2131296561 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run searchClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    // Views used only as fields are found and type-checked in one call; a view of another type
    // fails with an exception naming the field.
    target.top_historical_edit = Utils.findRequiredViewAsType(source, R.id.top_historical_edit, "field 'top_historical_edit'", EditText.class);
    target.all_commodity_text = Utils.findRequiredViewAsType(source, R.id.all_commodity_text, "field 'all_commodity_text'", TextView.class);
    // The field up_shelf_text is bound to the id aup_shelf_text, so the field name and the id name
    // differ here.
    target.up_shelf_text = Utils.findRequiredViewAsType(source, R.id.aup_shelf_text, "field 'up_shelf_text'", TextView.class);
    target.down_shelf_text = Utils.findRequiredViewAsType(source, R.id.down_shelf_text, "field 'down_shelf_text'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'view'", RelativeLayout.class);
    target.top_rel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'top_rel'", RelativeLayout.class);
    target.search_top_rel = Utils.findRequiredViewAsType(source, R.id.search_top_rel, "field 'search_top_rel'", RelativeLayout.class);
    target.frameq = Utils.findRequiredViewAsType(source, R.id.frameq, "field 'frameq'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RelativeLayout.class);
    // Views used only for clicks are not stored on the fragment; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.all_commodity, "method 'allClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.up_shelf, "method 'upClick'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.down_shelf, "method 'downClick'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_search_button1, "method 'topSearchClick'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary, "method 'summaryClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'imageBackClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old view tree be released while the fragment object
    // itself lives on.
    target.historical_edit = null;
    target.top_historical_edit = null;
    target.all_commodity_text = null;
    target.up_shelf_text = null;
    target.down_shelf_text = null;
    target.view = null;
    target.top_rel = null;
    target.search_top_rel = null;
    target.frameq = null;
    target.image = null;
    target.one = null;
    target.two = null;

    // Removing each listener cuts the link from that view back to target through the anonymous
    // listener class.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
