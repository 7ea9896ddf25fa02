/*
 * Presenter for the evaluation center screen: it requests paged evaluations and menu data from
 * SourceManager, ties each request to the activity's lifecycle, and pushes results or errors back
 * to EvaluationCenterActivity. Paging state lives in pageNum, shared across calls of evaluation():
 * a refresh resets it and each non-empty page advances it.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.Evaluation;
import com.example.sjscshd.model.EvaluationMenu;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * * @Description  评价中心
 */
public class EvaluationCenterPresenter extends RxAppcompatActivityPresenter<EvaluationCenterActivity> {

  /**
   * Page number sent, as a string, with the next evaluation request.
   */
  private int pageNum;

  SourceManager mSourceManager;

  @Inject
  EvaluationCenterPresenter(SourceManager mSourceManager) {
    this.mSourceManager = mSourceManager;

  }

  /**
   * isRefresh 是否是刷新，true刷新false加载更多
   *startDate  开始时间
   *endDate  结束时间
   */
  public void evaluation(final boolean isRefresh, String status, String name, String startDate, String endDate) {
    // Only a refresh shows the loading indicator and restarts at page 1; load-more requests reuse
    // the current value.
    if(isRefresh){
      showProgressLoading();
      pageNum=1;
    }
    mSourceManager.evaluate(status, name,String.valueOf(pageNum),startDate,endDate)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(() -> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<Evaluation>() {
          @Override public void call(Evaluation Evaluation) {
            if(isRefresh){
              mView.getEvaluate(Evaluation);
            }else{
              mView.getEvaluateFalse(Evaluation);
            }
            // Advance only when rows came back: after a refresh, page 1 returns rows, pageNum
            // becomes 2 and the next load-more asks for "2"; if that page is empty, pageNum stays
            // 2 and the next load-more asks for it again.
            if(!ArrayUtils.isEmpty(Evaluation.rows)){
              pageNum++;
            }

          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Server-reported failures (RspException) pass their message to the activity; any
            // other error shows a generic retry toast.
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
   * Fetches the menu data in one request and hands it to the activity unchanged; errors are
   * reported as in evaluation.
   */
  public void evaluationMenu(String username, String teacherName, String teachergroupType) {
    mSourceManager.evaluationMenu(username, teacherName,teachergroupType)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(() -> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<EvaluationMenu>() {
          @Override public void call(EvaluationMenu evaluationMenu) {
            mView.getEvaluationMenu(evaluationMenu);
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
