/*
 * Runs the merchant settings screen. On start it marks the purchase and distribution printers as
 * bound when saved addresses exist, and asks the presenter for registration information, which
 * returns through getInformation and becomes tappable links. Printer binding runs from a row tap
 * that sets kind, through printPermissions and BTActivity, to onActivityResult, which connects the
 * printer picked by kind and saves its address. Other handlers open the management and photo
 * screens, show a short timed popup, or log out after confirmation. onDestroy closes both printer
 * connections.
 */
package com.example.sjscshd.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.sjscshd.model.Information;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.order.BTActivity;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.evbelor.lib.mt800.HPRTPrinterHelper;
import com.evbelor.lib.mt800.exception.CustomerCodeException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySetActivity extends RxAppCompatActivityView<MySetPresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.purchase_order_text)
    TextView purchase_order_text;
    @BindView(R.id.distribution_order_text)
    TextView distribution_order_text;
    @BindView(R.id.background)
    RelativeLayout background;
    @BindView(R.id.button_back)
    Button button_back;
    @BindView(R.id.start_dialog_text)
    TextView start_dialog_text;
    /**
     * Text built from the information titles. getInformation appends to it and click turns it into
     * links.
     */
    private String con = "";
    PopupWindow mPopwindow;
    private PopupWindow backPopwindow;
    SpannableString mStyledText;
    private HPRTPrinterHelper hprtPrinterHelper = HPRTPrinterHelper.getInstance();
    /**
     * Latest information list from the presenter. click searches for each of its titles, and each
     * link opens the matching entry.
     */
    private List<Information> information;
    /**
     * Selects the printer being bound: 1 means purchase and 2 means distribution. The row click
     * sets it before printPermissions, and onActivityResult reads it again, so it has to stay
     * unchanged while BTActivity is open.
     */
    private int kind;

    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Builds the activity component and injects this activity, which is how mPresenter gets
        // set for use in onViewCreated.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
        title.setText("我的设置");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // A non-empty saved address under either key means that printer was bound earlier, so its
        // label gets the bound text and the highlight colour. An empty or absent value leaves the
        // default label.
        String ptag = SharedPreferencesUtil.getInstance(this).getSP("PurchasePrintSite");
        String dtag = SharedPreferencesUtil.getInstance(this).getSP("DistributionPrintSite");
        if (!TextUtils.isEmpty(ptag)) {
            purchase_order_text.setText("已绑定");
            purchase_order_text.setTextColor(getResources().getColor(R.color.home_allorder_text));
        }
        if (!TextUtils.isEmpty(dtag)) {
            distribution_order_text.setText("已绑定");
            distribution_order_text.setTextColor(getResources().getColor(R.color.home_allorder_text));
        }
        // The reply arrives later, through getInformation.
        mPresenter.getInformation();
    }

    @OnClick(R.id.back)
    void backClick() {//返回事件
        finish();
    }

    @OnClick(R.id.business_manager)
    void businessClick() {//商家管理
        IntentUtils.myIntent(MySetActivity.this, BusinessManagerActivity.class, "kind",
                "0");
    }


    @OnClick(R.id.new_photo)
    void photoClick() {//点击拍照
        IntentUtils.myIntent(this, NewPhotoActivity.class);
    }

    @OnClick(R.id.button_back)
    void buttonBackClick() {
        createStockPopwindow();
    }

    @OnClick(R.id.purchase_order)
    void purchaseBackClick() {
        kind = 1;
        printPermissions();
    }

    @OnClick(R.id.distribution_order)
    void distributionBackClick() {
        kind = 2;
        printPermissions();
    }

    @OnClick(R.id.new_time)
    void timeBackClick() {
        // While the popup is up, the dim background shows and the logout button hides. The popup's
        // dismiss listener restores both.
        background.setVisibility(View.VISIBLE);
        button_back.setVisibility(View.GONE);
        createPopwindow(Util.changeData);
        // Starts the countdown at once. The first run schedules a second run one second later, and
        // that run dismisses the popup.
        handlerTime.post(myRunnaleTime);
    }

    /**
     * Counter for myRunnaleTime. It is reset to 1 after each dismissal so the next tap waits the
     * same length of time.
     */
    private int time = 1;
    private Handler handlerTime = new Handler();
    // Closes the popup after a one-second countdown
    private Runnable myRunnaleTime = new Runnable() {
        @Override
        public void run() {
            // Trace: time starts at 1. The first run lowers it to 0 and reposts after 1000 ms; the
            // second run sees 0, resets it to 1 and dismisses the popup.
            if (time > 0) {
                time--;
                handlerTime.postDelayed(myRunnaleTime, 1000);
            } else {
                time = 1;
                mPopwindow.dismiss();
            }
        }
    };

    public void createPopwindow(String str) {
        // measure(0, 0) measures the content with no size limits before the wrap-content popup is
        // created.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_other_commodity, null);
        view.measure(0, 0);
        mPopwindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopwindow.setFocusable(true);
        mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                background.setVisibility(View.GONE);
                button_back.setVisibility(View.VISIBLE);
            }
        });
        TextView tage = view.findViewById(R.id.text);
        tage.setText(str);
        mPopwindow.showAtLocation((View) findViewById(R.id.myset), Gravity.CENTER, 0, 0);
    }

    public void createStockPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_back, null);
        view.measure(0, 0);
        // The popup fills the screen, covering everything while it asks for logout confirmation.
        backPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        backPopwindow.setFocusable(true);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming logs out. It removes the saved "tokey" entry, starts the login
                // screen, and finishes both the main activity and this screen, so pressing back
                // does not return to either.
                backPopwindow.dismiss();
                SharedPreferencesUtil.getInstance(MySetActivity.this).removeSP("tokey");
                LoginActivity.start(MySetActivity.this, "");
                MainActivity.activity.finish();
                MySetActivity.this.finish();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPopwindow.dismiss();
            }
        });
        backPopwindow.showAtLocation((View) findViewById(R.id.myset), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only if it carries a non-empty SelectedBDAddress. kind then decides
        // which printer library connects to that address.
        if (resultCode == 0 && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("SelectedBDAddress"))) {
                if (kind == 1) {
                    try {
                        // The purchase printer address is saved only when connect returns true. A
                        // failed connect, or a CustomerCodeException, leaves the label and the
                        // stored address unchanged.
                        if (hprtPrinterHelper.connect(data.getStringExtra("SelectedBDAddress"))) {
                            SharedPreferencesUtil.getInstance(MySetActivity.this).putSP("PurchasePrintSite", data.getStringExtra("SelectedBDAddress"));
                            purchase_order_text.setText("已绑定");
                            purchase_order_text.setTextColor(getResources().getColor(R.color.home_allorder_text));
                        }
                    } catch (CustomerCodeException e) {
                        e.printStackTrace();
                    }
                } else if (kind == 2) {
                    try {
                        // This printer library reports success as 0. Any other value, or an
                        // exception, shows the failure toast and saves nothing.
                        if (PrinterHelper.portOpenBT(getApplicationContext(), data.getStringExtra("SelectedBDAddress")) == 0) {
                            SharedPreferencesUtil.getInstance(MySetActivity.this).putSP("DistributionPrintSite", data.getStringExtra("SelectedBDAddress"));
                            Toaster.show("连接成功");
                            distribution_order_text.setTextColor(getResources().getColor(R.color.home_allorder_text));
                            distribution_order_text.setText("已绑定");
                        } else {
                            Toaster.show("连接失败");
                        }
                    } catch (Exception es) {
                        es.printStackTrace();
                        Toaster.show("连接失败");
                    }

                }
            }
        }
    }

    public void printPermissions() {
        RxPermissions rxpermissions = new RxPermissions(MySetActivity.this);
        rxpermissions.request(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // aBoolean is true only when every requested permission is granted. With
                        // GPS on, BTActivity opens for a result with TAG 0 and the current kind.
                        // With GPS off, the location settings screen opens instead, and the user
                        // has to tap the row again afterwards.
                        if (aBoolean) {//权限都授权的情况下
                            LocationManager locationManager = (LocationManager) MySetActivity.this.getSystemService(Context.LOCATION_SERVICE);
                            // 检查GPS是否开启
                            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (gps) {
                                Intent intent = new Intent(MySetActivity.this, BTActivity.class);
                                intent.putExtra("TAG", 0);
                                intent.putExtra("kind", kind);
                                startActivityForResult(intent, 0);
                            } else {

                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }

                        } else {//只要有一个权限没授权的情况下
                            // If any permission is denied, the user is sent to this app's details
                            // page in settings to grant it by hand.
                            Uri packageURI = Uri.parse("package:com.example.sjscshd");
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        Toaster.show(throwable.getLocalizedMessage());
                    }
                });
    }

    public void getInformation(List<Information> s) {
        information = s;
        // Titles are joined only when there are more than two. Odd positions end with " | " and
        // even positions with a newline, which gives two titles per row. For titles A, B and C,
        // i=1 adds "A | ", i=2 adds "B\n" and i=3 adds "C | ", giving "A | B\nC | ". With two
        // titles or fewer, con is left as it is.
        if (s.size() > 2) {
            for (int i = 1; i <= s.size(); i++) {
                if (i % 2 != 1) {
                    con = con + s.get(i - 1).title + "\n";
                } else {
                    con = con + s.get(i - 1).title + " | ";
                }

            }
        }
        click(con);
    }

    //获取超链接并且实现跳转页面代码
    public void click(String str) {
        // Each title is searched across the whole string, and each match gets a click span and a
        // blue colour span over the same range. A title that appears twice therefore gives two
        // links to the same entry.
        mStyledText = new SpannableString(str);
        for (int i = 0; i < information.size(); i++) {
            // j is an effectively final copy of i, so the anonymous span can capture which entry
            // to open.
            int j = i;
            // Each title is quoted before compiling, so it matches as literal text.
            Pattern pattern = Pattern.compile(Pattern.quote(information.get(i).title));
            Matcher matcher = pattern.matcher(str);

            while (matcher.find()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CommodityAgreementActivity.start(MySetActivity.this, information.get(j));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Turns off the default underline, so links show only as blue text.
                        ds.setUnderlineText(false);
                    }
                };
                mStyledText.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStyledText.setSpan(new ForegroundColorSpan(Color.BLUE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        start_dialog_text.setText(mStyledText);
        // LinkMovementMethod is what lets the click spans respond to taps.
        start_dialog_text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions are printed so they do not escape onDestroy. If portClose throws, disconnect
        // is skipped.
        try {
            PrinterHelper.portClose();
            hprtPrinterHelper.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_my_set_up;
    }
}
