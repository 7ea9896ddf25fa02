/*
 * Loads agreement documents for AgreementActivity. getInformation asks SourceManager for documents
 * of the one type MERCHANT_REGISTER, binds the stream to the view's lifecycle and passes the
 * resulting list to mView.getInformation. A ResponseModel.RspException shows its own message as a
 * toast, and any other failure shows a generic network-error toast.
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

public class AgreementPresenter extends RxAppcompatActivityPresenter<AgreementActivity> {

    SourceManager mSourceManager;

    @Inject
    AgreementPresenter(SourceManager sourceManager){
        this.mSourceManager = sourceManager;
    }

    public void getInformation(){
        List<String> documentTypes = new ArrayList<>();
        documentTypes.add("MERCHANT_REGISTER");
        // doOnTerminate fires on both completion and error, so the loading indicator is hidden on
        // either path. bindToLifecycle ends the subscription when the view's lifecycle ends, so
        // mView is not called back after teardown.
        mSourceManager.getInformation(documentTypes).doOnTerminate(() -> hideProgressLoading()).compose(mView.<List<Information>>bindToLifecycle()).subscribe(new Action1<List<Information>>() {
            @Override
            public void call(List<Information> information) {
                mView.getInformation(information);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Server-side rejections carry a message meant for the user, so that message is
                // shown rather than the generic text.
                if (throwable instanceof ResponseModel.RspException) {
                    Toaster.show(throwable.getMessage());
                } else {
                    Toaster.show("网络异常，请重试");
                }
            }
        });
    }


}
