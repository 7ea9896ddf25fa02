/*
 * Drives the today's-purchase screen. Each public method shows a progress indicator, makes one
 * SourceManager request and passes the result to a callback on the bound TodayPurchaseActivity.
 * Every chain hides the indicator in doOnTerminate, so it is dismissed after both success and
 * error. Every chain also goes through the activity's bindToLifecycle, so the subscription ends
 * with the activity's lifecycle. Errors are split the same way in all four methods: a
 * ResponseModel.RspException goes to bindLoginLose with its message, and any other Throwable only
 * shows a toast. mView must be attached before any method runs, since each one uses it right away.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.model.PurchaseStatistics;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.TodayPurchase;
import com.example.sjscshd.model.TodayPurchaseProductList;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class TodayPurchasePresenter extends RxAppcompatActivityPresenter<TodayPurchaseActivity> {
    /**
     * Set once by the injected constructor; every request in this presenter goes through it.
     */
    SourceManager mSourceManager;

    @Inject
    TodayPurchasePresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * Loads the purchase list for the given id; the int is turned into a String because that is
     * the argument type the source takes, e.g. 12 becomes "12".
     */
    public void todayPurchase(int id) {
        showProgressLoading();
        mSourceManager.todayPurchase(String.valueOf(id))
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<TodayPurchase>>() {
                    @Override
                    public void call(List<TodayPurchase> todayPurchases) {
                        mView.todayPurchase(todayPurchases);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A RspException is routed to the view's bindLoginLose with its message;
                        // every other failure, such as a connection error, gets only the fixed
                        // toast.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Marks one product using its productId; on success it also writes hasPreBuy = "1" into the
     * passed object itself, so any list holding that same object sees the new flag without a
     * reload.
     */
    public void todayPurchaseFinish(TodayPurchaseProductList todays) {
        showProgressLoading();
        mSourceManager.todayPurchaseFinish(todays.productId)
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The caller's object is changed before the view is told, so the view
                        // already sees the updated flag when it reacts.
                        todays.hasPreBuy = "1";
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

    /**
     * Takes no arguments; the statistics object is handed unchanged to
     * getTtodayPurchaseStatistics.
     */
    public void todayPurchaseStatistics() {
        showProgressLoading();
        mSourceManager.todayPurchaseStatistics()
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<PurchaseStatistics>() {
                    @Override
                    public void call(PurchaseStatistics purchaseStatistics) {
                        mView.getTtodayPurchaseStatistics(purchaseStatistics);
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
     * Fetches the print data once and picks the view callback by type: 1 goes to
     * getPurchasePrint1, and any other value (0, 2, -1) goes to getPurchasePrint2.
     */
    public void purchasePrint(int type){
        showProgressLoading();
        mSourceManager.purchasePrint()
                .doOnTerminate(()->{
                    hideProgressLoading();
                }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<PurchasePrntModel>>() {
                    @Override
                    public void call(List<PurchasePrntModel> purchasePrintModels) {
                        hideProgressLoading();
                        if(type==1){
                            mView.getPurchasePrint1(purchasePrintModels);
                        }else{
                            mView.getPurchasePrint2(purchasePrintModels);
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
}
