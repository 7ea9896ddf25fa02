/*
 * Loads one past order for HistoryOrderMessageActivity and reports the outcome back to it.
 * orderMessage shows a loading indicator, requests the order from SourceManager, hides the
 * indicator when the stream ends, and passes the result to mView.orderMessage or an error to
 * bindCode or a generic toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class HistoryOrderMessagePresenter extends RxAppcompatActivityPresenter<HistoryOrderMessageActivity> {

    /**
     * Data source supplied through the injected constructor; the presenter only calls
     * historyOrderMessage on it.
     */
    SourceManager mSourceManager;

    @Inject
    HistoryOrderMessagePresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }
    public void orderMessage(String id){
        showProgressLoading();
        // compose(bindToLifecycle) ties the subscription to the activity lifecycle, so results are
        // not delivered after the activity ends.
        mSourceManager.historyOrderMessage(id)
                .doAfterTerminate(()-> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<OrderMessage>() {
                    @Override
                    public void call(OrderMessage body) {
                        mView.orderMessage(body);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Server errors wrapped as RspException show their own message; any other
                        // failure, such as a network error, shows a fixed retry message.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
