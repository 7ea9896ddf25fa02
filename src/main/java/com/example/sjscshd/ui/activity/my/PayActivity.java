/*
 * Payment screen. It reads a package id and amount from the launching intent, shows the amount on
 * the pay button, and on click asks the presenter for a payment order. The presenter returns the
 * order through getPayOrder, which requests WeChat payment parameters by order id. getWxin then
 * starts the WeChat payment, and on each outcome it opens PayFinishActivity with a result code and
 * closes this screen.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.SmsPayModel;
import com.example.sjscshd.model.WXPayParam;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.wx.PayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PayActivity extends RxAppCompatActivityView<PayPresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_pay)
    Button go_pay;

    private String money,setMealId;

    /**
     * Besides injection, this sets the title and reads the intent extras. The amount is inserted
     * into the button text unformatted, e.g. "25" shows as ￥25.
     */
    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        title.setText("支付");
        setMealId = getIntent().getStringExtra("setMealId");
        money = getIntent().getStringExtra("money");
        go_pay.setText(String.format("支付：￥%s", money));
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    @OnClick(R.id.go_pay)
    void payClick(){
        mPresenter.getPayOrder(setMealId);
    }

    /**
     * This is the middle step of a three-call chain: package id to order, order id to WeChat
     * parameters, then the payment itself.
     */
    public void getPayOrder(SmsPayModel model) {
        mPresenter.getWxin(model.id);
    }

    public void getWxin(WXPayParam data) {
        // Each outcome passes a result code: "0" on success, the SDK error code as text on error,
        // and "-2" on cancel. PayFinishActivity maps these codes to its messages.
        PayUtils.doWXPay(this,data, new PayUtils.SimpleWXPayResultCallBack() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                IntentUtils.myIntent(PayActivity.this,PayFinishActivity.class,"code","0");
                finish();
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                IntentUtils.myIntent(PayActivity.this,PayFinishActivity.class,"code",errCode+"");
                finish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                IntentUtils.myIntent(PayActivity.this,PayFinishActivity.class,"code","-2");
                finish();
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }
}
