/*
 * Runs the shop-settings requests for ShopSetUpActivity through SourceManager. shopMessge loads
 * the shop and passes it to getShopMessge, while setShopMessage, abnormalSms and orderSms send
 * settings. Each method shows the progress indicator, hides it through doOnTerminate on success or
 * error, and ties the subscription to the activity with bindToLifecycle. A failure shows the
 * RspException message, or a fixed network-retry toast for any other throwable. Only
 * setShopMessage finishes the activity on success; the two SMS calls only show a toast.
 */
package com.example.sjscshd.ui.activity.my;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.ShopMessage;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class ShopSetUpPresenter extends RxAppcompatActivityPresenter<ShopSetUpActivity> {
    SourceManager mSourceManager;

    @Inject
    ShopSetUpPresenter(SourceManager sourceManager) {
        this.mSourceManager=sourceManager;
    }
    /**
     * 获取店铺信息
     */
    public void shopMessge(){
        // The activity calls this once from onViewCreated, and the indicator stays up until the
        // request ends.
        showProgressLoading();
        mSourceManager.shopMessge()
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<ShopMessage>() {
                    @Override
                    public void call(ShopMessage o) {
                        // The view fills its widgets and builds its weekday list from this object.
                        mView.getShopMessge(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // RspException carries a message from the response, which is shown
                        // verbatim. Other throwables, such as connection failures, get the generic
                        // text.
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * 设置店铺信息
     */
    public void setShopMessage(String s,String t){
        // s is the comma-separated list of selected weekday ids and t the description text, both
        // built by submitClick.
        showProgressLoading();
        mSourceManager.setShopMessage(s,t)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        Toaster.show("设置成功");
                        // Finishing closes the settings screen once the shop message has been
                        // saved.
                        mView.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * 异常订单短信提醒
     */
    public void abnormalSms(String s,String t){
        // s is "0" for on or "1" for off, and t is the shopSms id, as passed from submitClick.
        showProgressLoading();
        mSourceManager.abnormalSms(s,t)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        Toaster.show("设置成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }

    /**
     * 订单短信提醒
     */
    public void orderSms(String s,String t,String shopId){
        showProgressLoading();
        // s is the on/off flag ("0" is on), t is the reminder count and shopId is the shopSms id.
        // When the switch is off, submitClick sends "1" for both s and t.
        mSourceManager.orderSms(s,t,shopId)
                .doOnTerminate(() -> hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        Toaster.show("设置成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof ResponseModel.RspException){
                            Toaster.show(throwable.getMessage());
                        }else {
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
