/*
 * Presenter for the distribution-order screen. Each public method starts one SourceManager
 * request, shows a progress indicator, binds the stream to the view's lifecycle and hands the
 * result to a callback on mView. The two order-list methods share the pageNum counter, which only
 * moves forward after a page with rows arrives, so the next call that does not reset asks for the
 * following page. A ResponseModel.RspException passes its message to mView.bindCode, and any other
 * throwable shows a fixed toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.up.HistoricalOrderRequest;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class DistributionOrdersPresenter extends RxAppcompatActivityPresenter<DistributionOrdersActivity> {
   SourceManager mSourceManager;
    /**
     * Page number to request next. It is 0 until a reset sets it to 1, and distributionOrder and
     * distributionOrderPrint both use it, so a print load also resets the list's paging.
     */
    private int pageNum;

    @Inject
    DistributionOrdersPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    // b: reload from the first page, otherwise load the next page
    public void distributionOrder(boolean b, HistoricalOrderRequest request) {
        // Only a reset restarts paging and shows the progress indicator; a next-page load runs
        // without one, though the terminate hooks still hide it.
        if (b) {
            pageNum = 1;
            showProgressLoading();
        }
        // The page number is read when the call is made and only increases when the result
        // arrives, so two next-page calls made before a response both request the same page.
        mSourceManager.distributionOrder1(request, pageNum)
                .doAfterTerminate(() -> {
                    // Runs once the stream completes or errors, so the indicator is cleared on
                    // both outcomes.
                    hideProgressLoading();
                })
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<HistoricalOrderList>() {
                    @Override
                    public void call(HistoricalOrderList orderList) {
                        // A reset result replaces the list through distributionOrderList; a
                        // next-page result goes to distributionOrderListFalse.
                        if (b) {
                            mView.distributionOrderList(orderList);
                        }
                        else{
                            mView.distributionOrderListFalse(orderList);

                        }

                        // For example, a reset sets pageNum to 1 and a page with rows moves it to
                        // 2. An empty page leaves it at 2, so the next call asks for the same page
                        // again.
                        if (!ArrayUtils.isEmpty(orderList.rows)) {
                            pageNum++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A server-reported error arrives as RspException and its message goes to
                        // the view; every other throwable gets the generic toast.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        }
                        else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
    /**
     * Always loads page 1 with the given request and passes it to distributionOrderListPrint. It
     * still moves pageNum forward on a non-empty page, so a later distributionOrder(false, ...)
     * continues from page 2.
     */
    public void distributionOrderPrint(HistoricalOrderRequest request) {
         pageNum=1;
            showProgressLoading();
        mSourceManager.distributionOrder1(request, pageNum)
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<HistoricalOrderList>() {
                    @Override
                    public void call(HistoricalOrderList orderList) {
                         mView.distributionOrderListPrint(orderList);
                        if (!ArrayUtils.isEmpty(orderList.rows)) {
                            pageNum++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        }
                        else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    //打印模板
    public void print(String string) {
        showProgressLoading();
        // The string goes to SourceManager.print unchanged, and on success the view gets the
        // returned Print model.
        mSourceManager.print(string)
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Print>() {
                    @Override
                    public void call(Print print) {
                        mView.getPrint(print);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        }
                        else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    //查看打印机
    public void printingLook() {
        showProgressLoading();
        // Asks for the printer state through usePrinting and passes the raw string result to
        // getPrintingLook without parsing it.
        mSourceManager.usePrinting()
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getPrintingLook(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        }
                        else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    //打印
    public void printingTicket(String distributeOrderId) {
        showProgressLoading();
        mSourceManager.printingTicket(distributeOrderId)
                .doAfterTerminate(() -> {
                    hideProgressLoading();
                })
                .doOnTerminate(() -> {
                    hideProgressLoading();
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The response string is ignored; the view is told which order id was
                        // printed, using the argument captured from the outer call.
                        mView.getPrintingTicket(distributeOrderId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindCode(throwable.getMessage());
                        }
                        else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
