/*
 * Loads the merchant's business manager for BusinessManagerActivity. businessManager requests the
 * record from SourceManager, ties the stream to the view's lifecycle and passes the result to
 * mView.getBusinessManager. A ResponseModel.RspException shows its own message as a toast, and any
 * other failure shows a generic network-error toast.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.BusinessManager;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class BusinessManagerPresenter extends RxAppcompatActivityPresenter<BusinessManagerActivity> {

    SourceManager mSourceManager;

    @Inject
    BusinessManagerPresenter(SourceManager sourceManager){
        this.mSourceManager = sourceManager;
    }

    public void businessManager(){
        // doOnTerminate hides the loading indicator on both success and error. bindToLifecycle
        // ends the subscription when the view's lifecycle ends, so getBusinessManager is not
        // called on a torn-down activity.
        mSourceManager.businessManager().doOnTerminate(() -> hideProgressLoading()).compose(mView.<BusinessManager>bindToLifecycle()).subscribe(new Action1<BusinessManager>() {
            @Override
            public void call(BusinessManager businessManager) {
                mView.getBusinessManager(businessManager);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only server rejections carry a user-facing message; any other throwable falls
                // back to the generic text.
                if (throwable instanceof ResponseModel.RspException) {
                    Toaster.show(throwable.getMessage());
                } else {
                    Toaster.show("网络异常，请重试");
                }
            }
        });
    }

}
