/*
 * Fetches the two pieces of order-page data from SourceManager and pushes them into
 * OrderPageFragment. Each method shows a progress indicator, subscribes to the source call tied to
 * the fragment's lifecycle, and on success calls the view's update method. Errors become a toast:
 * the server message for ResponseModel.RspException, and a fixed network-error text otherwise. The
 * fragment calls both methods from onResume, so mView must already be attached.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.model.OrderModel;
import com.example.sjscshd.model.PurchaseHint;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class OrderPagePresenter extends RxFragmentPresenter<OrderPageFragment> {

    SourceManager mSourceManager;

    @Inject
    OrderPagePresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void orderCount() {
        showProgressLoading();
        mSourceManager.orderCount()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<OrderModel>() {
                            @Override
                            public void call(OrderModel orderModel) {
                                mView.getOrderCount(orderModel);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Server-side rejections carry a readable message and go through
                                // the view's bindCode. Anything else, such as a connection
                                // failure, gets the generic 网络异常 text.
                                if (throwable instanceof ResponseModel.RspException) {
                                    mView.bindCode(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        }
                );
    }

    public void purchase() {
        showProgressLoading();
        mSourceManager.purchase()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<PurchaseHint>() {
                            @Override
                            public void call(PurchaseHint purchaseHint) {
                                // A null hint is ignored, which leaves the purchase tile at its
                                // previous visibility.
                                if (purchaseHint != null) {
                                    mView.getPurchase(purchaseHint);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable instanceof ResponseModel.RspException) {
                                    mView.bindCode(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试1");
                                }
                            }
                        }
                );
    }

}
