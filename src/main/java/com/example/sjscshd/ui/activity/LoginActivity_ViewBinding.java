/*
 * Connects LoginActivity's views and clicks, and is constructed on the UI thread. Each field is
 * looked up by id, and the three clickable views get debounced listeners that call codeOnClick,
 * submitClick and registClick. The clickable views are kept in private fields so unbind() can
 * detach their listeners. unbind() clears every field and may run only once.
 */
package com.example.sjscshd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

/**
 * ButterKnife binding for LoginActivity: seven view fields and three click handlers, all undone
 * by unbind().
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listeners; the activity's own fields are cleared
     * separately.
     */
    private View codeView;
    private View submitView;
    private View registView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One temporary is reused for each view that is both a field and a click target, or only a
        // click target.
        View view;
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phoneEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'codeEdit'", EditText.class);
        // findRequiredView throws if the id is missing. The description names both the field and
        // the method, so the error shows what needed the view.
        view = Utils.findRequiredView(source, R.id.login_code_button, "field 'code' and method 'codeOnClick'");
        // castView checks that the found view is a TextView and throws with the field name
        // otherwise.
        target.code = Utils.castView(view, R.id.login_code_button, "field 'code'", TextView.class);
        codeView = view;
        // The debouncing listener drops taps that come in quick succession, which reduces
        // duplicate code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.codeOnClick();
            }
        });
        target.phoneTips = Utils.findRequiredViewAsType(source, R.id.login_phone_tips, "field 'phoneTips'", TextView.class);
        target.codeTips = Utils.findRequiredViewAsType(source, R.id.login_code_tips, "field 'codeTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_submit, "field 'submit' and method 'submitClick'");
        target.submit = Utils.castView(view, R.id.login_submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'agreement'", TextView.class);
        // The register view has no field on the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.login_regist, "method 'registClick'");
        registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneEdit = null;
        target.codeEdit = null;
        target.code = null;
        target.phoneTips = null;
        target.codeTips = null;
        target.submit = null;
        target.agreement = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // their click handlers.
        codeView.setOnClickListener(null);
        codeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        registView.setOnClickListener(null);
        registView = null;

        // Cleared last; a null target marks the binding as used.
        this.target = null;
    }
}
