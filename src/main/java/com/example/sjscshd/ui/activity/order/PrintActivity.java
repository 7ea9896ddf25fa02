/*
 * Shows the shop's finished purchase items as rows and prints them on a Bluetooth printer.
 * onViewCreated asks PrintPresenter for the data, which arrives in getPurchasePrint and fills
 * addlin inside scroll; an empty list closes the activity. summaryClick screenshots scroll into
 * the shared bitmap field and connects to the address saved under PurchasePrintSite. Without a
 * saved address, or when that connect fails, it requests permissions and opens BTActivity to
 * choose a device, and onActivityResult then connects to the chosen address and saves it. After a
 * successful connect, hprtPrint configures the printer, myRunnale scales and prints the bitmap,
 * and onDestroy disconnects.
 */
package com.example.sjscshd.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.example.sjscshd.R;
import com.example.sjscshd.adapter.PrintAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.SweetAlertDialog;
import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ScreenshotUtil;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Toaster;
import com.evbelor.lib.mt800.HPRTPrinterHelper;
import com.evbelor.lib.mt800.exception.CustomerCodeException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PrintActivity extends RxAppCompatActivityView<PrintPresenter> {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.addlin)
    LinearLayout addlin;

    private PrintAdapter printAdapter;
    /**
     * Shared helper instance; connecting, configuring, printing and disconnecting all go through
     * it.
     */
    private HPRTPrinterHelper hprtPrinterHelper = HPRTPrinterHelper.getInstance();

    /**
     * Created during construction, so it posts to the thread that built the activity; it runs the
     * print job after a connect.
     */
    private Handler handler = new Handler();
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            // Reads the bitmap field, so summaryClick must have set it before this runs.
            Log.e("bitmap", bitmap.toString());
                // Prints the screenshot taken by summaryClick.
                Bitmap image = bitmap;
                // Scales the image to a width of 2336 pixels while keeping its aspect ratio.
                // Example: a 1080 by 3000 screenshot gives a scale of about 0.462 and a height of
                // 6488.
                float scale = image.getWidth() / 2336.0f;
                Bitmap bitmap = ImageUtils.scale(image, 2336, (int) (image.getHeight() / scale), true);

                // preparePrint runs before printBitmap; the outcome is only logged and not shown
                // to the user.
                hprtPrinterHelper.preparePrint();
                boolean success = hprtPrinterHelper.printBitmap(bitmap, 1);
                if (success) {
                    Log.e("result", "成功");
                } else {
                    Log.e("result", "失败");
                }
        }
    };


    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        mPresenter.purchasePrint();
    }

    /* 打印机初始设置*/
    public void hprtPrint() {
        // Runs right after a successful connect and before the print job is posted, applying these
        // fixed settings to the helper.
        hprtPrinterHelper.init(this);
        hprtPrinterHelper.setA4Mode(0);
        hprtPrinterHelper.setDensity(1);
        hprtPrinterHelper.setStandbyTime(10);


    }

    /**
     * Screenshot of scroll taken by summaryClick and read by myRunnale; it is null until the first
     * summary click.
     */
    private Bitmap bitmap;

    public void getPurchasePrint(List<PurchasePrntModel> list) {
        Log.e("list", list.toString());
        Log.e("list", list.size() + "");
        if (!ArrayUtils.isEmpty(list)) {
            // Old rows are removed first, so a repeated result replaces the rows instead of
            // appending to them.
            addlin.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // One item_print row per entry, inflated without a parent and added to addlin in
                // list order; num shows the loop index i, starting at 0.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_print, null);
                TextView num = inflate.findViewById(R.id.num);
                TextView classification = inflate.findViewById(R.id.classification);
                TextView shopname = inflate.findViewById(R.id.shopname);
                TextView price = inflate.findViewById(R.id.price);
                TextView weight = inflate.findViewById(R.id.weight);
                TextView weight_num = inflate.findViewById(R.id.weight_num);
                TextView all_weight = inflate.findViewById(R.id.all_weight);

                num.setText(String.valueOf(i));
                classification.setText(list.get(i).classifyName);
                shopname.setText(list.get(i).subject);
                price.setText(list.get(i).getPrice());
                weight.setText(list.get(i).getWeight());
                weight_num.setText(list.get(i).getPrice());
                all_weight.setText(list.get(i).getAllPrice());

                addlin.addView(inflate);
            }
        } else {
            // With nothing to print, a message is shown and the activity closes.
            Toaster.show("今日没有采购完成的单子，无法打印");
            finish();
        }

    }

    /**
     * Shows the given text as a toast.
     */
    public void bindLoginLose(String purchasePrintSite) {
        Toaster.show(purchasePrintSite);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_print;
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.summary)
    void summaryClick() {
        // The screenshot is taken first, so the bitmap matches the rows on screen at click time,
        // whether printing happens now or after a device is picked.
        bitmap = ScreenshotUtil.scrollViewScreenShot(scroll);

        // An address saved after an earlier successful pick lets printing skip BTActivity; with
        // none, or when the connect returns false, the user is sent to pick a device.
        String string = SharedPreferencesUtil.getInstance(this).getSP("PurchasePrintSite");
        if (!TextUtils.isEmpty(string)) {
            try {
                if (hprtPrinterHelper.connect(string)) {
                    //蓝牙初始配置
                    hprtPrint();
                    handler.post(myRunnale);
                } else {
                    printPermissions();
                }
            } catch (Exception | CustomerCodeException e) {
                e.printStackTrace();
                Toaster.show("连接失败");
            }
        } else {
            printPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when resultCode is 0, reading the chosen address from the SelectedBDAddress
        // extra; other codes do nothing.
        switch (resultCode) {
            case 0:
                try {
                    boolean b = hprtPrinterHelper.connect(data.getStringExtra("SelectedBDAddress"));
                    Log.e("result", b + "");
                    if (b) {
                        //蓝牙初始配置
                        hprtPrint();
                        handler.post(myRunnale);
                        // The address is saved only after a successful connect, so the next
                        // summaryClick can reuse it.
                        SharedPreferencesUtil.getInstance(this).putSP("PurchasePrintSite", data.getStringExtra("SelectedBDAddress"));
                        Toaster.show("连接成功");
                    } else {
                        Toaster.show("连接失败");
                    }

                } catch (Exception | CustomerCodeException e) {
                    // Failures in this path are only logged, with no toast.
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }


    /**
     * RxPermissions.request emits one combined boolean that is true only if every listed
     * permission is granted. On a grant, BTActivity opens with TAG 0 and request code 0; otherwise
     * a dialog offers to open the app's system settings page.
     */
    public void printPermissions() {
        // 获取RxPermissions实例
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean grant) throws Exception {
                if (grant) {
                    Intent intent = new Intent(PrintActivity.this, BTActivity.class);
                    intent.putExtra("TAG", 0);
                    startActivityForResult(intent, 0);
                } else {
                    initAlertDialog(1).setTitleText("没有授权继续操作!")
                            .setConfirmText("去设置")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // 应用包名
                                    try {
                                        // Opens the details screen for this package; if starting
                                        // it throws, a toast is shown, and the dialog is dismissed
                                        // in both cases.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toaster.show("跳转失败!");
                                    }
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelText("取消").show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the permission request itself are shown through their localized
                // message.
                Toaster.show(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the printer connection together with the activity.
        hprtPrinterHelper.disconnect();

    }
}
