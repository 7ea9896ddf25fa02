/*
 * Loads the SMS screen's data. smsPackage shows a progress indicator and starts two independent
 * requests through SourceManager. The package list is delivered to SmsActivity.getSmsPackage and
 * the remaining message count to getNoteLook. Both requests are bound to the activity's lifecycle,
 * and their failures are reported as toasts.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.SmsPackage;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SmsPresenter extends RxAppcompatActivityPresenter<SmsActivity> {
    SourceManager mSourceManager;

    @Inject
    SmsPresenter(SourceManager sourceManager){
        this.mSourceManager=sourceManager;
    }

    /**
     * mView must already be attached when this runs, because both chains call
     * mView.bindToLifecycle while they are being assembled.
     */
    public void smsPackage(){
            showProgressLoading();
        mSourceManager.smsPackage()
                .doAfterTerminate(this::hideProgressLoading)
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<SmsPackage>>() {
                    @Override
                    public void call(List<SmsPackage> smsPackages) {
                        mView.getSmsPackage(smsPackages);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An RspException's own message is shown as is. Any other error gets a
                        // generic "network error, please retry" toast.
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else{
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });

        // This second request runs alongside the first, not after it. Whichever one terminates
        // also hides the progress indicator.
        mSourceManager.noteLook()
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getNoteLook(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else{
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

}
