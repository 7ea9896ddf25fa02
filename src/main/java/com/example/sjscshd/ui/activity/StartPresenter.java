/*
 * Asks SourceManager for agreement information under the single code "MERCHANT_REGISTER" and
 * passes the resulting list to StartActivity.getInformation. On error it shows a toast instead.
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

public class StartPresenter extends RxAppcompatActivityPresenter<StartActivity> {

    SourceManager mSourceManager;

    @Inject
    StartPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void getInformation() {
        List<String> code = new ArrayList<>();
        code.add("MERCHANT_REGISTER");
        // doOnTerminate hides the progress indicator on both success and error. bindToLifecycle
        // ties the request to the activity, so results are not delivered after it ends.
        mSourceManager.getInformation(code)
                .doOnTerminate(this::hideProgressLoading)
                .compose(this.mView.bindToLifecycle())
                .subscribe(
                        new Action1<List<Information>>() {
                            @Override
                            public void call(List<Information> informations) {
                                mView.getInformation(informations);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Server response errors show their own message; any other
                                // failure, such as a network error, gets a generic retry message.
                                if (throwable instanceof ResponseModel.RspException)
                                    Toaster.show(throwable.getMessage());
                                else Toaster.show("网络异常，请重试");
                            }
                        });
    }
}
