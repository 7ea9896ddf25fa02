/*
 * Activity base class that gets its presenter injected into mPresenter, hands itself to that
 * presenter when the view is attached, and tells the presenter to drop the view before its own
 * destruction runs. Injection must finish before onViewAttached is called, because that call
 * dereferences mPresenter.
 */
package com.example.sjscshd.core.mvp.extension.activity;

import com.example.sjscshd.core.App;
import com.example.sjscshd.core.BaseActivity;
import com.example.sjscshd.core.inject.component.AppComponent;
import com.example.sjscshd.core.mvp.view.BaseView;

import javax.inject.Inject;

/**
 * 描述：注入Presenter并在销毁时通知Presenter的Activity基类
 */

public abstract class RxAppCompatActivityView<P extends RxAppcompatActivityPresenter> extends BaseActivity implements BaseView {
    @Inject
    protected P mPresenter;

    @Override
    protected void onViewAttached() {
        mPresenter.onAttach(this);
    }

    @Override
    public void onDestroy() {
        // The presenter clears its view reference first, so it holds no view while the activity
        // tears down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected AppComponent getAppComponent() {
        // Reads the component held by the application, which must be an App instance for this cast
        // to succeed.
        return ((App) getApplication()).getAppComponent();
    }

}
