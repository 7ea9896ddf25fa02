/*
 * Loads the product's purchase detail pages and sends the bought mark through SourceManager,
 * passing results back to the activity. The page number lives here: a reload resets it to 1, and
 * it grows by one after any answer with a non-empty list, so the next load-more asks for the
 * following page. RspException errors show the server's message through the activity; any other
 * error shows a fixed network-error toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.TodayPurchaseMessage;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class TodayPurchaseMessagePresenter extends RxAppcompatActivityPresenter<TodayPurchaseMessageActivity>  {

    SourceManager mSourceManager;
    /**
     * Next page to request; 1 after any reload, then advanced by non-empty answers.
     */
    private int pageNum;

    @Inject
    TodayPurchaseMessagePresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }



    public void todayPurchaseMessage(boolean isRefresh, String productId, int showType) {
        if (isRefresh) {
            pageNum = 1;
            showProgressLoading();
        }
        showProgressLoading();
        // Page and filter go out as strings; doOnTerminate hides the loader on success and error
        // alike, and bindToLifecycle ties the subscription to the activity.
        mSourceManager.todayPurchaseMessage(productId, String.valueOf(pageNum), String.valueOf(showType))
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<TodayPurchaseMessage>() {
                    @Override
                    public void call(TodayPurchaseMessage message) {
                        // isRefresh picks the handler: replace the shown data, or append a further
                        // page.
                        if(isRefresh) {
                            mView.getTodayPurchaseMessage(message);
                        }else{
                            mView.getTodayPurchaseMessageFalse(message);
                        }
                        // A reload returning rows moves the page to 2; a load-more returning none
                        // keeps it, so the next pull asks for the same page again.
                        if (!ArrayUtils.isEmpty(message.list)) {
                            pageNum++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Sends the bought mark for productId; on success the server's string goes to the activity,
     * which then pins the slider.
     */
    public void todayPurchaseFinish(String productId) {
        showProgressLoading();
        mSourceManager.todayPurchaseFinish(productId)
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.todayPurchaseFinish(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

}
