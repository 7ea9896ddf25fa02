/*
 * Requests payment data for an order through SourceManager and hands the results back to
 * PayActivity. Each method subscribes to an observable from the source. It hides the progress
 * indicator through doOnTerminate, on success or on error, and ties the subscription to the
 * activity with bindToLifecycle. Failures of type ResponseModel.RspException show their own
 * message, and any other failure shows a fixed network-retry toast.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.SmsPayModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class PayPresenter extends RxAppcompatActivityPresenter<PayActivity> {
    SourceManager mSourceManager;

    @Inject
    PayPresenter(SourceManager sourceManager) {
        this.mSourceManager=sourceManager;
    }
    /**
     * 获取订单相关信息
     */
    public void getPayOrder(String orderId){
        // The whole SmsPayModel goes to the view. This method does not show a progress indicator
        // itself; it only hides whatever is visible when the stream ends.
        mSourceManager.getPayOrder(orderId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<SmsPayModel>() {
                    @Override
                    public void call(SmsPayModel smsPayModel) {
                        mView.getPayOrder(smsPayModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // RspException carries the message from the response, so that message is
                        // shown as is. Other throwables, such as connection failures, get the
                        // generic retry text.
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * 获取微信相关信息
     */
    public void getWxin(String orderNo){
        mSourceManager.getWxin(orderNo)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<SmsPayModel>() {
                    @Override
                    public void call(SmsPayModel smsPayModel) {
                        // Only the params field reaches the view, unlike getPayOrder, which
                        // forwards the whole model.
                        mView.getWxin(smsPayModel.params);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
