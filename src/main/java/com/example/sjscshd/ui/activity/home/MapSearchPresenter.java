/*
 * Presenter for MapSearchActivity that only holds the injected SourceManager and defines no
 * requests of its own.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class MapSearchPresenter extends RxAppcompatActivityPresenter<MapSearchActivity> {

    SourceManager mSourceManager;

    @Inject
    MapSearchPresenter(SourceManager sourceManager) {
        mSourceManager = sourceManager;
    }
}
