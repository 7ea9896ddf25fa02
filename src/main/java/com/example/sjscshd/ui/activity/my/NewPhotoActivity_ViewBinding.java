/*
 * Binds NewPhotoActivity's views and click handlers. The constructor looks up each required view
 * in the source view, stores it in the activity's fields, and attaches debouncing listeners that
 * call codeOnClick, backOnClick and applyClick. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per binding.
 */
package com.example.sjscshd.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class NewPhotoActivity_ViewBinding<T extends NewPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can detach their listeners; back and apply have no activity
   * field, so this is the only reference to them.
   */
  private View codeView;

  private View backView;

  private View applyView;

  @UiThread
  public NewPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.photoedit = Utils.findRequiredViewAsType(source, R.id.photoedit, "field 'photoedit'", EditText.class);
    target.codeedit = Utils.findRequiredViewAsType(source, R.id.codeedit, "field 'codeedit'", EditText.class);
    View view;
    // The code view is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'codeOnClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    // The debouncing listener collapses taps that arrive together into one handler call, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeOnClick();
      }
    });
    target.phototext = Utils.findRequiredViewAsType(source, R.id.phototext, "field 'phototext'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.codetext = Utils.findRequiredViewAsType(source, R.id.codetext, "field 'codetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'applyClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoedit = null;
    target.codeedit = null;
    target.code = null;
    target.phototext = null;
    target.title = null;
    target.codetext = null;

    // Detaching the listeners drops their references to the activity, along with the nulled
    // fields.
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
