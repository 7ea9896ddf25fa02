/*
 * Butter Knife binding for ZxingActivity. The constructor looks up each bound view field in the
 * source view and wires the back button to backClick, and unbind reverses both, clearing the
 * fields and the listener.
 */
package com.example.sjscshd.ui.activity.home.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.QrView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ZxingActivity_ViewBinding<T extends ZxingActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public ZxingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so a layout change that drops one of these ids fails at bind time.
        target.dbv = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'dbv'", DecoratedBarcodeView.class);
        target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", RelativeLayout.class);
        target.success_bottom = Utils.findRequiredViewAsType(source, R.id.success_bottom, "field 'success_bottom'", RelativeLayout.class);
        target.success_bottom_num = Utils.findRequiredViewAsType(source, R.id.success_bottom_num, "field 'success_bottom_num'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
        target.zxing_viewfinder_view = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'zxing_viewfinder_view'", QrView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        // The debouncing listener ignores a repeat click that arrives right after another, so
        // backClick does not run twice for a double tap.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dbv = null;
        target.success = null;
        target.success_bottom = null;
        target.success_bottom_num = null;
        target.message = null;
        target.zxing_viewfinder_view = null;

        // Removing the listener drops the listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
