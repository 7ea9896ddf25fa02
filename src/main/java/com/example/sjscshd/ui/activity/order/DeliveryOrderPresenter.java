/*
 * Pages through the delivery list for DeliveryOrderActivity. deliveryList(true) shows a loading
 * indicator, restarts at page 1 and sends the result to getDeliveryList; deliveryList(false)
 * fetches the current pageNum and sends the result to getDeliveryListFalse. pageNum advances only
 * after a page with rows, and errors go to bindCode or a network toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.DeliveryOrder;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class DeliveryOrderPresenter extends RxAppcompatActivityPresenter<DeliveryOrderActivity> {

    /**
     * The next page to request; it is 0 until the first deliveryList(true) sets it to 1.
     */
    private int pageNum;


    SourceManager mSourceManager;

    @Inject
    DeliveryOrderPresenter(SourceManager sourceManager) {
        mSourceManager=sourceManager;
    }

    public void deliveryList(boolean b) {
        // Only a refresh shows the loading indicator and resets paging.
        if (b)
        {
            showProgressLoading();
            pageNum= 1;
        }
        mSourceManager.deliveryList(String.valueOf(pageNum)).doAfterTerminate(()->hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(
                        new Action1<DeliveryOrder>() {
                            @Override
                            public void call(DeliveryOrder deliveryOrder) {
                                // b picks the view callback: true means replace the list, false
                                // means a further page.
                                if (b) {
                                    mView.getDeliveryList(deliveryOrder);
                                }else {
                                    mView.getDeliveryListFalse(deliveryOrder);
                                }
                                // Example: a refresh loads page 1, which has rows, so pageNum
                                // becomes 2 and the next load-more asks for 2. If page 2 is empty,
                                // pageNum stays at 2 and the next load-more asks for 2 again.
                                if (!ArrayUtils.isEmpty(deliveryOrder.rows)){
                                    pageNum++ ;
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Same error split as the detail presenter: RspException messages
                                // go to bindCode, and everything else gets the network toast.
                                if (throwable instanceof ResponseModel.RspException) {
                                    mView.bindCode(throwable.getMessage());
                                }else {
                                    Toaster.show("网络异常，请重试");
                                }
                            }
                        }
                );
    }
}
