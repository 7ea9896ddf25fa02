/*
 * Base for activities, fixing their creation order. onCreate sets the layout from getLayoutResId,
 * binds ButterKnife views, then calls initComponent, onViewAttached and onViewCreated, so
 * injection finishes before view setup. Runtime-permission results with its own request code go to
 * permissionSuccess or permissionFail, and a failure also shows a dialog leading to app settings.
 * Loading and alert dialogs share dismissDialog, which a 20-second Handler timeout also triggers.
 * getResources forces a font scale of 1 so layouts ignore the system font size.
 */
package com.example.sjscshd.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.sjscshd.core.inject.component.AppComponent;
import com.example.sjscshd.dialog.SweetAlertDialog;
import com.example.sjscshd.dialog.httpcircles.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Activity基类
 */

public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder mButterKnifeBinder;

    /**
     * Only results carrying this request code are routed by onRequestPermissionsResult.
     */
    private int REQUEST_CODE_PERMISSION = 0x099;//权限申请自定义码
    public static final int RECEIVE_MESSAGE_DATA = 1;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取View的ID
        setContentView(getLayoutResId());
        //绑定黄油刀注解
        mButterKnifeBinder = ButterKnife.bind(this);
        //IOC容器初始化
        initComponent();
        // Hooks run after binding and injection, so subclasses can use both bound views and
        // injected fields.
        onViewAttached();
        onViewCreated(savedInstanceState);
    }

    @NonNull
    protected abstract int getLayoutResId();

    protected abstract void initComponent();

    protected void onViewAttached() {

    }

    protected abstract void onViewCreated(@Nullable final Bundle savedInstanceState);


    @Override
    public void onDestroy() {
        // Views are unbound and the loading dialog is closed before super.onDestroy, while the
        // window still exists.
        mButterKnifeBinder.unbind();
        dismissDialog();
        super.onDestroy();
    }

    /**
     * 获取App组件
     */

    protected AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

    //Android6.0权限检测标准化封住
    private boolean checkPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23, permissions are granted at install time, so no runtime check is
            // needed.
            return true;//6.0以下的版本
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * 获取全部未授权的权限
     */
    private List<String> getDeniedPermissions(String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes reach only the superclass.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                showTipsDialog();
            }
        }
    }

    //检测所有权限是否授权
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array passes this loop and counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    protected void showTipsDialog() {
        new SweetAlertDialog(this)
                .setTitleText("提示信息")
                .setContentText("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        startAppSettings();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 授权失败回调
     */
    public void permissionFail(int requestCode) {

    }

    /**
     * 授权成功回调
     */
    public void permissionSuccess(int requestCode) {

    }

    public LoadingDialog loadingDialog;

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the activity's
     * main thread. It closes the loading dialog when the timeout message fires.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (MSG_DISMISS_DIALOG == msg.what) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    };
    /**
     * Never assigned, so it keeps the default 0, and the timeout uses what == 0.
     */
    private static int MSG_DISMISS_DIALOG;

    /**
     * 显示加载动画
     */
    public void showProgressDialog() {
        // dismissDialog nulls loadingDialog, so each call creates a fresh LoadingDialog and
        // cancels any earlier timeout.
        dismissDialog();
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // 1000 * 20 ms is 20 s, after which handleMessage dismisses the dialog if it is still
        // showing.
        mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000 * 20);//20秒没有成功，取消
    }

    protected SweetAlertDialog mSweetAlertDialog;

    /**
     * 初始化提示框
     *
     * @param message 提示框类型
     */
    public SweetAlertDialog initAlertDialog(int message) {
        // dismissDialog closes only the loading dialog; the alert dialog is kept and reused, with
        // its type switched through changeAlertType.
        dismissDialog();
        if (null == mSweetAlertDialog) {
            mSweetAlertDialog = new SweetAlertDialog(this, message);
        }
        else {
            mSweetAlertDialog.changeAlertType(message);
        }
        return mSweetAlertDialog;
    }

    //关闭加载动画
    public void dismissDialog() {
        // Removing the pending message stops a stale timeout from closing a dialog shown later.
        mHandler.removeMessages(MSG_DISMISS_DIALOG);
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which resets the configuration before
        // the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        //修改其的字体比例并返回
        Resources res = super.getResources();

        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            // setToDefaults gives a fontScale of 1, so text is drawn at the default size whatever
            // the user setting is.
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }
}
