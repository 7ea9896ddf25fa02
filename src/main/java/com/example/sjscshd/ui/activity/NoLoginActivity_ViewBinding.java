/*
 * ButterKnife binding for NoLoginActivity. The constructor looks up the three annotated views and
 * attaches debounced click listeners that call headClick and tabsClick, and unbind reverses all of
 * it. The clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.example.sjscshd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;

public class NoLoginActivity_ViewBinding<T extends NoLoginActivity> implements Unbinder {
    protected T target;

    private View headView;
    private View tabsView;

    @UiThread
    public NoLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout and the annotations must stay in step.
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        target.image_content = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'image_content'", ImageView.class);
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);

        headView = Utils.findRequiredView(source, R.id.text_head, "method 'headClick'");
        // DebouncingOnClickListener filters out rapid repeat taps before they reach headClick.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headClick();
            }
        });

        tabsView = Utils.findRequiredView(source, R.id.const2, "method 'tabsClick'");
        tabsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image_head = null;
        target.image_content = null;
        target.text_content = null;

        headView.setOnClickListener(null);
        headView = null;

        tabsView.setOnClickListener(null);
        tabsView = null;

        this.target = null;
    }
}
