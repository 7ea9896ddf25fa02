/*
 * Loads and acts on the shop's distribution orders for NewDistributionOrdersActivity through
 * SourceManager, with one Rx request per method. Each request is tied to the activity lifecycle
 * and shows the progress indicator while it is in flight. distributionOrder pages through orders
 * by status using pageNum, which is shared across calls: a refresh (state true) resets it to 1,
 * and later calls with state false load the next page. Results return to the view through its
 * callback methods. RspException failures show their own message and other failures show a fixed
 * retry message, except in distributeStatistics, which stays silent for them.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.DistributeStatisticsModel;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewDistributionOrdersPresenter extends RxAppcompatActivityPresenter<NewDistributionOrdersActivity> {

    /**
     * Set by the constructor; it is the only data source used here.
     */
    SourceManager mSourceManager;

    @Inject
    NewDistributionOrdersPresenter(SourceManager sourceManager){
        mSourceManager = sourceManager;

    }

    /**
     * Next page to request. It is 0 until the first refresh and advances only after a page that
     * has rows.
     */
    private int pageNum;

    /**
     * state true means refresh: the page resets to 1, the loader is shown and the result goes to
     * distributionOrderList. With false, the next page goes to distributionOrderListFalse and no
     * loader is shown.
     */
    public void distributionOrder(final boolean state, int status) {
        if (state == true) {
            pageNum = 1;
            showProgressLoading();
        }
        // Both terminate hooks hide the loader, so it is hidden on success and on error.
        // compose(bindToLifecycle) ends the subscription on the matching lifecycle event of the
        // activity.
        mSourceManager.getShopOrderDetailPage(pageNum, status).doAfterTerminate(() -> {
            hideProgressLoading();
        }).doOnTerminate(() -> {
            hideProgressLoading();
        }).compose(mView.bindToLifecycle()).subscribe(new Action1<HistoricalOrderList>() {
            @Override
            public void call(HistoricalOrderList historicalOrderListModel) {
                if (state == true) {
                    mView.distributionOrderList(historicalOrderListModel);
                } else {
                    mView.distributionOrderListFalse(historicalOrderListModel);
                }
                // pageNum moves on only when rows is non-empty, so an empty page is asked for
                // again next time. Example: a refresh loads page 1 with rows and pageNum becomes
                // 2; a load-more then returns an empty page 2, and pageNum stays 2.
                if (!ArrayUtils.isEmpty(historicalOrderListModel.rows)) {
                    pageNum++;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // RspException carries a message meant for the user; any other throwable, such as
                // a network failure, gets the fixed text.
                if (throwable instanceof ResponseModel.RspException) {
                    Toaster.show(throwable.getMessage());
                } else {
                    Toaster.show("网络异常，请重试");
                }
            }
        });
    }

    /**
     * Requests the print data for one order and passes the Print result to the view's getPrint.
     */
    public void print(String orderId) {
        showProgressLoading();
        mSourceManager.print(orderId).doAfterTerminate(() -> {
            hideProgressLoading();
        }).doOnTerminate(() -> {
            hideProgressLoading();
        }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<Print>() {
                    @Override
                    public void call(Print print) {
                        mView.getPrint(print);
                    }
                }, new Action1<Throwable>() {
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
     * Only the error path reaches the user; a successful string result is not used.
     */
    public void printingLook() {
        showProgressLoading();
        mSourceManager.usePrinting().doAfterTerminate(() -> {
            hideProgressLoading();
        }).doOnTerminate(() -> {
            hideProgressLoading();
        }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                    }
                }, new Action1<Throwable>() {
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

    /*打单*/
    public void printingTicket(final String distributeOrderId) {
        // On success the view receives the distributeOrderId that was passed in, not the response
        // string.
        showProgressLoading();
        mSourceManager.printingTicket(distributeOrderId).doAfterTerminate(() -> {
            hideProgressLoading();
        }).doOnTerminate(() -> {
            hideProgressLoading();
        }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String strig) {
                        mView.getPrintingTicket(distributeOrderId);
                    }
                }, new Action1<Throwable>() {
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
    /*获取数量*/
    public void distributeStatistics() {
        // Fetches the counts for the tab labels. A null model is skipped, so the view is never
        // called with null.
        showProgressLoading();
        mSourceManager.distributeStatistics().doAfterTerminate(() -> {
            hideProgressLoading();
        }).doOnTerminate(() -> {
            hideProgressLoading();
        }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<DistributeStatisticsModel>() {
                    @Override
                    public void call(DistributeStatisticsModel distributeStatisticsModel) {
                        if (distributeStatisticsModel!=null) {
                            mView.getDistributeStatistics(distributeStatisticsModel);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors other than RspException produce no toast here, unlike the other
                        // methods.
                        if (throwable instanceof ResponseModel.RspException) {
                           Toaster.show(throwable.getMessage());
                        }
                    }
                });

    }


}
