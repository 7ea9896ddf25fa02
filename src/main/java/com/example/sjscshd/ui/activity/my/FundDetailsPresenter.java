/*
 * Loads the shop list for FundDetailsActivity. getShopList shows a loading indicator and
 * subscribes to SourceManager's shop-list stream, bound to the activity lifecycle. It then hands
 * either the list or the error back to the view.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FundDetailsPresenter extends RxAppcompatActivityPresenter<FundDetailsActivity> {


    SourceManager mSourceManager;

    @Inject
    FundDetailsPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void getShopList() {
        showProgressLoading();
       // doOnTerminate clears the indicator whether the stream completes or fails. compose ties
       // the subscription to the activity lifecycle so results stop reaching a finished view.
       mSourceManager.getShopList().doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<List<ShopListModel>>() {
                            @Override
                            public void call(List<ShopListModel> rspModel) {
                                mView.getShopList(rspModel);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A server response error goes to bindLoginLose with its message.
                                // Any other throwable is treated as a network failure and shown as
                                // a fixed toast.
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
