/*
 * Submits a list of manufacture records through SourceManager and reports the outcome to
 * ManufactureDataActivity. A progress indicator is shown before the request and hidden when the
 * stream ends, whether it succeeds or fails. The subscription is bound to the activity lifecycle,
 * so it is dropped when the view goes away. On success the view's getManufactureData is called; on
 * failure the view or a toast reports the error.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.up.UpManufactureData;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ManufactureDataPresenter extends RxAppcompatActivityPresenter<ManufactureDataActivity> {
    SourceManager mSourceManager;

    @Inject
    ManufactureDataPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }


    public void manufactureData(List<UpManufactureData> list) {
        showProgressLoading();
        mSourceManager.manufactureData(list)
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String s) {
                                   mView.getManufactureData();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A RspException carries a message for the view's bindCode. Any
                                // other error, such as a network failure, only shows a generic
                                // retry toast.
                                if (throwable instanceof ResponseModel.RspException) {
                                    mView.bindCode(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        });
    }
}
