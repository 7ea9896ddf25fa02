/*
 * Loads the shop list for SwitchShopActivity. getShopList shows a progress indicator and
 * subscribes to SourceManager's shop-list stream, bound to the activity lifecycle. On success it
 * passes the list to the view. Failures split two ways: a ResponseModel.RspException's message
 * goes to the view, and any other error shows a fixed toast.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SwitchShopPresenter extends RxAppcompatActivityPresenter<SwitchShopActivity> {

    @Inject
    SwitchShopPresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    SourceManager mSourceManager;

    public void getShopList() {
        showProgressLoading();
        // doOnTerminate hides the indicator whether the stream completes or errors.
        // bindToLifecycle ties the subscription to the activity, so callbacks stop once that
        // binding ends.
        mSourceManager.getShopList().doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<ShopListModel>>() {
                    @Override
                    public void call(List<ShopListModel> shopList) {
                        mView.getShopList(shopList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a ResponseModel.RspException has its own message shown, through
                        // bindLoginLose; every other throwable gets the fixed toast text.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
