/*
 * Presenter for the all-commodity fragment; it only holds the SourceManager passed to its
 * injectable constructor.
 */
package com.example.sjscshd.ui.fragment.commodity;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class AllCommodityPresenter extends RxFragmentPresenter<AllCommodityFragment> {

    SourceManager mSourceManager;

    @Inject
    AllCommodityPresenter(SourceManager mSourceManager) {
        this.mSourceManager = mSourceManager;
    }
}
