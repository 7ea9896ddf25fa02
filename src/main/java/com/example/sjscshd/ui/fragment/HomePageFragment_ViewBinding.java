/*
 * Wires a HomePageFragment to its layout. The constructor looks up each required view in the
 * source view, stores it in the matching field of the target, and attaches click listeners that
 * forward to the target's handler methods. The binding keeps the target and every clickable view
 * so that unbind can later null the fields and detach the listeners. unbind may run at most once
 * per binding.
 */
package com.example.sjscshd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.views.VerticalTextView;

/**
 * The type parameter lets a subclass of HomePageFragment use the same binding; target is kept
 * until unbind so the cleanup can reach its fields.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these five fields holds a view that got a click listener in the constructor; unbind
     * reads them to detach that listener.
     */
    private View view2131296372;

    private View view2131296568;

    private View view2131296270;

    private View view2131296312;

    private View view2131296418;

    @UiThread
    public HomePageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.adtext = Utils.findRequiredViewAsType(source, R.id.adtext, "field 'adtext'", VerticalTextView.class);
        target.homeBusiness = Utils.findRequiredViewAsType(source, R.id.home_business, "field 'homeBusiness'", ImageView.class);
        target.homeBusinessText = Utils.findRequiredViewAsType(source, R.id.home_business_text, "field 'homeBusinessText'", TextView.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
        target.homeAdd = Utils.findRequiredViewAsType(source, R.id.home_add, "field 'homeAdd'", ImageView.class);
        // business is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'businessOnClick'");
        target.business = Utils.castView(view, R.id.business, "field 'business'", LinearLayout.class);
        view2131296372 = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts to the view has
        // run, so a fast double tap calls businessOnClick once; the same gate is shared by all
        // such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.businessOnClick();
            }
        });
        target.todayNum = Utils.findRequiredViewAsType(source, R.id.today_order_num, "field 'todayNum'", TextView.class);
        target.todayContrast = Utils.findRequiredViewAsType(source, R.id.today_order_contrast, "field 'todayContrast'", TextView.class);
        target.todayMoney = Utils.findRequiredViewAsType(source, R.id.today_order_money, "field 'todayMoney'", TextView.class);
        target.weekNum = Utils.findRequiredViewAsType(source, R.id.week_order_num, "field 'weekNum'", TextView.class);
        target.weekContrast = Utils.findRequiredViewAsType(source, R.id.week_order_contrast, "field 'weekContrast'", TextView.class);
        target.weekMoney = Utils.findRequiredViewAsType(source, R.id.week_order_money, "field 'weekMoney'", TextView.class);
        target.monthNum = Utils.findRequiredViewAsType(source, R.id.month_order_num, "field 'monthNum'", TextView.class);
        target.monthContrast = Utils.findRequiredViewAsType(source, R.id.month_order_contrast, "field 'monthContrast'", TextView.class);
        target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_order_money, "field 'monthMoney'", TextView.class);
        target.abnormalEventSpot = Utils.findRequiredViewAsType(source, R.id.abnormal_event_spot, "field 'abnormalEventSpot'", ImageView.class);
        target.aftermarketSpot = Utils.findRequiredViewAsType(source, R.id.aftermarket_text_spot, "field 'aftermarketSpot'", ImageView.class);
        target.commodityEvaluationSpot = Utils.findRequiredViewAsType(source, R.id.commodity_evaluation_spot, "field 'commodityEvaluationSpot'", ImageView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.homeRule = Utils.findRequiredViewAsType(source, R.id.home_rule, "field 'homeRule'", LinearLayout.class);
        // home_add gets its click handler here as well. The view is held only so its listener can
        // be cleared later.
        view = Utils.findRequiredView(source, R.id.home_add, "method 'addOnClick'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addOnClick();
            }
        });
        // abnormal_event, aftermarket_text and commodity_evaluation are bound for clicks only;
        // their spot image views are separate IDs bound as fields above.
        view = Utils.findRequiredView(source, R.id.abnormal_event, "method 'abnormalEventClick'");
        view2131296270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.abnormalEventClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.aftermarket_text, "method 'aftermarketClick'");
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.aftermarketClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_evaluation, "method 'commodityEvaluationClick'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commodityEvaluationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call nulls this.target at its end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the fragment no longer references the views, and any of its code
        // that reads them afterwards sees null.
        target.adtext = null;
        target.homeBusiness = null;
        target.homeBusinessText = null;
        target.shop = null;
        target.homeAdd = null;
        target.business = null;
        target.todayNum = null;
        target.todayContrast = null;
        target.todayMoney = null;
        target.weekNum = null;
        target.weekContrast = null;
        target.weekMoney = null;
        target.monthNum = null;
        target.monthContrast = null;
        target.monthMoney = null;
        target.abnormalEventSpot = null;
        target.aftermarketSpot = null;
        target.commodityEvaluationSpot = null;
        target.lin = null;
        target.homeRule = null;

        // Listeners are removed before the references are dropped; each listener captures the
        // target, so leaving them set would keep the fragment reachable from the views.
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296270.setOnClickListener(null);
        view2131296270 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;

        // Clearing target last is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
