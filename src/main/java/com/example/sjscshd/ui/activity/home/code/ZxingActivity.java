/*
 * Runs a barcode-scanning screen that sends each decoded result to the presenter for binding, then
 * reacts to the outcome with status views and popup dialogs. Scanning is driven by a
 * CaptureManager attached to dbv, and this activity forwards lifecycle, permission and saved-state
 * calls to it. Decoded results arrive as ZxingResultEvent on the main thread through the event
 * bus. The presenter calls back into the get* methods: a successful bind triggers a location
 * lookup and a timed finish, while the failure cases open a popup whose button restarts capture,
 * asks for unbinding, or opens the orders screen. Every restart of scanning goes through
 * initCapture, which tears down the previous manager first.
 */
package com.example.sjscshd.ui.activity.home.code;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.ZxingLook;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.ZxingResultEvent;
import com.example.sjscshd.utils.views.QrView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码扫描页
 */
public class ZxingActivity extends RxAppCompatActivityView<ZxingPresenter> {

    @BindView(R.id.dbv)
    DecoratedBarcodeView dbv;//二维码扫描链接
    @BindView(R.id.success)
    RelativeLayout success;//扫描成功指示
    @BindView(R.id.success_bottom)
    RelativeLayout success_bottom;//底部库位布局
    @BindView(R.id.success_bottom_num)
    TextView success_bottom_num;//底部指示
    @BindView(R.id.message)
    LinearLayout message;//绑定扫码布局
    @BindView(R.id.zxing_viewfinder_view)
    QrView zxing_viewfinder_view;
    /**
     * Each create method builds a new popup and overwrites its field, so these hold only the
     * latest popup, and the click handlers dismiss through them.
     */
    PopupWindow bindPopwindow, distributionPopwindow;//绑定与分配弹出窗
    //二维码扫描工具类
    private CaptureManager captureManager;
    /**
     * Kept so that later restarts of scanning, after a popup closes, reuse the bundle the activity
     * was created with.
     */
    private Bundle savedInstanceState;
    //状态弹窗的button事件
    private View.OnClickListener statePopwindowListener = createStatePopwindowClickListener();
    /**
     * Set by a successful bind and never reset here; it decides whether getzxingLook keeps the
     * success indicator and starts the close countdown.
     */
    private boolean bound = false;
    /**
     * Seconds left before the activity closes itself, decremented by the background thread in
     * getzxingLook.
     */
    int countdown = 3;

    @Override
    protected int getLayoutResId() {
        return R.layout.activtiy_myzxing;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // Enables delivery of ZxingResultEvent to onEvent; paired with the unregister in
        // onDestroy.
        EventBusUtils.register(this);
        Util.setStatusBarFullTransparent(this);
        this.savedInstanceState = savedInstanceState;
        initCapture(savedInstanceState);
        // Fetches the current location at start. Because bound is still false, getzxingLook shows
        // the bottom location bar but hides the success indicator.
        mPresenter.zxingLook();
    }

    private void initCapture(Bundle savedInstanceState) {
        // An existing manager is paused, resumed and destroyed before being replaced, so only one
        // manager drives dbv at a time.
        if (captureManager != null) {
            captureManager.onPause();
            captureManager.onResume();
            captureManager.onDestroy();
            captureManager = null;
        }
        captureManager = new CaptureManager(this, dbv);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // captureManager is created in onViewCreated, so this and the other forwarding overrides
        // rely on that having run.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        captureManager.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZxingResultEvent event) {
        // String.valueOf turns a null rawResult into the text "null" rather than throwing.
        mPresenter.zxingBinding(String.valueOf(event.rawResult));
        // Hides the bind prompt while the request runs; getzxingUnbundling and the button of an
        // occupancy popup show it again.
        message.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    public void bindCode(String msg) {
        Toaster.show(msg);
    }

    /**
     * Success path of zxingBinding: marking bound makes the following location lookup start the
     * countdown to finish.
     */
    public void getZxingBinding() {
        bound = true;
        mPresenter.zxingLook();
    }

    /**
     * Called for a TokenException; still refreshes the location, then offers unbinding in a popup
     * over a hidden viewfinder.
     */
    public void getZxingBindingFalse(String msg) {
        mPresenter.zxingLook();
        createbindPopwindow(msg);
        zxing_viewfinder_view.setVisibility(View.GONE);
    }

    /**
     * Occupancy case (type 2): its popup button shows the prompt again and restarts scanning
     * instead of leaving.
     */
    public void getOccupy(String msg) {
        createDistributionPopwindow(msg, 2);
        success_bottom.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
    }

    /**
     * Distribution case (type 1): its popup button opens the orders screen with argument 1 and
     * finishes.
     */
    public void getDistribution(String msg) {
        createDistributionPopwindow(msg, 1);
        success_bottom.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        zxing_viewfinder_view.setVisibility(View.GONE);
    }

    /**
     * Not-printed case (type 3): its popup button opens the orders screen with argument 2 and
     * finishes.
     */
    public void getNotPrinted(String msg) {
        createDistributionPopwindow(msg, 3);
        success_bottom.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        zxing_viewfinder_view.setVisibility(View.GONE);
    }

    public void getzxingLook(ZxingLook zxingLook) {
        success_bottom.setVisibility(View.VISIBLE);
        success.setVisibility(View.VISIBLE);
        // Shows the location as shelf-row-column; for example shelfName "A", rowNo 2, columnNo 5
        // gives "A-2-5".
        success_bottom_num.setText(String.format("%s-%s-%s", zxingLook.shelfName, zxingLook.rowNo, zxingLook.columnNo));
        if (bound) {
            countdown = 3;
            // Decrements countdown once per second from 3 to 0, so finish runs about three seconds
            // after a successful bind.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (countdown > 0) {
                            countdown--;
                            Thread.sleep(1000);
                        }
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // Before any bind, only the location bar stays visible.
            success.setVisibility(View.GONE);
        }
    }

