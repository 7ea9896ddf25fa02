/*
 * Binds MapActivity's views and click handlers from the inflated layout, and undoes the binding in
 * unbind. The constructor looks up each required view by id and fails if one is missing or of the
 * wrong type. It keeps the three clickable views so unbind can detach their listeners. Clicks go
 * through debouncing listeners to locationOnClick, backOnClick and searchRelClick.
 */
package com.example.sjscshd.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.sjscshd.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296634;

  private View view2131296357;

  private View view2131296847;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    // map_location is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.map_location, "field 'map_location' and method 'locationOnClick'");
    target.map_location = Utils.castView(view, R.id.map_location, "field 'map_location'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backOnClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rel, "method 'searchRelClick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.edit = null;
    target.search = null;
    target.listview = null;
    target.map_location = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through their anonymous listeners.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;

    this.target = null;
  }
}
