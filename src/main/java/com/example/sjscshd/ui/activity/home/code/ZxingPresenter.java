/*
 * Sends the three scan-related requests through SourceManager and maps each outcome to a callback
 * on ZxingActivity. Each request shows progress loading before it subscribes and hides it when the
 * stream terminates. Each is also composed with the view's lifecycle binding, so results that come
 * in after the activity is gone are not delivered to it. Errors are told apart by their
 * ResponseModel exception type; any other error shows a generic network toast.
 */
package com.example.sjscshd.ui.activity.home.code;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ZxingLook;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class ZxingPresenter extends RxAppcompatActivityPresenter<ZxingActivity> {

    private SourceManager mSourceManager;

    @Inject
    ZxingPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * Binds the scanned text. On success the view marks itself bound and reloads the location.
     * Errors map as follows: RspException gives the occupancy popup, ReplicatedLoginException the
     * distribution popup, TokenException the unbind offer, and NotPrintedException the not-printed
     * popup.
     */
    public void zxingBinding(String rawdata) {
        showProgressLoading();
        mSourceManager.zxingBinding(rawdata)
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    mView.getZxingBinding();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof ResponseModel.RspException) {
                        mView.getOccupy(throwable.getMessage());
                    } else if (throwable instanceof ResponseModel.ReplicatedLoginException) {
                        mView.getDistribution(throwable.getMessage());
                    } else if (throwable instanceof ResponseModel.TokenException) {
                        mView.getZxingBindingFalse(throwable.getMessage());
                    } else if (throwable instanceof ResponseModel.NotPrintedException) {
                        mView.getNotPrinted(throwable.getMessage());
                    } else {
                        Toaster.show("网络异常，请重试");
                    }
                }
            });
    }

    /**
     * Loads the current shelf location for the view. An RspException message is shown as a toast
     * through bindCode.
     */
    public void zxingLook() {
        showProgressLoading();
        mSourceManager.zxingLook()
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<ZxingLook>() {
                @Override
                public void call(ZxingLook s) {
                    // A null result is ignored, leaving the views as they were.
                    if (s != null) {
                        mView.getzxingLook(s);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof ResponseModel.RspException) {
                        mView.bindCode(throwable.getMessage());
                    } else {
                        Toaster.show("网络异常，请重试");
                    }
                }
            });
    }

    /**
     * Asks the server to unbind; on success the view resets itself and restarts scanning.
     */
    public void zxingUnbundling() {
        showProgressLoading();
        mSourceManager.zxingUnbundling()
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    mView.getzxingUnbundling();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof ResponseModel.RspException) {
                        mView.bindCode(throwable.getMessage());
                    } else {
                        Toaster.show("网络异常，请重试");
                    }
                }
            });
    }
}