    public void getzxingUnbundling() {
        // In this class unbinding is requested only from the bind popup's left button, so
        // bindPopwindow has been set by the time this runs.
        bindPopwindow.dismiss();
        message.setVisibility(View.VISIBLE);
        zxing_viewfinder_view.setVisibility(View.VISIBLE);
        success_bottom.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        // Scanning restarts from a fresh manager so a new code can be bound.
        initCapture(savedInstanceState);
    }

    //绑定二维码弹出框
    public void createbindPopwindow(String text) {
        View contentView = LayoutInflater.from(ZxingActivity.this).inflate(R.layout.dialog_zxing, null);
        contentView.measure(0, 0);
        // -1 is MATCH_PARENT, so the popup covers the whole window.
        bindPopwindow = new PopupWindow(contentView, -1, -1);
        Button btn1 = (Button) contentView.findViewById(R.id.leftButton);
        Button btn2 = (Button) contentView.findViewById(R.id.rightButton);
        TextView textView = (TextView) contentView.findViewById(R.id.text);
        textView.setText(text);
        btn1.setText("解绑");
        btn2.setText("在想想");
        btn1.setOnClickListener(statePopwindowListener);
        btn2.setOnClickListener(statePopwindowListener);
        // Shown centered over the decor view, on top of the scanner.
        bindPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //二维码监听绑定弹框绑定事件
    private View.OnClickListener createStatePopwindowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftButton:
                        // Left button asks the presenter to unbind; the popup stays open until
                        // getzxingUnbundling dismisses it on success.
                        mPresenter.zxingUnbundling();
                        break;
                    case R.id.rightButton:
                        // Right button closes the popup without unbinding and resumes scanning
                        // from a new manager.
                        bindPopwindow.dismiss();
                        zxing_viewfinder_view.setVisibility(View.VISIBLE);
                        initCapture(savedInstanceState);
                        break;
                }
            }
        };
    }

    //   2分配与占用超出二维码弹出框
    public void createDistributionPopwindow(String text, final int type) {
        View contentView = LayoutInflater.from(ZxingActivity.this).inflate(R.layout.dialog_zxing, null);
        contentView.measure(0, 0);
        distributionPopwindow = new PopupWindow(contentView, -1, -1);
        Button btn1 = (Button) contentView.findViewById(R.id.leftButton);
        Button btn2 = (Button) contentView.findViewById(R.id.rightButton);
        TextView textView = (TextView) contentView.findViewById(R.id.text);
        textView.setText(text);
        // Only the left button is used, so these popups have a single button.
        btn2.setVisibility(View.GONE);
        if (type != 1 || type != 3) {
            btn1.setText("确定");
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {//分配
                    NewDistributionOrdersActivity.start(ZxingActivity.this, 1);
                    finish();
                } else if (type == 3) {//未打印
                    NewDistributionOrdersActivity.start(ZxingActivity.this, 2);
                    finish();
                } else {
                    message.setVisibility(View.VISIBLE);
                    initCapture(savedInstanceState);
                }
                // Runs after every branch; for types 1 and 3 finish has already been called, and
                // the popup is still dismissed.
                distributionPopwindow.dismiss();
            }
        });
        distributionPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
