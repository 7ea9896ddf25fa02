/*
 * Loads capital-detail data for a start and end time and hands it to
 * CapitalDetailedMessageActivity. Each of the five public loaders follows one pattern. It shows a
 * progress indicator and asks SourceManager for an observable. It hides the indicator when the
 * request ends, binds the subscription to the activity lifecycle and passes the result to the view
 * method of the same name. A ResponseModel.RspException is shown as a toast with its own message,
 * and any other error shows a fixed network-error toast. mView is read on every call, so the view
 * must be attached before any loader runs.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.CapitalDetailedLate;
import com.example.sjscshd.model.CapitalDetailedModel;
import com.example.sjscshd.model.OtherDeductionsModel;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class CapitalDetailedMessagePresenter extends RxAppcompatActivityPresenter<CapitalDetailedMessageActivity> {

    /**
     * Source of every request in this presenter; set once by the injected constructor.
     */
    SourceManager mSourceManager;

    @Inject
    CapitalDetailedMessagePresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * Fetches detailed records for the range. A list that ArrayUtils.isEmpty reports as empty is
     * not passed on, so the view keeps whatever it showed before.
     */
    public void getCapitalDetailed(String startTime, String endTime) {
        showProgressLoading();
        // doOnTerminate fires on both completion and error, so the indicator shown above is always
        // hidden when the request ends. compose stops results from reaching a destroyed activity.
        mSourceManager.getCapitalDetailed(startTime, endTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<CapitalDetailedModel>>() {
                    @Override
                    public void call(List<CapitalDetailedModel> list) {
                        if (!ArrayUtils.isEmpty(list)) {
                            mView.getCapitalDetailed(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only ResponseModel.RspException messages are shown as they come; any
                        // other throwable falls back to the fixed retry text.
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }


    /**
     * Same flow as getCapitalDetailed, with the result going to the view's getAbnormal. Empty
     * results are dropped.
     */
    public void getAbnormal(String startTime, String endTime) {
        showProgressLoading();
        mSourceManager.getAbnormal(startTime, endTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<CapitalDetailedModel>>() {
                    @Override
                    public void call(List<CapitalDetailedModel> list) {
                        if (!ArrayUtils.isEmpty(list)) {
                            mView.getAbnormal(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

    /**
     * Same flow again, with the result going to getAllIncome; an empty list is not delivered.
     */
    public void getAllIncome(String startTime, String endTime) {
        showProgressLoading();
        mSourceManager.getAllIncome(startTime, endTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<CapitalDetailedModel>>() {
                    @Override
                    public void call(List<CapitalDetailedModel> list) {
                        if (!ArrayUtils.isEmpty(list)) {
                            mView.getAllIncome(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

    /**
     * Delivers a single CapitalDetailedLate with no emptiness check, so whatever the source emits
     * reaches the view.
     */
    public void getLate(String startTime, String endTime) {
        showProgressLoading();
        mSourceManager.getLate(startTime, endTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<CapitalDetailedLate>() {
                    @Override
                    public void call(CapitalDetailedLate late) {
                        mView.getLate(late);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

    /**
     * Unlike the list loaders above, this one passes the list on even when it is empty, so
     * getOtherDeductions must cope with an empty list.
     */
    public void getOtherDeductions(String startTime, String endTime) {
        showProgressLoading();
        mSourceManager.getOtherDeductions(startTime, endTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<OtherDeductionsModel>>() {
                    @Override
                    public void call(List<OtherDeductionsModel> list) {
                        mView.getOtherDeductions(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

}
