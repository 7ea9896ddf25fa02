/*
 * Presenter for the information center screen: getNotice fetches notices once, and information
 * fetches one page of items, using the page counter state shared between calls. Both bind the
 * request to the activity lifecycle and send results to the activity, with server errors going to
 * bindCode and other errors to a retry toast.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.InformationCenter;
import com.example.sjscshd.model.Notice;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * * @Description  信息中心
 */
public class InformationCenterPresenter extends RxAppcompatActivityPresenter<InformationCenterActivity> {
   SourceManager mSourceManager;
   /**
    * Page counter sent as a string; only a first-page request resets it to 1.
    */
   private int state;

  @Inject InformationCenterPresenter(SourceManager mSourceManager){
    this.mSourceManager = mSourceManager;
  }

  public void getNotice() {
    mSourceManager.getNotice("1")
        .doOnTerminate(() -> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<Notice>() {
          @Override public void call(Notice notice) {
            mView.getNotice(notice);

          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (throwable instanceof ResponseModel.RspException) {
              mView.bindCode(throwable.getMessage());
            }else {
              Toaster.show("网络异常，请重试");
            }

          }
        })
    ;
  }
  /**
   * With type true, state becomes 1, loading shows and the result goes to getInformation; with
   * false, state is sent as is and the result goes to getInformation1. Example: the first page
   * returns items, state becomes 2 and the next pull-up asks for "2"; an empty page leaves state
   * unchanged.
   */
  public void information(final boolean type) {
    if (type){
      state=1;
      showProgressLoading();
    }

    mSourceManager.informationPage(String.valueOf(state))
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(() -> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<InformationCenter>() {
          @Override public void call(InformationCenter informationCenter) {
            if (type){
              mView.getInformation(informationCenter.list);
            }else {
              mView.getInformation1(informationCenter.list);
            }
            if(!ArrayUtils.isEmpty(informationCenter.list)){
              state++;
            }

          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (throwable instanceof ResponseModel.RspException) {
              mView.bindCode(throwable.getMessage());
            }else {
              Toaster.show("网络异常，请重试");
            }

          }
        })
    ;
  }
}
