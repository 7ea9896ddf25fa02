/*
 * Drives CapitalDetailedActivity. It loads the shop list, one shop's money summary and pages of a
 * shop's money records, each through SourceManager with a progress indicator that is hidden when
 * the request ends. Results go to the view methods of the same name and are bound to the activity
 * lifecycle. A ResponseModel.RspException goes to the view's bindLoginLose with its message, and
 * other errors show a fixed network-error toast. getShopMoneyList keeps a page counter between
 * calls, so a refresh should come before any load-more.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.model.ShopMoney;
import com.example.sjscshd.model.ShopMoneyList;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class CapitalDetailedPresenter extends RxAppcompatActivityPresenter<CapitalDetailedActivity>{


    SourceManager mSourceManager;

    @Inject
    CapitalDetailedPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    /**
     *获取店铺列表
     */
    public void getShopList() {
        showProgressLoading();
        mSourceManager.getShopList()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<ShopListModel>>() {
                    @Override
                    public void call(List<ShopListModel> modelList) {
                        mView.getShopList(modelList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Response errors are routed to bindLoginLose instead of being toasted, so
                        // the view decides how to react to them.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

    public void getShopMoney(String shopId) {
        showProgressLoading();
        mSourceManager.getShopMoney(shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<ShopMoney>() {
                    @Override
                    public void call(ShopMoney shopMoney) {
                        mView.getShopMoney(shopMoney);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }

    /**
     * Next page to request. It starts at 0 until the first refresh sets it to 1, and it advances
     * only after a non-empty page.
     */
    private int pageNum;
    /**
     * If isRefresh is true, the counter resets to page 1 and the result goes to getShopMoneyList;
     * otherwise the current pageNum is requested and the result goes to getShopMoneyListFalse.
     * Example: a refresh loads page 1 and pageNum becomes 2. A load-more then fetches page 2, and
     * if that page is empty pageNum stays at 2.
     */
    public void getShopMoneyList(boolean isRefresh, String shopId) {
        if (isRefresh)
            pageNum = 1;
        showProgressLoading();
        mSourceManager.getShopMoneyList(String.valueOf(pageNum), shopId,"")
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<ShopMoneyList>>() {
                    @Override
                    public void call(List<ShopMoneyList> shopMoneyLists) {
                        if (isRefresh) {
                            mView.getShopMoneyList(shopMoneyLists);
                        } else {
                            mView.getShopMoneyListFalse(shopMoneyLists);
                        }
                        // The counter moves only after a non-empty page, and the error path never
                        // touches it. An empty or failed load therefore asks for the same page
                        // next time.
                        if (!ArrayUtils.isEmpty(shopMoneyLists)) {
                            pageNum++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            String msg = "网络异常，请重试";
                            Toaster.show(msg);
                        }
                    }
                });
    }
}
