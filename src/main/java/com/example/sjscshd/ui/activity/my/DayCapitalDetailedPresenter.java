/*
 * Loads one shop's fund records for a given day and hands the result back to
 * DayCapitalDetailedActivity. getShopMoneyList shows a loading indicator and requests the data
 * from SourceManager. It hides the indicator when the stream ends, then routes a non-empty list,
 * an empty one or an error to the matching view callback or toast.
 */
package com.example.sjscshd.ui.activity.my;

import android.annotation.SuppressLint;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopMoneyList;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class DayCapitalDetailedPresenter extends RxAppcompatActivityPresenter<DayCapitalDetailedActivity>{
    SourceManager mSourceManager;

    @Inject
    DayCapitalDetailedPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     * 总资金统计
     * @param shopId  商铺id
     * @param date    日期
     * */
    @SuppressLint("CheckResult")
    public void getShopMoneyList(String shopId, String date){
        showProgressLoading();
        // doOnTerminate runs on both completion and error, so the loading indicator is hidden in
        // both cases, matching showProgressLoading above.
        mSourceManager.getShopMoneyList("1", shopId, date).doOnTerminate(()->{
            hideProgressLoading();
        }).compose(mView.bindToLifecycle()).subscribe(new Action1<List<ShopMoneyList>>() {
            @Override
            public void call(List<ShopMoneyList> shopMoneyList) {
                if(!ArrayUtils.isEmpty(shopMoneyList)) {
                    mView.getShopMoneyList(shopMoneyList);
                } else {
                    // An empty result passes the requested date back, so the view can switch to
                    // that day and show zeros.
                    mView.getShopMoneyListFalse(date);
                }
            }
        }, throwable -> {
            // Errors of type RspException show their own message; any other failure shows a
            // generic network-retry message.
            if(throwable instanceof ResponseModel.RspException) {
                Toaster.show(throwable.getMessage());
            } else {
                Toaster.show("网络异常，请重试");
            }
        });
    }
}
