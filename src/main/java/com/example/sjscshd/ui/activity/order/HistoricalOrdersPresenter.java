/*
 * Loads paged historical order lists from SourceManager and hands each page to
 * HistoricalOrdersActivity. Four methods cover all history, orders with exceptions, service orders
 * and search, and each keeps its own page counter, so paging one list does not move the others. A
 * call with state true restarts its list at page 1 and delivers through the first-page view
 * method. With state false it asks for the next page and delivers through the matching ...False
 * method. Errors of type RspException go to bindCode, and any other error shows a toast.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.up.HistoricalOrderRequest;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class HistoricalOrdersPresenter extends
    RxAppcompatActivityPresenter<HistoricalOrdersActivity> {

  SourceManager mSourceManager;

  /**
   * These fields hold the next page to request for the history, exception, service and search
   * lists; each is set to 1 by a reset call and advanced only after a non-empty page.
   */
  private int hispageNum;

  private int expageNum;

  private int serpageNum;

  private int searpageNum;

  /**
   * Built by injection with the data source that every request goes through.
   */
  @Inject
  HistoricalOrdersPresenter(SourceManager mSourceManager) {
    this.mSourceManager = mSourceManager;
  }

  public void historyOrderList(boolean state, HistoricalOrderRequest request) {
    if (state) {
      hispageNum = 1;
    }
    showProgressLoading();
    // Progress is hidden whether the request succeeds or fails, and bindToLifecycle ends the
    // subscription with the activity's lifecycle.
    mSourceManager.historyOrderList1(request, hispageNum)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(()-> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<HistoricalOrderList>() {
          @Override
          public void call(HistoricalOrderList list) {
            if (state) {
              mView.historyOrderList(list);
            } else {
              mView.historyOrderListFalse(list);
            }
            // For example, a reset call fetches page 1 and gets 10 rows, so the counter becomes 2
            // and the next state false call asks for page 2; an empty page leaves the counter
            // unchanged, so that page is asked for again.
            if (!ArrayUtils.isEmpty(list.rows)) {
              hispageNum++;
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            // A RspException carries the server's message, which the view handles; other
            // throwables get a fixed network-error toast.
            if (e instanceof ResponseModel.RspException) {
              mView.bindCode(e.getMessage());
            } else {
              Toaster.show("网络异常，请重试");
            }
          }
        });
  }

  /**
   * Same flow as historyOrderList, but for orders with exceptions, paged by expageNum.
   */
  public void hasExceptionList(boolean state, HistoricalOrderRequest request) {
    if (state) {
      expageNum = 1;
    }
    showProgressLoading();
    mSourceManager.hasExceptionList1(request, expageNum)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(()-> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<HistoricalOrderList>() {
          @Override
          public void call(HistoricalOrderList list) {
            if (state) {
              mView.hasExceptionList(list);
            } else {
              mView.hasExceptionListFalse(list);
            }
            if (!ArrayUtils.isEmpty(list.rows)) {
              expageNum++;
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            if (e instanceof ResponseModel.RspException) {
              mView.bindCode(e.getMessage());
            } else {
              Toaster.show("网络异常，请重试");
            }
          }
        });
  }

  /**
   * Same flow for service orders, paged by serpageNum.
   */
  public void hasServiceList(boolean state, HistoricalOrderRequest request) {
    if (state) {
      serpageNum = 1;
    }
    showProgressLoading();
    mSourceManager.hasServiceList1(request, serpageNum)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(()-> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<HistoricalOrderList>() {
          @Override
          public void call(HistoricalOrderList list) {
            if (state) {
              mView.hasServiceList(list);
            } else {
              mView.hasServiceListFalse(list);
            }
            if (!ArrayUtils.isEmpty(list.rows)) {
              serpageNum++;
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            if (e instanceof ResponseModel.RspException) {
              mView.bindCode(e.getMessage());
            } else {
              Toaster.show("网络异常，请重试");
            }
          }
        });
  }

  public void searchList(boolean state, HistoricalOrderRequest request) {
    if (state) {
      searpageNum = 1;
    }
    showProgressLoading();
    // Uses the same source call as historyOrderList but its own counter, so searching does not
    // change the history list's page.
    mSourceManager.historyOrderList1(request, searpageNum)
        .doAfterTerminate(() -> hideProgressLoading())
        .doOnTerminate(()-> hideProgressLoading())
        .compose(mView.bindToLifecycle())
        .subscribe(new Action1<HistoricalOrderList>() {
          @Override
          public void call(HistoricalOrderList list) {
            if (state) {
              mView.searchList(list);
            } else {
              mView.searchListFalse(list);
            }
            if (!ArrayUtils.isEmpty(list.rows)) {
              searpageNum++;
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            if (e instanceof ResponseModel.RspException) {
              mView.bindCode(e.getMessage());
            } else {
              Toaster.show("网络异常，请重试");
            }
          }
        });
  }
}
