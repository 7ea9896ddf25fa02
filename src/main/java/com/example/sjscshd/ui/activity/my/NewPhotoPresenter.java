/*
 * Runs the two network calls for the phone-number change screen. Each method shows a loading
 * indicator and subscribes to a SourceManager observable bound to the activity lifecycle. On
 * success it calls back into the activity: getCode starts the countdown, and getNewPhoto shows the
 * confirmation popup. Errors that carry a server response show that message; all other errors show
 * a fixed network-error message.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewPhotoPresenter extends RxAppcompatActivityPresenter<NewPhotoActivity> {
    SourceManager mSourceManager;

    @Inject
    NewPhotoPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void getcode(String phone,String event){
        showProgressLoading();
        // Hiding the loader is tied to termination, so it goes away on both success and error.
        // Binding to the lifecycle ends the subscription when the activity is destroyed.
        mSourceManager.getCode(phone,event).doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getCode();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A ResponseModel.RspException carries the server's message, which is
                        // shown as is. Any other throwable, such as a connection failure, gets the
                        // fixed text.
                        if (throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    public void newPhoto(String phone, String code, String event){
        showProgressLoading();
        mSourceManager.newPhoto(phone, code, event).doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Shows the popup first, then the success toast over it.
                        mView.getNewPhoto();
                        Toaster.show("修改成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
