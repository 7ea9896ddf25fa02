package com.example.sjscshd.ui.activity;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

/**
 * Holds a SourceManager but makes no calls: the agreement arrives complete in the intent.
 */
public class CommodityAgreementPresenter extends RxAppcompatActivityPresenter<CommodityAgreementActivity> {
    @Inject
    CommodityAgreementPresenter(SourceManager sourceManager) {
        this.mSourceManager = sourceManager;
    }

    SourceManager mSourceManager;
}
