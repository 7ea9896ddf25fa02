/*
 * Carries out RegistActivity's three server calls through SourceManager: sending a verification
 * code, registering the merchant, and loading the entries shown in the grid. Each call binds its
 * stream to the view's lifecycle with bindToLifecycle, then reports back through a view method:
 * getCode, merchantregister or getInformation. Errors of type ResponseModel.RspException show the
 * server message, and any other error shows a generic network toast.
 */
package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class RegistPresenter extends RxAppcompatActivityPresenter<RegistActivity> {
    SourceManager mSourceManager;

    @Inject
    RegistPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * Shows the progress indicator before the request; it is hidden when the stream ends, whether
     * it succeeds or fails.
     */
    public void getcode(String phone, String event) {
        showProgressLoading();
        mSourceManager.getCode(phone, event)
                .doAfterTerminate(this::hideProgressLoading)
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Starting the countdown only on success means a failed request leaves the
                        // code button idle, so the user can tap it again.
                        mView.getCode();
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
     * Parameters are passed to SourceManager in the same order they arrive; the activity supplies
     * the displayed address text as addresses.
     */
    public void merchantregister(String addresses, String lat, String longitude, String nameString,
                                 String phoneString, String regionId, String shopnameString,
                                 String codeString, String business, String event) {
        showProgressLoading();
        mSourceManager.merchantregister(addresses,lat,longitude,nameString,phoneString,
                regionId,shopnameString,codeString,business,event)
                .doAfterTerminate(this::hideProgressLoading)
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.merchantregister();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            // Registration errors reuse bindCode, which only shows the message, so
                            // the screen stays open for another try.
                            mView.bindCode(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Asks only for the MERCHANT_REGISTER type. No progress indicator is shown here, though
     * hideProgressLoading still runs when the stream ends.
     */
    public void getInformation() {
        List<String> type = new ArrayList<>();
        type.add("MERCHANT_REGISTER");
        mSourceManager.getInformation(type)
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<Information>>() {
                    @Override
                    public void call(List<Information> informations) {
                        mView.getInformation(informations);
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
