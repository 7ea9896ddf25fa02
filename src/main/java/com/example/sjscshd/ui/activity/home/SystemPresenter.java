/*
 * Presenter for SystemActivity that only stores the injected SourceManager and adds no behaviour
 * of its own.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class SystemPresenter extends RxAppcompatActivityPresenter<SystemActivity> {
    @Inject
    SystemPresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    SourceManager mSourceManager;
}
