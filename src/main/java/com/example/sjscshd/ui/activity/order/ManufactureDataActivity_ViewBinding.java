/*
 * Wires ManufactureDataActivity's layout to the activity's package-visible fields and click
 * methods. The constructor looks up each required view in the source view, writes it into the
 * target, and attaches click listeners that call dateClick, submitClick and backClick. The
 * clickable views are also kept here so unbind can detach their listeners. unbind must run at most
 * once per binding.
 */
package com.example.sjscshd.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

/**
 * ButterKnife binding for ManufactureDataActivity: five view fields and three click handlers, all
 * undone by unbind().
 */
public class ManufactureDataActivity_ViewBinding<T extends ManufactureDataActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners; back has no field in the activity.
     */
    private View backView;
    private View dateView;
    private View submitView;

    @UiThread
    public ManufactureDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.manufacture_name, "field 'name'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.manufacture_quantity, "field 'quantity'", TextView.class);
        // The date view is both a field and a click target, so it is looked up once untyped and
        // then cast, and the error text names both uses.
        view = Utils.findRequiredView(source, R.id.manufacture_date, "field 'date' and method 'dateClick'");
        target.date = Utils.castView(view, R.id.manufacture_date, "field 'date'", TextView.class);
        dateView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap does not open two pickers or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateClick();
            }
        });
        target.tips = Utils.findRequiredViewAsType(source, R.id.manufacture_tips, "field 'tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manufacture_submit, "field 'submit' and method 'submitClick'");
        target.submit = Utils.castView(view, R.id.manufacture_submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        // Back exists only as a click target, so it is looked up without a type and never stored
        // in the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.quantity = null;
        target.date = null;
        target.tips = null;
        target.submit = null;

        // The anonymous listeners capture target, so they are detached before the view references
        // are dropped.
        dateView.setOnClickListener(null);
        dateView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
