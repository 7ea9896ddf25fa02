/*
 * Connects RegistActivity's annotated fields and click methods to the views in its layout. The
 * constructor finds each required view by id, casts it and assigns it to the target. Where a view
 * also has a click method, it installs a debouncing listener that calls that method and keeps the
 * view in one of the view21312… fields. unbind later uses those fields to remove the listeners,
 * then nulls every reference, so after unbind the target must not touch its views.
 */
package com.example.sjscshd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.MyGridView;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
    /**
     * The bound activity; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * These hold only the views that have click listeners, so unbind can detach them without
     * looking the views up again.
     */
    private View view2131296407;
    private View view2131296926;
    private View view2131296357;
    private View view2131296812;
    private View view2131296890;

    @UiThread
    public RegistActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", EditText.class);
        target.photoEdit = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEdit'", EditText.class);
        target.shopnameEdit = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopnameEdit'", EditText.class);
        target.shopaddEdit = Utils.findRequiredViewAsType(source, R.id.shopadd, "field 'shopaddEdit'", TextView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", EditText.class);
        // code_button is used both as a field and as a click target, so it is found once as a
        // plain View and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.code_button, "field 'code' and method 'codeOnClick'");
        target.code = Utils.castView(view, R.id.code_button, "field 'code'", TextView.class);
        view2131296407 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so one tap calls
        // codeOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.codeOnClick();
            }
        });
        target.messageTips = Utils.findRequiredViewAsType(source, R.id.message_tips, "field 'messageTips'", TextView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", ImageView.class);
        // submit follows the same two-step pattern: the Button is stored in the field and its
        // clicks go to submitClick.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
        // back, rel_radio and site have no fields in the activity; they are looked up only to
        // attach their click methods.
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_radio, "method 'radioClick'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.radioClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.site, "method 'shopaddClick'");
        view2131296890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopaddClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails with IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.title = null;
        target.nameEdit = null;
        target.photoEdit = null;
        target.codeEdit = null;
        target.shopnameEdit = null;
        target.shopaddEdit = null;
        target.business = null;
        target.code = null;
        target.messageTips = null;
        target.radio = null;
        target.submit = null;
        target.code_text = null;
        target.gridview = null;

        // Clearing each listener breaks the link from the views back to the activity, and nulling
        // the fields releases the views.
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296890.setOnClickListener(null);
        view2131296890 = null;

        this.target = null;
    }
}
