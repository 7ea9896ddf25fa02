/*
 * Fetches pages of fund flow records from SourceManager for FundDetailsFragment and hands each
 * result back to it. A refresh call shows the loading indicator and restarts at page 1, while a
 * load-more call reuses the stored page number. pageNum advances only after a page that has rows,
 * so a load-more repeated after an empty page asks for the same page again.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.model.FundDetails;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class FundDetailsFragmentPresenter extends RxFragmentPresenter<FundDetailsFragment> {
    SourceManager mSourceManager;
    /**
     * One counter shared by every kind, since the fragment passes its current kind on each call.
     * For example, a refresh gets page 1 with rows, pageNum becomes 2, and the next load-more
     * requests page 2.
     */
    private int pageNum;//页码

    @Inject
    FundDetailsFragmentPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    //查询资金流
    public void fundDetails(boolean isRefresh, String shopId, int kind, String startTime, String stopTime) {
        if (isRefresh) {
            showProgressLoading();
            pageNum = 1;
        }

        // The loading indicator is hidden when the request completes or fails, and bindToLifecycle
        // ties the subscription to the fragment's lifecycle.
        mSourceManager.fundDetails(shopId, String.valueOf(pageNum ), kind, startTime, stopTime)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<FundDetails>() {
                               @Override
                               public void call(FundDetails fundDetails) {
                                   if (isRefresh){
                                       mView.getFundDetails(fundDetails);
                                   }else{
                                       mView.getFundDetailsFalse(fundDetails);
                                   }

                                   // An empty later page marks the end by asking the fragment for
                                   // its footer. An empty first page instead leaves the fragment
                                   // showing its empty-result header.
                                   if (!ArrayUtils.isEmpty(fundDetails.rows)){
                                       pageNum++;
                                   }else if (!isRefresh){
                                       mView.getfooterView();
                                   }


                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors reported by the server show their own message, and any
                                // other error shows a fixed network-error message.
                                if (throwable instanceof ResponseModel.RspException) {
                                    Toaster.show(throwable.getMessage());
                                } else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        });
    }

}
