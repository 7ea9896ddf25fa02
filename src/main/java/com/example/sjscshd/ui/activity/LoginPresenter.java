/*
 * Drives the login screen's network calls: requesting a verification code, logging in, fetching a
 * shop's user record and loading a registration information entry from SourceManager. Each method
 * starts an Rx pipeline and ties it to the LoginActivity lifecycle through bindToLifecycle.
 * Success data goes back to the activity through a view method. Failures are split the same way
 * throughout: a ResponseModel server exception passes its message to the view or a toast, and
 * anything else shows a generic network-error toast.
 */
package com.example.sjscshd.ui.activity;

import android.util.Log;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.UserMessge;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class LoginPresenter extends RxAppcompatActivityPresenter<LoginActivity> {

    /**
     * Injected data source shared by every request; set once in the constructor.
     */
    SourceManager mSourceManager;

    @Inject
    LoginPresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    /**
     * Asks the backend to send a code to phone, passing type through unchanged. The spinner is
     * shown first and hidden when the call terminates. The view's codeRequesting flag is cleared
     * when the subscription is released, so the activity can allow another request after success,
     * failure or lifecycle unbinding.
     */
    public void getcode(String phone, String type) {
        showProgressLoading();
        mSourceManager.getCode(phone, type)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .doOnUnsubscribe(() -> mView.codeRequesting = false)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        mView.getCode();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A ResponseModel.RspException carries a server-side message, which the
                        // view shows via bindCode; every other throwable is treated as a
                        // connectivity error.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Logs in with phone and code. SourceManager.getLogin takes jpush as its first argument, so
     * its argument order differs from this method's parameters. On success the returned id goes to
     * bindLogin.
     */
    public void getLogin(String phone, String code, String jpush, String type) {
        showProgressLoading();
        mSourceManager.getLogin(jpush, phone, code, type)
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideProgressLoading();
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String id) {
                        mView.bindLogin(id);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The instanceof tests run in this order, so a ReplicatedLoginException is
                        // routed to bindLoginLosePhoto before the broader RspException case is
                        // tried.
                        if (throwable instanceof ResponseModel.ReplicatedLoginException) {
                            mView.bindLoginLosePhoto(throwable.getMessage());
                        } else if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Loads the user record for shopId; on success it is written to the log, and errors reach the
     * view the same way as a failed login.
     */
    public void getShopMessage(String shopId) {
        showProgressLoading();
        mSourceManager.getLoginUser(shopId)
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideProgressLoading();
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<UserMessge>() {
                    @Override
                    public void call(UserMessge userMessge) {
                        Log.e("UserMessge", userMessge.toString());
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
     * Requests the information entries stored under the single key MERCHANT_REGISTER and passes
     * the resulting list to the activity's getInformation.
     */
    public void getInformation() {
        List<String> key = new ArrayList<>();
        key.add("MERCHANT_REGISTER");
        mSourceManager.getInformation(key)
                .doOnTerminate(() -> hideProgressLoading())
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
