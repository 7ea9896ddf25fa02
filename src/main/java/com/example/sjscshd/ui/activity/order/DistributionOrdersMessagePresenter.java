/*
 * Drives the distribution order detail screen. Each public method shows a progress indicator,
 * makes one SourceManager request and hands the result to a matching callback on the activity.
 * Every request is bound to the activity lifecycle and hides the indicator when it ends. Failures
 * are split the same way everywhere: a ResponseModel.RspException passes its message to bindCode,
 * and any other throwable shows a network-error toast. The out-of-stock, finish and check requests
 * reload the order details after a failure, so the screen is redrawn from server state.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.DistributionCheck;
import com.example.sjscshd.model.DistributionMessage;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.model.ZxingLook;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class DistributionOrdersMessagePresenter extends RxAppcompatActivityPresenter<DistributionOrdersMessageActivity>{

    /**
     * Data source for every request below; it is set once by the constructor and not reassigned in
     * this class.
     */
    SourceManager mSourceManager;

    @Inject
    DistributionOrdersMessagePresenter(SourceManager sourceManager) {
        this.mSourceManager=sourceManager;
    }

/**
 * Loads one distribution's details and delivers them to getDistributionMessage. Several methods
 * below call this again after a failure, which makes it the screen's refresh path.
 */
public void distributionOrderMessage(String distributionNumber){
    showProgressLoading();
    // Both terminate hooks hide the indicator, so it is cleared whether the request completes or
    // errors.
    mSourceManager.distributionOrderMessage(distributionNumber)
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.<DistributionMessage>bindToLifecycle())
            .subscribe(new Action1<DistributionMessage>() {
                @Override
                public void call(DistributionMessage model) {
                    mView.getDistributionMessage(model);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Rejections that the server reports carry a message for bindCode; any other
                    // throwable is reported only as a network error.
                    if (throwable instanceof ResponseModel.RspException){
                        mView.bindCode(throwable.getMessage());
                    }else {
                        Toaster.show("网络异常，请重试");
                    }
                }
            });
}

    /**
     * Reports a sub-order as out of stock with a reason. On success the view is told which
     * sub-order changed, without a reload. On failure the whole distribution is reloaded after the
     * error is shown.
     */
    public void outOfStock(String distributionNumber,String mOrderSubId,String shortageReason){
        showProgressLoading();
        mSourceManager.outOfStockNew(distributionNumber,mOrderSubId,shortageReason)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getOutOfStock(mOrderSubId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                        // The reload starts after the error is reported and opens a second request
                        // with its own progress indicator. Without it, the list could still show
                        // the state from before the failed change.
                        distributionOrderMessage(distributionNumber);
                    }
                });
    }

    /**
     * Marks one sub-order of a distribution as finished. Success passes both ids back to
     * getDistributionFinish, and failure reloads the distribution as outOfStock does.
     */
    public void distributionFinish(String distributionNumber,String mOrderSubId){
        showProgressLoading();
        mSourceManager.distributionFinish(distributionNumber,mOrderSubId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getDistributionFinish(distributionNumber, mOrderSubId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                        distributionOrderMessage(distributionNumber);
                    }
                });
    }

    /**
     * Submits a weight for a sub-order. The response string is ignored, because getGrossWeight
     * takes no arguments, and a failure does not trigger a reload.
     */
    public void grossWeight(String orderSubId,String orderWeight){
        showProgressLoading();
        mSourceManager.grossWeight(orderSubId,orderWeight)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getGrossWeight();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Queries printing use and passes the raw response string to getPrintingLook, which decides
     * what it means.
     */
    public void printingLook(){
        showProgressLoading();
        mSourceManager.usePrinting()
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getPrintingLook(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Only distributionNumber and mOrderId are sent. entityId is captured by the success lambda
     * and handed back with the result, so the callback gets it along with the check. A failure
     * reloads the distribution.
     */
    public void DistributionCheck(String distributionNumber,String mOrderId,String entityId){
        showProgressLoading();
        mSourceManager.DistributionCheck(distributionNumber,mOrderId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<DistributionCheck>bindToLifecycle())
                .subscribe(new Action1<DistributionCheck>() {
                    @Override
                    public void call(DistributionCheck distributionCheck) {
                        mView.getDistributionCheck(distributionCheck, mOrderId, entityId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                        distributionOrderMessage(distributionNumber);
                    }
                });
    }

    /**
     * Attaches an image url to a sub-order. On success only the no-argument getQuarantineProve is
     * called, and a failure does not reload.
     */
    public void quarantineProve(String url,String mOrderSubId){
        showProgressLoading();
        mSourceManager.quarantineProve(url,mOrderSubId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getQuarantineProve();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Passes headImgUrl to the source's upImage and gives the returned UpImageModel to imagePath.
     */
    public void upImage(String headImgUrl){
        showProgressLoading();
        mSourceManager.upImage(headImgUrl)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<UpImageModel>bindToLifecycle())
                .subscribe(new Action1<UpImageModel>() {
                    @Override
                    public void call(UpImageModel upImageModel) {
                        mView.imagePath(upImageModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Sends the message text through the source's print call and passes the returned Print object
     * to getPrint.
     */
    public void print(String message){
        showProgressLoading();
        mSourceManager.print(message)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<Print>bindToLifecycle())
                .subscribe(new Action1<Print>() {
                    @Override
                    public void call(Print print) {
                        mView.getPrint(print);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }


    /**
     * Keyed by shippingId, this hands the response string unchanged to the view method of the same
     * name.
     */
    public void getGine(String shippingId){
        showProgressLoading();
        mSourceManager.getGine(shippingId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getGine(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * Same flow as getGine but for the ignore request, including no reload on failure.
     */
    public void getIgnore(String shippingId){
        showProgressLoading();
        mSourceManager.getIgnore(shippingId)
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<String>bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.getIgnore(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

/**
 * On success the view gets back the distributionNumber that was sent, not the response string.
 */
public void printingTicket(String distributionNumber){
    showProgressLoading();
    mSourceManager.printingTicket(distributionNumber)
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.<String>bindToLifecycle())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    mView.getPrintingTicket(distributionNumber);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof ResponseModel.RspException){
                        mView.bindCode(throwable.getMessage());
                    }else {
                        Toaster.show("网络异常，请重试");
                    }
                }
            });
}

    //    判断条形码是否启用
    public void zxingLook(){
        showProgressLoading();
        mSourceManager.zxingLook()
                .doAfterTerminate(() -> hideProgressLoading())
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.<ZxingLook>bindToLifecycle())
                .subscribe(new Action1<ZxingLook>() {
                    @Override
                    public void call(ZxingLook zxingLook) {
                        // Enabled is decided by presence alone: any non-null ZxingLook counts as
                        // true whatever its fields hold, and a null item gives false.
                        boolean look;
                        if (zxingLook!=null){
                            look=true;
                        }else {
                            look=false;
                        }
                        mView.getzxingLook(look);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ResponseModel.RspException){
                            mView.bindCode(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

}
