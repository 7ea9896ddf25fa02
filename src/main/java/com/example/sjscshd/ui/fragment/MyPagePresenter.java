/*
 * Loads the data for MyPageFragment and submits print-count changes. frist starts four independent
 * SourceManager requests at once, for print count, note count, shop message and wallet. Each
 * success calls the matching fragment method. Each failure shows a response exception's message
 * via bindLoginLose, or else a network toast whose trailing digit 1 to 5 tells which request
 * failed. resetPrinting sends a new count, and on success the fragment closes its popup and shows
 * the count.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopMessage;
import com.example.sjscshd.model.Wallet;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class MyPagePresenter extends RxFragmentPresenter<MyPageFragment> {

    /**
     * Source of all remote data; set once by the injected constructor.
     */
    SourceManager mSourceManager;

    @Inject
    MyPagePresenter(SourceManager sourceManager){
        mSourceManager=sourceManager;
    }



    public void frist() {
        // One loading indicator is shown for four requests, and each stream's doOnTerminate calls
        // hideProgressLoading as that request ends.
        showProgressLoading();
        // bindToLifecycle ends each subscription with the fragment's lifecycle, so callbacks stop
        // reaching the view after it goes away.
        mSourceManager.printingLook()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String printingPrice) {
                        mView.getPrintingLook(printingPrice);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A RspException's message is shown as is; any other error shows the toast
                        // ending in 1 for this request.
                        if (throwable instanceof ResponseModel.RspException)
                            mView.bindLoginLose(throwable.getMessage());
                        else
                            Toaster.show("网络异常，请重试1");
                    }
                });
        // Note count request, reported to getNoteLook, with failure toast 2.
        mSourceManager.noteLook()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String str) {
                                   mView.getNoteLook(str);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable instanceof ResponseModel.RspException)
                                    mView.bindLoginLose(throwable.getMessage());
                                else
                                    Toaster.show("网络异常，请重试2");
                            }
                        });
        // Shop message request, reported to getShopMessge, with failure toast 3.
        mSourceManager.shopMessge()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<ShopMessage>() {
                    @Override
                    public void call(ShopMessage shopMessage) {
                        mView.getShopMessge(shopMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException)
                            mView.bindLoginLose(throwable.getMessage());
                        else
                            Toaster.show("网络异常，请重试3");
                    }
                });
        // Wallet request, reported to getWallet, with failure toast 4.
        mSourceManager.wallet()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Wallet>() {
                    @Override
                    public void call(Wallet wallet) {
                        mView.getWallet(wallet);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException)
                            mView.bindLoginLose(throwable.getMessage());
                        else
                            Toaster.show("网络异常，请重试4");
                    }
                });


    }

    public void resetPrinting(String num) {
          // num arrives as typed, since the fragment has already rejected empty text.
          showProgressLoading();
        mSourceManager.resetPrinting(num)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String resetPrinting) {
                        // The reply string is ignored; the fragment reparses the num it kept.
                        mView.getResetPrinting();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException)
                            mView.bindLoginLose(throwable.getMessage());
                        else
                            Toaster.show("网络异常，请重试5");
                    }

        });
    }
}
