/*
 * Presenter for the home page fragment: each public method asks SourceManager for one kind of shop
 * data and hands the result to a matching callback on the view. Every request is bound to the
 * view's lifecycle through bindToLifecycle, so mView must be attached before any method is called.
 * Most subscriptions share one error rule: a ResponseModel.RspException goes to bindLoginLose with
 * its message, and any other failure shows a network-error toast. The progress indicator is shown
 * only by frist, getShopIndexStatistic and shopChangeStatus, but every request except
 * appCheckUpdate hides it when it terminates.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.model.AppCheckUpdate;
import com.example.sjscshd.model.BusinessLicenseExpirationTime;
import com.example.sjscshd.model.DialogException;
import com.example.sjscshd.model.Evaluation;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.HomeDialog;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.InformationCenter;
import com.example.sjscshd.model.Notice;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopIndexStatistic;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.model.UserMessge;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The presenter caches nothing itself; each call subscribes anew to what SourceManager returns.
 */
public class HomePagePresenter extends RxFragmentPresenter<HomePageFragment> {

    /**
     * The data source for every request; it is set once in the constructor.
     */
    SourceManager mSourceManager;

    /**
     * Dagger builds this through HomePagePresenter_Factory; being package-private, only code in
     * this package can call it directly.
     */
    @Inject
    HomePagePresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    /**
     * Starts three independent requests after a single showProgressLoading: the login user for the
     * given openid, the home notice, and the information list. They finish in no set order, and
     * each hides the progress when it ends, so the indicator can vanish while others still run.
     * Only a successful login chains getShopList; a failed login leaves the notice and information
     * requests running.
     */
    public void frist(String qQOpenid) {
        showProgressLoading();

        // doOnTerminate sits before compose, so when the lifecycle ends the stream is cut without
        // terminating, and this request then does not hide the progress.
        mSourceManager.getLoginUser(qQOpenid)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<UserMessge>() {
                    @Override
                    public void call(UserMessge userMessge) {
                        // Loading the shop list waits for a successful login; the user object
                        // itself is not passed on.
                        getShopList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An RspException's message goes to bindLoginLose; every other throwable
                        // only shows a toast, and the view gets no callback for it.
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
        // The notice request does not wait for login; it runs alongside it, and its result goes
        // straight to getNotice.
        mSourceManager.getNoticeHome()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Notice>() {
                    @Override
                    public void call(Notice notice) {
                        mView.getNotice(notice);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
        // Both codes travel in one request, so a single getInformation callback receives the
        // entries for both.
        List<String> codes = new ArrayList<>();
        codes.add("MERCHANT_ARTICLES");
        codes.add("MERCHANT_REGISTER");
        mSourceManager.getInformation(codes)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<Information>>() {
                    @Override
                    public void call(List<Information> informations) {
                        mView.getInformation(informations);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });

    }

    /**
     * Fetches three counts for one shop in parallel, each with its own filter argument, and
     * reports only the total field of each response. No progress is shown here, yet each request
     * still calls hideProgressLoading when it ends, which can hide an indicator started by another
     * method.
     */
    public void getNum(String exceptionArg, String serviceArg, String evaluateArg, String shopId) {
        mSourceManager.hasExceptionNum(exceptionArg, shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<HistoricalOrderList>() {
                    @Override
                    public void call(HistoricalOrderList number) {
                        mView.gethasExceptionNum(number.total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
        // Independent of the exception count above; the two can arrive at the view in either
        // order.
        mSourceManager.hasServiceListNum(serviceArg, shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<HistoricalOrderList>() {
                    @Override
                    public void call(HistoricalOrderList historicalOrderList) {
                        mView.getHasServiceListNum(historicalOrderList.total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
        // evaluateNum emits an Evaluation rather than a HistoricalOrderList, but again only total
        // reaches the view.
        mSourceManager.evaluateNum(evaluateArg, shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<Evaluation>() {
                    @Override
                    public void call(Evaluation evaluation) {
                        mView.getEvaluateNum(evaluation.total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });

    }

    /**
     * Called directly or from frist after a successful login. It shows no progress itself; when
     * chained from frist, its termination hides the indicator that frist showed.
     */
    public void getShopList() {
        mSourceManager.getShopList()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<ShopListModel>>() {
                    @Override
                    public void call(List<ShopListModel> shopListModels) {
                        mView.getShopList(shopListModels);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Shows progress, then forwards the statistics object for the given shop id unchanged to the
     * view.
     */
    public void getShopIndexStatistic(String id) {
        showProgressLoading();

        mSourceManager.getShopIndexStatistic(id)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<ShopIndexStatistic>() {
                    @Override
                    public void call(ShopIndexStatistic shopIndexStatistic) {
                        mView.getShopIndexStatistic(shopIndexStatistic);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Sends the new status for the shop and passes the string the call emits, not the requested
     * status, to the view.
     */
    public void shopChangeStatus(String shopId, String status) {
        showProgressLoading();

        // hideProgressLoading runs on both success and error, so the indicator shown above clears
        // either way, unless the lifecycle ends first.
        mSourceManager.changeStatus(shopId, status)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.shopChangeStatus(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Unlike most methods here it takes no shop id; the view gets the HomeDialog as emitted.
     */
    public void dialogCommodityCount() {

        mSourceManager.dialogCommodityCount()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<HomeDialog>() {
                    @Override
                    public void call(HomeDialog homeDialog) {
                        mView.getDialogCommodityCount(homeDialog);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * The list of DialogException entries is forwarded as is, an empty one included, so the view
     * decides what to show for none.
     */
    public void dialogexception(String shopId) {

        mSourceManager.dialogexception(shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<DialogException>>() {
                    @Override
                    public void call(List<DialogException> dialogExceptions) {
                        mView.getDialogexception(dialogExceptions);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Forwards the InformationCenter for the shop unchanged; nothing is filtered here.
     */
    public void sellOut(String shopId) {

        mSourceManager.sellOut(shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<InformationCenter>() {
                    @Override
                    public void call(InformationCenter informationCenter) {
                        mView.getSellOut(informationCenter);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Only id is sent; kind never reaches SourceManager and is handed back to getReadSellOut
     * together with id once the call succeeds. The emitted string is ignored, and on failure
     * getReadSellOut is not called.
     */
    public void readSellOut(String id, String kind) {

        mSourceManager.readSellOut(id)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getReadSellOut(id, kind);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    public void businessLicenseExpirationTime() {

        mSourceManager.businessLicenseExpirationTime()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<BusinessLicenseExpirationTime>() {
                    @Override
                    public void call(BusinessLicenseExpirationTime businessLicenseExpirationTime) {
                        // A null emission is skipped, so getBusinessLicenseExpirationTime only
                        // ever receives a non-null object.
                        if (businessLicenseExpirationTime != null) {
                            mView.getBusinessLicenseExpirationTime(businessLicenseExpirationTime);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * The emitted value is ignored; only failures reach the view, through the shared error rule.
     */
    public void changeCId(String shopId) {
        mSourceManager.changeCId(shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String type) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException) {
                            mView.bindLoginLose(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });

    }

    /**
     * The one request with its own handling: it neither shows nor hides progress, and both
     * terminate actions do nothing.
     */
    public void appCheckUpdate(String update) {
        mSourceManager.appCheckUpdate(update)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                }).compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<AppCheckUpdate>>() {
                    @Override
                    public void call(List<AppCheckUpdate> appCheckUpdate) {
                        // The list is passed on whole, including when it is empty.
                        mView.appCheckUpdate(appCheckUpdate);
                    }
                }, new Action1<Throwable>() {
                    // Errors here produce neither a toast nor a bindLoginLose call, so the view
                    // hears nothing on failure.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

}
