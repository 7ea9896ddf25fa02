package com.example.sjscshd.core.mvp.extension.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.sjscshd.core.App;
import com.example.sjscshd.core.inject.component.AppComponent;
import com.example.sjscshd.core.mvp.view.BaseView;
import com.example.sjscshd.dialog.httpcircles.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

/**
 * 描述：注入Presenter并在销毁时通知Presenter的Fragment基类（RxAppCompatActivityView 的 Fragment 版本）
 */
public abstract class RxFragmentView<P extends RxFragmentPresenter> extends RxFragment implements BaseView {
    @Inject
    protected P mPresenter;

    private Unbinder mButterKnifeBinder;

    public LoadingDialog loadingDialog;

    private Handler mHandler = new Handler();

    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Same order as BaseActivity.onCreate: the layout is inflated and bound before initComponent,
     * because a subclass may use bound views there, and the presenter is injected and attached
     * before onViewCreated, where subclasses use it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        //绑定黄油刀注解
        mButterKnifeBinder = ButterKnife.bind(this, view);
        //IOC容器初始化
        initComponent();
        mPresenter.onAttach(this);
        return view;
    }

    @NonNull
    protected abstract int getLayoutRes();

    protected abstract void initComponent();

    @Override
    public void onDestroyView() {
        // The views go away here, so they are unbound and the loading dialog is closed first.
        mButterKnifeBinder.unbind();
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view reference, so it no longer holds this fragment.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取App组件
     */
    protected AppComponent getAppComponent() {
        return ((App) getActivity().getApplication()).getAppComponent();
    }

    /**
     * 显示加载动画
     */
    public void showProgressDialog() {
        // dismissDialog() sets loadingDialog to null, so each call builds a fresh dialog.
        dismissDialog();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        //20秒没有成功，取消
        mHandler.postDelayed(mDismissRunnable, 1000 * 20);
    }

    //关闭加载动画
    public void dismissDialog() {
        mHandler.removeCallbacks(mDismissRunnable);
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
