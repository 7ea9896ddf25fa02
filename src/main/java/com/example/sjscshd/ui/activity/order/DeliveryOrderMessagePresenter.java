/*
 * Loads one order's details through SourceManager and hands the result to the activity's
 * getHistoryOrderMessage. The subscription is bound to the activity's lifecycle. A
 * ResponseModel.RspException sends its message to bindCode, and any other error shows a generic
 * network toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class DeliveryOrderMessagePresenter extends RxAppcompatActivityPresenter<DeliveryOrderMessageActivity> {

    private int pageNum;


    SourceManager mSourceManager;

    @Inject
    DeliveryOrderMessagePresenter(SourceManager sourceManager) {
        mSourceManager=sourceManager;
    }

    /**
     * code is the order id the activity read from its intent.
     */
    public void historyOrderMessage(String code) {
        // bindToLifecycle ends the subscription when the activity's lifecycle ends, so no callback
        // reaches mView afterwards.
        mSourceManager.historyOrderMessage(code).doAfterTerminate(()->hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<OrderMessage>() {
                            @Override
                            public void call(OrderMessage orderMessage) {
                                mView.getHistoryOrderMessage(orderMessage);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Server-reported failures show their own message; any other
                                // throwable is treated as a network problem.
                                if (throwable instanceof ResponseModel.RspException) {
                                    mView.bindCode(throwable.getMessage());
                                }else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        }
                );
    }
}
