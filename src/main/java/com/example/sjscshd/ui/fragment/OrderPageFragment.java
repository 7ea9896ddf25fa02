/*
 * Shows the order dashboard. On every resume it asks the presenter for today's order counts and
 * the purchase hint, and the presenter calls back getOrderCount, getPurchase or bindCode to fill
 * the views. Tapping a tile opens the matching order activity, and the root view consumes all
 * remaining touches. Views are attached by OrderPageFragment_ViewBinding, and mPresenter is filled
 * by the injection done in initComponent before onResume reads it.
 */
package com.example.sjscshd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.model.OrderModel;
import com.example.sjscshd.model.PurchaseHint;
import com.example.sjscshd.ui.activity.order.DeliveryOrderActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseActivity;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.Toaster;

public class OrderPageFragment extends RxFragmentView<OrderPagePresenter> implements View.OnTouchListener {
    @BindView(R.id.today_purchase_state)
    TextView today_purchase_state;
    @BindView(R.id.today_purchase_num)
    TextView today_purchase_num;
    @BindView(R.id.today_distribution_state)
    TextView today_distribution_state;
    @BindView(R.id.today_distribution_num)
    TextView today_distribution_num;
    @BindView(R.id.today_delivery_state)
    TextView today_delivery_state;
    @BindView(R.id.today_delivery_num)
    TextView today_delivery_num;
    @BindView(R.id.today_delivery)
    ConstraintLayout today_delivery;

    @BindView(R.id.today_purchase)
    ConstraintLayout today_purchase;


    @Override
    protected void initComponent() {
        // Builds the fragment component from the app-wide component and injects this fragment,
        // which sets mPresenter through OrderPageFragment_MembersInjector.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering the fragment as the root's touch listener means onTouch receives every touch
        // on the page that no child view handled.
        view.setOnTouchListener(this);
    }

    @OnClick(R.id.today_order)
    void todayOrderClick(){
        IntentUtils.myIntent(getContext(), TodayOrderActivity.class);
    }
    @OnClick(R.id.today_purchase)
    void todayPurchaseClick(){
        IntentUtils.myIntent(getContext(), TodayPurchaseActivity.class);
    }
    @OnClick(R.id.today_distribution)
    void todayDistributionClick(){
        NewDistributionOrdersActivity.start(getContext(),0,"0");
    }
    @OnClick(R.id.today_delivery)
    void todayDeliveryClick(){
        IntentUtils.myIntent(getContext(),DeliveryOrderActivity.class);
    }

    public void bindCode(String message){
        Toaster.show(message);
    }
    public void getOrderCount(OrderModel orderModel) {
               // Each finished flag picks the label 已完成 when true and 未完成 when false.
               today_purchase_state.setText(orderModel.preBuyFinished?"已完成":"未完成");
                today_distribution_state.setText(orderModel.prepareOrderFinished?"已完成":"未完成");
                today_purchase_num.setText(orderModel.preBuyProductCount);
                today_distribution_num.setText(orderModel.prepareOrderCount);
        // selfDistributeOrderCount arrives as text and must parse as an integer, or parseInt
        // throws NumberFormatException. A count of 0 or less hides the whole delivery tile: "3"
        // shows the tile with 3 and its status, while "0" sets it to GONE.
        if (Integer.parseInt(orderModel.selfDistributeOrderCount) > 0) {
            today_delivery.setVisibility( View.VISIBLE);
            today_delivery_num.setText(orderModel.selfDistributeOrderCount);
            today_delivery_state.setText(orderModel.selfDistributeOrderFinished?"已完成":"未完成");
        } else {
            today_delivery.setVisibility(View.GONE);
        }
    }
    public void getPurchase(PurchaseHint purchaseHint) {
         // The purchase tile is shown only when purchaseOrders is exactly 0. Any other value, such
         // as 2, sets it to GONE, so it takes no layout space.
         today_purchase.setVisibility(purchaseHint.purchaseOrders==0?View.VISIBLE:View.GONE);
    }
    // 历史订单跳转
    @OnClick(R.id.today_history)
    void todayHistoryClick(){
        IntentUtils.myIntent(getContext(), HistoricalOrdersActivity.class, "state", 1);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on each resume, so coming back from any of the opened activities
        // refreshes the counts and the purchase tile.
        mPresenter.orderCount();
        mPresenter.purchase();
    }

    @Override
    protected @NonNull
    int getLayoutRes() {
        return R.layout.fragment_orderpage;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches the root, so it is not passed back up
        // to the parent views behind this page.
        return true;
    }
}
