/*
 * Loads the two data sets for DeliveryMessageResultActivity from SourceManager by order id and
 * passes each result to the matching view callback. Both requests follow the same path: hide the
 * progress indicator when the stream ends, tie the subscription to the activity lifecycle so it
 * stops with the screen, then deliver the value or show a toast on failure. The two requests run
 * independently, and neither waits for the other.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.DeliveryResultMessage;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class DeliveryMessageResultPresenter extends RxAppcompatActivityPresenter<DeliveryMessageResultActivity> {
    /**
     * Set once by the injected constructor and used by both requests.
     */
    SourceManager mSourceManager;

    @Inject
    DeliveryMessageResultPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void historyOrderMessage(String id) {
        mSourceManager.historyOrderMessage(id)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<OrderMessage>() {
                    @Override
                    public void call(OrderMessage orderMessage) {
                        mView.getHistoryOrderMessage(orderMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors of type ResponseModel.RspException carry a message that is shown
                        // directly; any other failure gets a generic network-error, please-retry
                        // toast.
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Same chain as historyOrderMessage, but it delivers a DeliveryResultMessage to
     * getDeliveryResultMessage.
     */
    public void deliveryResultMessage(String id) {
        mSourceManager.deliveryResultMessage(id)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<DeliveryResultMessage>() {
                    @Override
                    public void call(DeliveryResultMessage deliveryResultMessage) {
                        mView.getDeliveryResultMessage(deliveryResultMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
