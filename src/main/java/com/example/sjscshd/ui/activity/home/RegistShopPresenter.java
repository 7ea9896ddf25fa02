/*
 * Runs the two network calls of the registration screen through SourceManager: upImage uploads a
 * saved license file and registShop submits the form. Each call shows a progress indicator and
 * binds its subscription to the activity lifecycle. On success it passes the result to the view
 * through imagePath or getRegistShop, and it turns any error into a message.
 */
package com.example.sjscshd.ui.activity.home;

import android.util.Log;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.model.up.UpImage;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class RegistShopPresenter extends RxAppcompatActivityPresenter<RegistShopActivity> {

    SourceManager mSourceManager;

    @Inject
    RegistShopPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void upImage(String address) {
        showProgressLoading();
        // Progress is hidden on both success and failure. bindToLifecycle ends the subscription at
        // the matching lifecycle event, so callbacks do not reach a finished view.
        mSourceManager.upImage(address)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<UpImageModel>() {
                    @Override
                    public void call(UpImageModel model) {
                            mView.imagePath(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A server rejection carries its own message, which goes to bindCode; any
                        // other error, such as a dropped connection, gets the generic retry toast.
                        if (e instanceof ResponseModel.RspException) {
                            mView.bindCode(e.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    public void registShop(UpImage image) {
        showProgressLoading();
        mSourceManager.registShop(image)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The integer returned by registration is only logged, and any success
                        // value shows the success overlay.
                        Log.e("ssss",integer+"");
                        mView.getRegistShop();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (e instanceof ResponseModel.RspException) {
                            mView.bindCode(e.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
