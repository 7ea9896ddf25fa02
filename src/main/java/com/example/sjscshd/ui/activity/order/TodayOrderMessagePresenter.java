/*
 * Loads today's order messages one page at a time for TodayOrderMessageActivity through
 * SourceManager, keeping the next page number in pageNum. A refresh resets the page to 1 and shows
 * the loading indicator. A result goes to todayOrderMessage on a refresh and to
 * todayOrderMessageFalse otherwise, and a null result goes to todayOrderMessageNo. The
 * subscription is tied to the view's lifecycle through bindToLifecycle.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.ResponseModel;
import com.example.sjscshd.model.TodayOrderMessage;
import com.example.sjscshd.model.up.UpTodayOrderMessage;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import javax.inject.Inject;

import rx.functions.Action1;

public class TodayOrderMessagePresenter extends RxAppcompatActivityPresenter<TodayOrderMessageActivity> {

    SourceManager mSourceManager;

    /**
     * Next page to request. It goes up only after a page returns a non-empty list: after a
     * refresh, page 1 with items makes it 2, and an empty page 2 leaves it at 2, so the next load
     * asks for page 2 again.
     */
    private int pageNum;/**当前页*/
    @Inject
    TodayOrderMessagePresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void todayOrderMessage(boolean refresh,String keyword,String pageNowDate){
        if(refresh){
            pageNum = 1;
            showProgressLoading();
        }
        // With no product id at all, no request is sent and the view shows its empty state (a
        // refresh has still reset pageNum to 1); an empty one (查看全部) asks for every product.
        if(pageNowDate == null){
            mView.todayOrderMessageNo();
            hideProgressLoading();
            return;
        }
        // doOnTerminate hides the loading indicator on both completion and error.
        mSourceManager.todayOrderMessage(new UpTodayOrderMessage(),pageNum,keyword,pageNowDate)
                .doOnTerminate(()->hideProgressLoading())
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<TodayOrderMessage>() {
                    @Override
                    public void call(TodayOrderMessage todayOrderMessage) {
                        if(null != todayOrderMessage){
                            if(refresh){
                                mView.todayOrderMessage(todayOrderMessage);
                            }else{
                                mView.todayOrderMessageFalse(todayOrderMessage);
                            }
                            if(!ArrayUtils.isEmpty(todayOrderMessage.list)){
                                pageNum++;
                            }
                        }else{
                            mView.todayOrderMessageNo();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An RspException passes its message to bindLoginLose; any other failure
                        // only shows a network-error toast.
                        if(throwable instanceof ResponseModel.RspException){
                            mView.bindLoginLose(throwable.getMessage());
                        }else{
                            Toaster.show("网络异常，请重试");
                        }
                    }
                });
    }
}
