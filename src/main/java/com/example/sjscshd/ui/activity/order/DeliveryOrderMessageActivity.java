/*
 * Shows the details of one delivery order and leads on to the photo step. onViewCreated reads the
 * "id" extra and asks the presenter to load the order, and the presenter calls
 * getHistoryOrderMessage to fill the views, the remaining-time text and the item list. The confirm
 * button requests runtime permissions and checks GPS, then opens TakePhotoActivity with
 * distributeOrderId and id and closes this screen. When GPS is off, a popup is shown, and a
 * DialogDistributionEvent with code 7 opens the location settings. The event-bus registration made
 * in onViewCreated is removed in onDestroy.
 */
package com.example.sjscshd.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DeliveryOrderMessageAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.OnePopupWindow;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.utils.GpsUtil;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.views.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryOrderMessageActivity extends RxAppCompatActivityView<DeliveryOrderMessagePresenter> {
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.shipping_time)
    TextView shipping_time;
    @BindView(R.id.cycling_time)
    TextView cycling_time;
    @BindView(R.id.old_user)
    TextView old_user;
    @BindView(R.id.text2)
    TextView text2;
    private DeliveryOrderMessageAdapter adapter;
    /**
     * Read from the intent in onViewCreated and passed on to TakePhotoActivity.
     */
    private String id ;
    /**
     * This and photoString are set only in getHistoryOrderMessage, so they stay null until the
     * order has loaded.
     */
    private String distributeOrderId ;//配送编号
    private String photoString;
    OnePopupWindow mPopupWindow;
    private static String  BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";


    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_message;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
       EventBusUtils.register(this);
        id = getIntent().getStringExtra("id");
        // id must be read first because the presenter sends it as the lookup key.
        mPresenter.historyOrderMessage(id);
    }
    /**
     * Receives the server's message when the presenter's request fails with a
     * ResponseModel.RspException.
     */
    public void bindCode(String code){
        Toaster.show(code);
    }
    /**
     * Success callback from the presenter; it fills every bound view from the loaded order and
     * rebuilds the list adapter on each call.
     */
    public void  getHistoryOrderMessage(OrderMessage orderMessage){
        distributeOrderId = orderMessage.address.distributeOrderId;
        photoString = orderMessage.address.receiverMobile;
        name.setText(orderMessage.address.receiverName);
        // The label shows the number through StringUtils.hidePhoto, while the unmasked number
        // stays in photoString for dialing.
        photo.setText(StringUtils.hidePhoto(orderMessage.address.receiverMobile));
        address.setText(orderMessage.address.addressDetail);
        // A non-empty top-level id is shown as the delivery number; otherwise the label switches
        // to order number and shows address.id.
        if (!TextUtils.isEmpty(orderMessage.id)) {
            text2.setText("配送编号：");
            order_num.setText(orderMessage.id);
        }else {
            text2.setText("订单编号：");
            order_num.setText(orderMessage.address.id);
        }

        String date = "";
        // Keeps only the text before the first space of freightDate; if there is no space, indexOf
        // gives -1, substring throws, and the catch uses the whole value.
        try {
            date = orderMessage.address.freightDate.substring(0,orderMessage.address.freightDate.indexOf(" "));
        }catch (Exception e){
            date = orderMessage.address.freightDate;
        }
        String [] strings = date.split("-");
        // Index 1 is the end of the delivery window; "14:00~16:00" gives "16:00", and that end
        // time drives both time texts.
        String [] timeTemp = orderMessage.address.freightTime.split("~");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The current time is formatted and then parsed again, so both sides of the difference are
        // cut to whole minutes. Below, hour = (window end − now) / 3,600,000 in integer division,
        // which truncates toward zero, so any gap under an hour gives 0; the second test of the
        // outer if uses the raw times to tell 30 minutes left from 30 minutes late.
        String postingdate = df.format(new Date());
        //求字符串距当前小时数
        try {
            //两个时间之间的小时差
            long hour=(df.parse(date+" "+timeTemp[1]).getTime() - df.parse(postingdate).getTime())/(1000*60*60);
            // less than one hour left still counts as remaining time
            if (hour>0 || df.parse(date+" "+timeTemp[1]).getTime() > df.parse(postingdate).getTime()){
                // Shows minutes while hour is 0 or 1: 90 minutes left gives hour 1 and "还有90分钟",
                // and 150 minutes left gives hour 2 and "还有2小时".
                if (hour<=1){
                    //两个时间之间的分钟差
                    long min=(df.parse(date+" "+timeTemp[1]).getTime() - df.parse(postingdate).getTime())/(1000*60);
                    cycling_time.setText(String.format("还有%s分钟",min));//剩余分钟
                }else {
                    cycling_time.setText(String.format("还有%s小时",hour));//剩余小时
                }

            }else {
                // Overdue case: 30 minutes late gives hour 0 and min −30, shown as 30 minutes; 90
                // minutes late gives hour −1 and is still shown in minutes; 150 minutes late gives
                // hour −2 and "2 hours or more". A window end equal to now lands here as 0 minutes
                // overdue.
                if (hour>= -1){
                    //两个时间之间的分钟差
                    long min=(df.parse(date+" "+timeTemp[1]).getTime() - df.parse(postingdate).getTime())/(1000*60);
                    cycling_time.setText(String.format("已超时%s分钟",-min));
                }else {
                    cycling_time.setText(String.format("已超时%s小时以上",-hour));
                }
            }
        } catch (ParseException e) {
            // On a parse failure the exception is only logged, and cycling_time keeps whatever
            // text it had.
            e.printStackTrace();
        }
        if (orderMessage.isOldCustomer)
            old_user.setVisibility(View.VISIBLE);
        else
            old_user.setVisibility(View.GONE);
        shipping_time.setText(String.format("%s-%s %s", strings[1], strings[2], timeTemp[1]));
        // The string "0" is passed to the adapter as it stands.
        adapter = new DeliveryOrderMessageAdapter(DeliveryOrderMessageActivity.this, orderMessage.orderSubList,"0");
        listview.setAdapter(adapter);
    }
    @OnClick(R.id.back)
    void backClick() {
        finish();
    }
    @OnClick(R.id.photo_image)
    void photoClick() {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Uri uri = Uri.parse("tel:" + photoString);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }
    @OnClick(R.id.confirm)
    void confirmClick() {
        photo();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogDistributionEvent info) {
        // Only code 7 is handled, the code that popupWindow is given when GPS is off; any other
        // code is ignored.
        switch (info.i) {
            case 7:
                //开启GPS的弹圈
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;

        }
    }
    public void popupWindow(int i, String centent) {
        mPopupWindow = new OnePopupWindow(this,i,centent);
        // The popup is centred over the view with id delivery, which must exist in this layout.
        mPopupWindow.showAtLocation((View) findViewById(R.id.delivery), Gravity.CENTER, 0, 0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onViewCreated, so the bus holds no reference to
        // a destroyed activity.
        EventBusUtils.unregister(this);
    }
    private void photo(){
        // RxPermissions.request emits a single Boolean that is true only when all six permissions
        // are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (GpsUtil.isOPen(DeliveryOrderMessageActivity.this)) {
                                // The order keys and values are handed to IntentUtils.myIntent;
                                // finish() removes this screen, so going back from the photo
                                // screen does not return here.
                                IntentUtils.myIntent(DeliveryOrderMessageActivity.this, TakePhotoActivity.class, "distributeOrderId", "id",distributeOrderId, id);
                                finish();
                            } else {
                                popupWindow(7,"");
                            }

                        } else {
                            // When any permission is refused, the app's system details page is
                            // opened; the "请打开权限" toast is shown whether or not that jump
                            // succeeds.
                            try {
                                // open this app's settings page so the user can grant the permissions
                                Uri packageURI = Uri.parse("package:"+ "com.example.sjscshd");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                                startActivity(intent);
                            }catch (Exception e){
                                Toaster.show("跳转失败!");
                            }
                            Toaster.show("请打开权限");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the permission request itself are shown as a toast.
                        Toaster.show(throwable.getLocalizedMessage());
                    }
                });

    }
}
