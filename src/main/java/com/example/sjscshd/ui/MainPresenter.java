/*
 * Fetches update information for an app type from SourceManager and hands the resulting list to
 * the bound MainActivity's appCheckUpdate. The subscription is tied to the activity's lifecycle,
 * and errors are dropped, so a failed check shows nothing.
 */
package com.example.sjscshd.ui;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.model.AppCheckUpdate;
import com.example.sjscshd.source.SourceManager;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class MainPresenter extends RxAppcompatActivityPresenter<MainActivity> {
    SourceManager mSourceManager;

    @Inject
    MainPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }

    public void appCheckUpdate(String appType) {
        mSourceManager.appCheckUpdate(appType)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<AppCheckUpdate>>() {
                    @Override
                    public void call(List<AppCheckUpdate> appCheckUpdates) {
                        mView.appCheckUpdate(appCheckUpdates);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }
}
