/*
 * Connects TakePhotoActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. Clickable
 * views also get a listener that forwards to the matching activity method. Those views are kept
 * here so that unbind, which may run only once, can detach their listeners.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class TakePhotoActivity_ViewBinding<T extends TakePhotoActivity> implements Unbinder {
  protected T target;

  private View surfaceClickView;

  private View refreshClickView;

  private View photoClickView;

  private View againClickView;

  private View backClickView;

  @UiThread
  public TakePhotoActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws, naming the field and method, when the id is missing from the given
    // view, so a layout that drops an id fails at binding time.
    view1 = Utils.findRequiredView(view, R.id.surface, "field 'surface' and method 'surfaceClick'");
    target.surface = Utils.castView(view1, R.id.surface, "field 'surface'", SurfaceView.class);
    surfaceClickView = view1;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst reaches the
    // handler once; the same holds for every listener below.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceClick();
      }
    });
    // site_text has no click handler, so it is only cast and assigned, and no view is kept for
    // unbinding.
    target.site_text = Utils.findRequiredViewAsType(view, R.id.site_text, "field 'site_text'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.refresh, "field 'refresh' and method 'refreshClick'");
    target.refresh = Utils.castView(view1, R.id.refresh, "field 'refresh'", ImageView.class);
    refreshClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.photo_button, "field 'photo_button' and method 'photoClick'");
    target.photo_button = Utils.castView(view1, R.id.photo_button, "field 'photo_button'", ImageView.class);
    photoClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.again_photo, "field 'again_photo' and method 'againClick'");
    target.again_photo = Utils.castView(view1, R.id.again_photo, "field 'again_photo'", LinearLayout.class);
    againClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.delete, "field 'delete' and method 'backClick'");
    target.delete = Utils.castView(view1, R.id.delete, "field 'delete'", RelativeLayout.class);
    backClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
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
    // target doubles as the bound flag: it is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surface = null;
    target.site_text = null;
    target.refresh = null;
    target.photo_button = null;
    target.again_photo = null;
    target.delete = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back into the activity.
    surfaceClickView.setOnClickListener(null);
    surfaceClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    againClickView.setOnClickListener(null);
    againClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
