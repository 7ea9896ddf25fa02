/*
 * Loads today's orders page by page for TodayOrderActivity under three sort orders, and fetches
 * the day's total money. Each sort order keeps its own page counter, so switching orders keeps the
 * other orders' positions. todayOrderList copies the chosen counter into pageNum, requests that
 * page, hands the rows to the view and advances the counter only when rows came back. Both
 * requests hide the loading indicator when the stream ends and are bound to the view lifecycle. An
 * RspException message goes to bindCode, and other errors go to a toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.TodayOrder;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class TodayOrderPresenter extends RxAppcompatActivityPresenter<TodayOrderActivity> {

    SourceManager mSourceManager;

    /**
     * Working copy of the counter for the current request. Types 0 to 2 overwrite it on every
     * call; any other type leaves it at its previous value.
     */
    private int pageNum;
    /**
     * Counters by orderByType: 0 uses default_pageNum, 1 uses money_pageNum and 2 uses
     * num_pageNum. Each holds the next page to request for that order.
     */
    private int default_pageNum;/**当前页*/
    private int num_pageNum;/**当前页*/
    private int money_pageNum;/**当前页*/

    @Inject
    TodayOrderPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void todayOrderList(boolean refresh,int orderByType){
        // A refresh resets only the counter of the requested order; the other two keep their
        // positions.
        if(refresh){
            showProgressLoading();
            switch (orderByType){
                case 0:
                    default_pageNum = 1;
                    break;
                case 1:
                    money_pageNum = 1;
                    break;
                case 2:
                    num_pageNum = 1;
                    break;
            }
        }
        switch (orderByType){
            case 0:
                pageNum = default_pageNum;
                break;
            case 1:
                pageNum = money_pageNum;
                break;
            case 2:
                pageNum = num_pageNum;
                break;
        }

        // Example: a refresh with orderByType 1 sets money_pageNum and pageNum to 1 and requests
        // page 1. If rows come back, money_pageNum becomes 2, and a later non-refresh call with
        // type 1 requests page 2.
        mSourceManager.todayOrderList(orderByType,pageNum)
                .doAfterTerminate(()->hideProgressLoading())
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<TodayOrder>() {
                    @Override
                    public void call(TodayOrder todayOrder) {
                        // orderByType is passed along so the view knows which sorted list the rows
                        // belong to. Refresh results go to detaiList and later pages to
                        // detaiListFalse.
                        if(refresh){
                            mView.detaiList(todayOrder.rows, orderByType);
                        }else{
                            mView.detaiListFalse(todayOrder.rows, orderByType);
                        }
                        // When ArrayUtils.isEmpty reports the rows empty, the counter stays put
                        // and the next load asks for the same page again. A type outside 0 to 2
                        // advances no counter.
                        switch (orderByType){
                            case 0:
                                if(!ArrayUtils.isEmpty(todayOrder.rows)) {
                                    default_pageNum++;
                                }
                                break;
                            case 1:
                                if(!ArrayUtils.isEmpty(todayOrder.rows)) {
                                    money_pageNum++;
                                }
                                break;
                            case 2:
                                if(!ArrayUtils.isEmpty(todayOrder.rows)) {
                                    num_pageNum++;
                                }
                                break;
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else{
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Always shows the loading indicator, then passes the total from SourceManager straight to the
     * view's todayOrderAllMoney. Errors are handled the same way as in todayOrderList.
     */
    public void todayOrderAllMoney(){
        showProgressLoading();
        mSourceManager.todayOrderAllMoney()
                .doAfterTerminate(()->hideProgressLoading())
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Double>() {
                    @Override
                    public void call(Double money) {
                        mView.todayOrderAllMoney(money);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else{
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
