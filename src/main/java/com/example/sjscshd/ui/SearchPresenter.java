/*
 * Runs three SourceManager requests for SearchActivity. Each shows a progress indicator, hides it
 * when the request ends, and ties the subscription to the view's lifecycle. upImage reports
 * success to imagePath, quarantineProve to getQuarantineProve, and shopChangeStatus only shows a
 * toast. A ResponseModel.RspException surfaces its own message, while any other error shows a
 * generic network-retry toast.
 */
package com.example.sjscshd.ui;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class SearchPresenter extends RxAppcompatActivityPresenter<SearchActivity> {

  /**
   * Data source for all three requests; supplied by Dagger through the constructor.
   */
  SourceManager mSourceManager;

  @Inject
  SearchPresenter(SourceManager sourceManager) {
    mSourceManager = sourceManager;
  }

  /**
   * 上传图片
   */
  public void upImage(String route) {
    showProgressLoading();
    mSourceManager.upImage(route)
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<UpImageModel>() {
              @Override
              public void call(UpImageModel upImageModel) {
                mView.imagePath(upImageModel);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // Server-side failures carry a message worth showing; anything else is treated as
                // a network problem.
                if(throwable instanceof ResponseModel.RspException) {
                  mView.bindCode(throwable.getMessage());
                }else {
                  Toaster.show("网络异常，请重试");
                }
              }
            });
  }

  /**
   * 合格证补录接口
   */
  public void quarantineProve(String url,String businessId) {
    showProgressLoading();
    // Submits the uploaded image URL together with the businessId that named the file.
    mSourceManager.supplementary(url,businessId)
            .doAfterTerminate(() -> hideProgressLoading())
            .doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<String>() {
              @Override
              public void call(String s) {
                mView.getQuarantineProve();
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                if (throwable instanceof ResponseModel.RspException) {
                  mView.bindCode(throwable.getMessage());
                } else {
                  Toaster.show("网络异常，请重试");
                }
              }
            });
  }

  /**
   * 店铺状态变更
   */
  public void shopChangeStatus(String shopId,String status) {
    // Success only shows a toast, because SearchActivity has already finished by the time the
    // response arrives.
    showProgressLoading();
    mSourceManager.changeStatus(shopId,status).
            doOnTerminate(() -> hideProgressLoading())
            .compose(mView.bindToLifecycle())
            .subscribe(new Action1<String>() {
              @Override
              public void call(String s) {
                Toaster.show("店铺休息中...");
              }
            },new Action1<Throwable>() {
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
