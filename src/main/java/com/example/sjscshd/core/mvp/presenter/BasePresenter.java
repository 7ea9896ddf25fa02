/*
 * Presenter contract: the presenter receives the view it will drive through onAttach.
 */
package com.example.sjscshd.core.mvp.presenter;

import com.example.sjscshd.core.mvp.view.BaseView;

public interface BasePresenter<V extends BaseView> {
    void onAttach(V view);
}
