/*
 * Runs the two network steps of delivery confirmation for TakePhotoActivity. upImage sends a saved
 * photo file and passes the returned UpImageModel to the view's imagePath, which calls
 * confirmDelivery with the location and image URL. Success there calls the view's
 * getConfirmDelivery. Both requests show a loader and are bound to the activity lifecycle. On
 * failure they toast a message and set TakePhotoActivity.upBoolen back to true so the upload can
 * be retried.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class TakePhotoPresenter extends RxAppcompatActivityPresenter<TakePhotoActivity> {

    SourceManager mSourceManager;
    @Inject
    TakePhotoPresenter(SourceManager mSourceManager){
        this.mSourceManager=mSourceManager;
    }

    //上传图片
    public void upImage(String path) {
        showProgressLoading();
        mSourceManager.upImage(path)
            .doAfterTerminate(this::hideProgressLoading)
            .doOnTerminate(this::hideProgressLoading)
            .compose(mView.bindToLifecycle())
            .subscribe(
                new Action1<UpImageModel>() {
                    @Override
                    public void call(UpImageModel model) {
                        mView.imagePath(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A ResponseModel.RspException carries a server message that is shown as
                        // is; any other error is reported as a network failure.
                        if (throwable instanceof ResponseModel.RspException) {
                            Toaster.show(throwable.getMessage());
                        } else {
                            Toaster.show("网络异常，请重试");
                        }
                        // Resetting the static guard re-opens the upload path in photoClick after
                        // a failed upload.
                        TakePhotoActivity.upBoolen = true;
                    }
                }
            );
    }

    //上传地址，确认送达
    public void confirmDelivery(String address, String addressLatitude,String addressLongitude,
                                String url, String distributeOrderId) {
        showProgressLoading();
        mSourceManager.confirmDelivery( address,  addressLatitude, addressLongitude,
                 url,  distributeOrderId)
               .doAfterTerminate(this::hideProgressLoading)
                .doOnTerminate(this::hideProgressLoading)
                .compose(mView.bindToLifecycle())
                .subscribe(
                    new Action1<String>() {
                        @Override
                        public void call(String model) {
                            // getConfirmDelivery restarts the camera preview, clears the upload
                            // guard and finishes the activity in favour of DeliveryOrderActivity.
                            mView.getConfirmDelivery();
                            Toaster.show("确认送达");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable instanceof ResponseModel.RspException) {
                                Toaster.show(throwable.getMessage());
                            } else {
                                Toaster.show("网络异常，请重试");
                            }
                            TakePhotoActivity.upBoolen = true;
                        }
                    }
                );
    }
}
