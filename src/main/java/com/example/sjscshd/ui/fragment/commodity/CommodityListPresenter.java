/*
 * Presenter for the commodity list fragment. It runs each request through SourceManager and
 * reports the results back to the view. Every method follows one pattern: call a SourceManager
 * observable, hide the progress loading when it terminates, bind it to the view's lifecycle, and
 * then either call a matching view callback on success or, on failure, toast the server's message
 * or a fixed network-error text. Only getThreeMenu keeps state across calls, a page counter, and
 * only it shows the progress loading itself.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.model.CommodityThree;
import com.example.sjscshd.model.EvaluationMenu;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class CommodityListPresenter extends RxFragmentPresenter<CommodityListFragment> {

    /**
     * The data source for every request here; it is set once by the injectable constructor.
     */
    SourceManager mSourceManager;

    /**
     * The next page for getThreeMenu. It is reset to 1 on refresh and advanced only after a
     * non-empty page, and it holds the int default 0 until the first refresh.
     */
    private int pageNum;

    @Inject
    CommodityListPresenter(SourceManager mSourceManager) {
        this.mSourceManager = mSourceManager;
    }

    /**
     * Loads the first-level menu by passing the token, the fixed values "1" and "0", and str to
     * getOneMenuCommodity, then hands the result to the view's getOneMenu.
     */
    public void getOneMenu(String str, String token) {
        // Both terminate hooks fire on success and on error, so the loading indicator is hidden
        // either way. bindToLifecycle ties the subscription to the fragment's lifecycle so that
        // callbacks stop once that lifecycle ends.
        mSourceManager.getOneMenuCommodity(token, "1", "0", str)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<EvaluationMenu>() {
                    @Override
                    public void call(EvaluationMenu order) {
                        mView.getOneMenu(order);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Server failures arrive as RspException and carry a message that is shown
                        // as is; any other throwable gets the fixed network-error text.
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }


    /**
     * Uses the same SourceManager call with the fixed value "2", str in third position and shopId
     * in fourth, and passes the result to the view's getTwoMenu.
     */
    public void getTwoMenu(String str, String token, String shopId) {
        mSourceManager.getOneMenuCommodity(token, "2", str, shopId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<EvaluationMenu>() {
                    @Override
                    public void call(EvaluationMenu order) {
                        mView.getTwoMenu(order);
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
     * Loads one page of third-level commodities for the three category ids. With refresh true, the
     * counter is reset to 1, loading is shown and the result goes to getThreeMenu; otherwise the
     * current counter is sent and the result goes to getThreeMenuFalse.
     */
    public void getThreeMenu(final boolean refresh,String firstCategory,String secondCategory,String thirdCategory) {

        if (refresh) {
            pageNum = 1;
            showProgressLoading();
        }
        // pageNum is read when the request is built and only advanced in the callback, so a second
        // call made before the first one returns sends the same page.
        mSourceManager.getThreeMenu(String.valueOf(pageNum),firstCategory,secondCategory,thirdCategory)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<CommodityThree>() {
                    @Override
                    public void call(CommodityThree three) {
                        if (refresh) {
                            mView.getThreeMenu(three);
                        } else {
                            mView.getThreeMenuFalse(three);
                        }
                        // Example: a refresh requests page 1, and a non-empty reply moves pageNum
                        // to 2, so the next non-refresh call asks for page 2. If that page is
                        // empty, pageNum stays 2 and a later call asks for page 2 again.
                        if (!ArrayUtils.isEmpty(three.rows)) {
                            pageNum++;
                        }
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
     * 库存
     */
    public void stock(List<String> stockIds, String stock, String accesstoken) {
        // Sends the stock value for the given ids. On success it calls getStock with no arguments
        // and shows a success toast through showGravity.
        mSourceManager.stock(stockIds, stock, accesstoken)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        mView.getStock();
                        Toaster.showGravity("修改成功");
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
     * Makes the same request as stock and differs only in its callback: getStockList receives the
     * stock value that was sent.
     */
    public void stockList(List<String> stockIds, String stock, String accesstoken) {
        mSourceManager.stock(stockIds, stock, accesstoken)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        // stock can be used inside the anonymous callback because the parameter is
                        // never reassigned, which makes it effectively final.
                        mView.getStockList(stock);
                        Toaster.showGravity("修改成功");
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
     * 批量修改价格
     */
    public void priceList(List<String> priceIds, String price, String accesstoken) {
        // Sends priceIds together with one price value. On success it passes that price to
        // getPriceList and shows a success toast.
        mSourceManager.priceList(priceIds, price, accesstoken)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        mView.getPriceList(price);
                        Toaster.showGravity("修改成功");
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
     * 上下架
     */
    public void shelvesList(List<String> shelvesStocks, String shelves, String accesstoken, String id) {
        // Sends the shelf status for the listed ids. On success it passes shelves and id to
        // getShelvesList; id is not sent to the server, and no success toast is shown.
        mSourceManager.shelvesList(shelvesStocks, shelves, accesstoken)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        mView.getShelvesList(shelves, id);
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
     * 单个改价
     */
    public void unitPrice(String priceId, String num, String accesstoken) {
        // Updates a single id with num; on success it calls getUnitPrice with no arguments.
        mSourceManager.unitPrice(priceId, num, accesstoken)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        mView.getUnitPrice();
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
     * 批量改价
     */
    public void unitPriceList(List<String> pricesIds, String num) {
        // Sends only the ids and num, without an access token, and on success calls
        // getUnitPriceList.
        mSourceManager.unitPriceList(pricesIds, num)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String order) {
                        mView.getUnitPriceList();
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
}
