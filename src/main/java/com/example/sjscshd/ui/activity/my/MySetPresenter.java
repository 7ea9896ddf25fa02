/*
 * Fetches the merchant registration information for MySetActivity. getInformation asks
 * SourceManager for entries matching a one-item key list and binds the request to the activity
 * lifecycle. It then hands the resulting list, or an error message, back to the screen.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class MySetPresenter extends RxAppcompatActivityPresenter<MySetActivity> {


    SourceManager mSourceManager;

    @Inject
    MySetPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void getInformation() {
        // The key list holds the single entry "MERCHANT_REGISTER".
        List<String> content=new ArrayList<>();
        content.add("MERCHANT_REGISTER");
        // doOnTerminate hides the loading indicator when the stream completes or fails. This
        // method does not show one itself.
        mSourceManager.getInformation(content).doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<List<Information>>() {
                            @Override
                            public void call(List<Information> rspModel) {
                                mView.getInformation(rspModel);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A server response error shows its own message. Anything else is
                                // treated as a network failure and gets a fixed retry toast.
                                if (throwable instanceof ResponseModel.RspException) {
                                    Toaster.show(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        }
                );
    }
}
