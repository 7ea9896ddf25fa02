/*
 * Presenter for BTActivity whose only state is the SourceManager passed in by injection. It adds
 * no behaviour of its own beyond the base presenter.
 */
package com.example.sjscshd.ui.activity.order;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class BTPresenter extends RxAppcompatActivityPresenter<BTActivity> {
    SourceManager mSourceManager;
    @Inject
    BTPresenter(SourceManager sourceManager){
        this.mSourceManager=sourceManager;
    }

}
