/*
 * Connects the commodity-editing activity to SourceManager. Each public method starts a request,
 * ties it to the activity's lifecycle through compose, and hands the result to a matching mView
 * callback. When a request fails with ResponseModel.RspException, its own message is shown in a
 * toast. Any other error shows one fixed network-retry message. mView is read while each chain is
 * built, so a view must already be attached when a method is called.
 */
package com.example.sjscshd.ui.activity.commodity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ChangeCommodity;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChangeOtherCommodityPresenter extends RxAppcompatActivityPresenter<ChangeOtherCommodityActivity> {
    /**
     * Set once by the injected constructor and shared by all three request methods.
     */
    SourceManager mSourceManager;

    @Inject
    ChangeOtherCommodityPresenter(SourceManager sourceManager) {this.mSourceManager = sourceManager;}

    /**
     * Loads the details of one commodity by goods_id and passes them to the view. The progress
     * indicator opens before the request and closes once the stream terminates.
     */
    public void commodityMessage(String goods_id) {
        showProgressLoading();
                    mSourceManager.commodityMessage(goods_id)
                    .doAfterTerminate(() -> {
                        hideProgressLoading();
                    })
                    .doOnTerminate(() -> hideProgressLoading())
                    .compose(mView.bindToLifecycle())
                    .subscribe(new Action1<ChangeCommodity>() {
                                   @Override
                                   public void call(ChangeCommodity changeCommodity) {
                                      // The ChangeCommodity model is handed to the view unchanged;
                                      // any filling of the form happens there.
                                      mView.getCommodityMessage(changeCommodity);

                                   }
                               },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors reported by the server arrive as RspException and carry a
                                // readable message; everything else is treated as a connection
                                // problem.
                                if (throwable instanceof ResponseModel.RspException) {
                                    Toaster.show(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        });
    }

    /**
     * Sends the six strings unchanged to SourceManager.editSaleRule. The String result is ignored,
     * and on success the view is only told that the edit finished.
     */
    public void editSaleRule(String goods_id, String type, String retail_price, String integral, String give_integral, String rank_rule) {
        mSourceManager.editSaleRule(goods_id, type, retail_price, integral, give_integral, rank_rule)
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String string) {
                                   mView.getEditSaleRule();
                               }
                           },
                        new Action1<Throwable>() {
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

    /**
     * Asks for the type of the given goods_id and forwards the returned string to mView.checkType.
     */
    public void checkType(String goods_id){
        mSourceManager.checkType(goods_id)
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String string ) {
                                   mView.checkType(string);
                               }
                           },
                        new Action1<Throwable>() {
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
