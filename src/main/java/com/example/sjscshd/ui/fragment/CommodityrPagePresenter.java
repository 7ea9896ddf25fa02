/*
 * Presenter for CommodityrPageFragment; its only state is the SourceManager handed to its injected
 * constructor, and it declares no methods that use it.
 */
package com.example.sjscshd.ui.fragment;

import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class CommodityrPagePresenter extends RxFragmentPresenter<CommodityrPageFragment> {
    SourceManager mSourceManager;
    @Inject
    CommodityrPagePresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }
}
