/*
 * Fetches the content for the not-logged-in screen. It requests the information entries under the
 * MERCHANT_READ_ME key from SourceManager, binds the call to the NoLoginActivity lifecycle and
 * delivers the list to the activity's getInformation. A server exception shows its own message as
 * a toast, and any other failure shows a generic network-error toast.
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

public class NoLoginPresenter extends RxAppcompatActivityPresenter<NoLoginActivity> {

    /**
     * Injected through the constructor by NoLoginPresenter_Factory.
     */
    SourceManager mSourceManager;

    @Inject
    NoLoginPresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    public void getInformation() {
        List<String> key = new ArrayList<>();
        key.add("MERCHANT_READ_ME");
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
