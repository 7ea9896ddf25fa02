/*
 * Presenter for MapActivity that keeps the SourceManager given to its injected constructor and
 * adds no behavior of its own.
 */
package com.example.sjscshd.ui.activity.home;

import com.example.sjscshd.core.mvp.extension.activity.RxAppcompatActivityPresenter;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Inject;

public class MapPresenter extends RxAppcompatActivityPresenter<MapActivity> {
    SourceManager mSourceManager;

    @Inject
    MapPresenter(SourceManager mSourceManager) {
        this.mSourceManager = mSourceManager;
    }
}
