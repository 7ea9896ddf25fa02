/*
 * Fetches the purchase print list through SourceManager and hands it to PrintActivity, with a
 * progress loader shown while the request runs. The subscription is bound to the activity
 * lifecycle. A ResponseModel.RspException goes to the view's login-loss handler with its message,
 * and any other error becomes a network-error toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class PrintPresenter extends RxAppcompatActivityPresenter<PrintActivity>{

    SourceManager mSourceManager;
    @Inject
    PrintPresenter(SourceManager mSourceManager){
        this.mSourceManager=mSourceManager;
    }

    //获取打印信息
    public void purchasePrint() {
        showProgressLoading();
        // hideProgressLoading runs when the stream completes or errors, so the loader started
        // above closes on both outcomes, and bindToLifecycle stops delivery once the activity
        // ends.
        mSourceManager.purchasePrint()
            .doOnTerminate(this::hideProgressLoading)
            .compose(mView.bindToLifecycle())
            .subscribe(
                new Action1<List<PurchasePrntModel>>() {
                    @Override
                    public void call(List<PurchasePrntModel> model) {
                        mView.getPurchasePrint(model);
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
                }
            );
    }
}
