/*
 * Runs ChangeCommodityActivity's server requests. Each public method gets an Observable from
 * SourceManager, binds it to the activity's lifecycle and passes a successful result to a callback
 * on the activity. All failures follow one rule: a ResponseModel.RspException shows its own
 * message as a toast, and any other throwable shows a fixed network-error toast. commodityMessage
 * shows the progress indicator before subscribing, and every pipeline hides it when the stream
 * terminates. mView must be attached before any method runs, since every chain calls
 * mView.bindToLifecycle.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ChangeCommodity;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChangeCommodityPresenter extends RxAppcompatActivityPresenter<ChangeCommodityActivity> {
    /**
     * Data source for all five requests. The injected constructor assigns it once.
     */
    SourceManager mSourceManager;

    @Inject
    ChangeCommodityPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * Loads the commodity with the given id and passes the result to mView.getCommodityMessage.
     */
    public void commodityMessage(String commodityId) {
        showProgressLoading();
        // bindToLifecycle ends the subscription when the activity's lifecycle ends, so late
        // results do not reach a destroyed view.
        mSourceManager.commodityMessage(commodityId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<ChangeCommodity>() {
                    @Override
                    public void call(ChangeCommodity changeCommodity) {
                        mView.getCommodityMessage(changeCommodity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An RspException carries a message from the response, so that message is
                        // shown as is. Every other throwable gets the generic retry text.
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Saves the sale-rule values for commodity id and passes a fixed sixth argument to
     * SourceManager. On success it calls mView.getEditSaleRule, the same callback that
     * editSaleRuleInfo uses.
     */
    public void editSaleRule(String id, String day_count, String count, String style, String fee) {
        mSourceManager.editSaleRule(id,day_count,count,style,fee,"").doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        mView.getEditSaleRule();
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

    /**
     * Sends an appointment request with id, time and startTime.
     */
    public void appointment(String id, String time, String startTime) {
        mSourceManager.appointment(id, time, startTime)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        // The popup is dismissed on both success and failure, so it never stays
                        // open after the request ends. dataPopwindow must be non-null by then, or
                        // the dismiss call throws.
                        mView.dataPopwindow.dismiss();
                        // Shows a confirmation toast only after the server accepts the
                        // appointment.
                        Toaster.show("预约成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.dataPopwindow.dismiss();
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Uses the same pipeline and success callback as editSaleRule, but calls
     * SourceManager.editSaleRuleInfo with only five arguments.
     */
    public void editSaleRuleInfo(String id, String day_count, String count, String style, String fee) {
        mSourceManager.editSaleRuleInfo(id, day_count, count, style, fee)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        mView.getEditSaleRule();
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

    /**
     * Sends flag to SourceManager.checkType and passes the returned string unchanged to
     * mView.checkType.
     */
    public void checkType(String flag) {
        mSourceManager.checkType(flag)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        mView.checkType(string);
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
