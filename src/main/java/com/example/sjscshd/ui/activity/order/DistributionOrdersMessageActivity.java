/*
 * Shows the picking items of one distribution order and lets the user finish each item, mark it
 * out of stock, correct quantities and print a label on a Bluetooth CPCL printer. Loading runs
 * zxingLook, then getzxingLook requests the order details, and getDistributionMessage builds the
 * adapter from the sorted item list. EventBus events from the list and the popups call presenter
 * methods, and the public get methods continue each flow once a result arrives. Finishing an item
 * goes through inputFinish, which handles one open requirement per call; each completed step
 * clears its flag and calls inputFinish again. Printer state is shared with
 * NewDistributionOrdersActivity through its static connect field.
 */
package com.example.sjscshd.ui.activity.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DistributionOrdersMessageAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.DistributionChangePopupWindow;
import com.example.sjscshd.dialog.popwindow.DistributionGrossWeightPopupWindow;
import com.example.sjscshd.dialog.popwindow.DistributionMessageEditPopupWindow;
import com.example.sjscshd.dialog.popwindow.OnePopupWindow;
import com.example.sjscshd.dialog.popwindow.SelectPicPopupWindow;
import com.example.sjscshd.model.DistributionCheck;
import com.example.sjscshd.model.DistributionMessage;
import com.example.sjscshd.model.DistributionMessageList;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.FileUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.DistributionOrderEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.print.Utility;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterHelper;

import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionOrdersMessageActivity extends RxAppCompatActivityView<DistributionOrdersMessagePresenter> {

    @BindView(R.id.listview)
    ListView listview;

    /**
     * Items in display order: pending, then out of stock, then packed. list() replaces this
     * reference on each call and gives the adapter that same instance, so status edits made here
     * show after notifyDataSetChanged.
     */
    public List<DistributionMessageList> list = new ArrayList<>();

    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    @BindView(R.id.summary)
    LinearLayout summary;
    /**
     * Order whose items are shown. It is read from the launching intent and overwritten by each
     * DistributionOrderEvent and by getDistributionFinish.
     */
    private String distributeOrderId;
    /**
     * Limit handed to the edit popup. It is filled from the check result only when gross weight
     * input is required; otherwise it stays empty.
     */
    private String grossWeightLimit = "";
    private DistributionOrdersMessageAdapter adapter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Label data kept so printing can resume after a printer is picked in onActivityResult.
     */
    private Print print;
    /**
     * Ids from the last DistributionOrderEvent. Later dialog events carry no ids of their own, so
     * edit, correction and out-of-stock requests reuse these.
     */
    private String event_distributeOrderId;
    private String event_distributeOrderSubId;
    /**
     * Requirements for finishing the current item. The finish chain clears its flags one at a
     * time.
     */
    private DistributionCheck distributionCheck;
    /**
     * Item matching the last checked sub-order. It stays null until getDistributionCheck finds a
     * match.
     */
    private DistributionMessageList distributionMessageList = null;
    private String url;
    OnePopupWindow mPopupWindow;
    DistributionMessageEditPopupWindow mPopupWindowEdit;
    private SelectPicPopupWindow picPopupWindow;
    DistributionGrossWeightPopupWindow grossWeightPopupWindow;
    /**
     * Product of the current item. It is set when the quarantine step starts and sent with the
     * uploaded photo or the ignore request.
     */
    private String productId;
    /**
     * Sub-order in the current finish flow, used for the gross weight request and the final finish
     * call.
     */
    private String orderSubId;
    /**
     * Correction quantity from getGine. Dialog event 72 shows it again in the change window.
     */
    private String fine;
    DistributionChangePopupWindow changePopupWindow;
    /**
     * Flag from the zxingLook result, passed to the adapter when the list is built.
     */
    private boolean sign;

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_distribution_message;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so both onEvent handlers receive events
        // only while the activity exists.
        EventBusUtils.register(this);
        distributeOrderId = getIntent().getStringExtra("distributeOrderId");
        // The summary (print) button shows whether a printer is connected. A shared value of "1"
        // means connected.
        if (NewDistributionOrdersActivity.connect.equals("1")) {
            summary.setBackground(getResources().getDrawable(R.drawable.today_order_bg_true));
        } else {
            summary.setBackground(getResources().getDrawable(R.drawable.today_order_bg_false));
        }
        // Starts loading. The result arrives in getzxingLook, which then requests the order
        // details.
        mPresenter.zxingLook();
    }

    @OnClick(R.id.imageView)
    void backClick() {
        // The screen closes directly only when no item is pending. Otherwise popup type 3 asks
        // about leaving, and dialog event 3 finishes the activity.
        if (hasPrePacket()) {
            finish();
        } else {
            popupWindow(3,"");
        }
    }

    @OnClick(R.id.summary)
    void summaryClick() {
        // Printing is blocked with popup type 4 while any item is still pending.
        if (hasPrePacket()) {
            mPresenter.print(distributeOrderId);
        } else {
            popupWindow(4,"");
        }
    }

    //是否所有拣货单都已处理
    public boolean hasPrePacket() {
        // Returns false as soon as any item has status "0" (pending); an empty list returns true.
        // Status "1" means packed and "2" means out of stock, as set in getDistributionFinish and
        // getOutOfStock.
        boolean allPack = true;
        if (!ArrayUtils.isEmpty(list)) {
            for (DistributionMessageList item : list) {
                if (item.hasPrePacket.equals("0")) {
                    allPack = false;
                }
            }
        }
        return allPack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DistributionOrderEvent event) {
        event_distributeOrderId = event.distributeOrderId;
        event_distributeOrderSubId = event.distributeOrderSubId;
        distributeOrderId = event.distributeOrderId;
        // Event kind 1 loads the correction quantity and 3 opens the overtime reason window. Any
        // other kind starts the finish check in mode "1".
        if (event.i == 1) {
            mPresenter.getGine(event_distributeOrderSubId);
        }else if (event.i == 3){
            popupWindowChange(1,"");
        }else {
            mPresenter.DistributionCheck(event.distributeOrderId, event.distributeOrderSubId, "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogDistributionEvent event) {
        // Codes are written as a base plus 50, 60 or 70 to group related actions. event.string
        // carries the entered text for 51, 52 and 73. Codes 6 and 55 only redraw the list.
        switch (event.i) {
            //继续打印小票
            case 1:
                mPresenter.print(distributeOrderId);
                break;
            //结束当前页面，返回配送单详情页
            case 3:
                finish();
                break;
            //编辑数量
            case 5:
                // Mode "2" makes getDistributionCheck open the gross weight window in its second
                // mode instead of running the finish chain.
                mPresenter.DistributionCheck(event_distributeOrderId, event_distributeOrderSubId, "2");
                break;
            case 6:
                adapter.notifyDataSetChanged();
                break;
            case 5 + 50:
                adapter.notifyDataSetChanged();
                break;
            //配送超时原因
            case 1 + 50:
                // Passes the chosen overtime reason to the change window as its type 4.
                popupWindowChange(4, event.string);
                break;
            //占货率
            case 2+50:
                // event.string holds the entered percentage for the sub-order of the current
                // finish flow.
                mPresenter.grossWeight(orderSubId,event.string);
                break;
            //调用系统拍摄
            case 1 + 60:
                photo();
                break;
            //查看禁忌
            case 2 + 60:
                mPresenter.getIgnore(productId);
                break;
            //纠错数量
            case 1 + 70:
                mPresenter.getGine(event_distributeOrderSubId);
                break;
            case 2 + 70:
                // Reopens the correction window with the quantity that getGine saved.
                popupWindowChange(3, fine);
                break;
            case 3 + 70:
                // Reports a shortage for the last event's sub-order with the reason text from the
                // dialog.
                mPresenter.outOfStock(event_distributeOrderId, event_distributeOrderSubId ,event.string);
                break;
            default:
                break;
        }
    }

    public void bindCode(String error) {
        Toaster.show(error);
    }

    /**
     * Stores the check for the item whose sub-order id matches; if ids repeat, the last match
     * wins. If nothing matches, the previous item is kept. Mode "1" runs the finish chain, "2"
     * opens the gross weight window in mode "2", and any other mode only stores state.
     */
    public void getDistributionCheck(DistributionCheck distributionCheck, String orderSubId, String hasPrePacket) {
        for (DistributionMessageList item : list) {
            if (orderSubId.equals(item.distributeOrderSubId)) {
                distributionMessageList = item;
            }
        }
        this.distributionCheck = distributionCheck;
        this.orderSubId = orderSubId;
        if (hasPrePacket.equals("1")) {
            inputFinish();
        } else if (hasPrePacket.equals("2")) {
            popupWindowFine("2");
        }
    }

    /**
     * 填写信息完成
     */
    public void inputFinish() {
        // Handles one open requirement per call, in fixed order: manufacture date screen, gross
        // weight window, quarantine popup, then the finish request. For example, a check with
        // inputDate and inputGrossWeight both true first opens ManufactureDataActivity. Result
        // code 3 clears inputDate and the window opens on the next call; getGrossWeight clears
        // that flag and the finish request follows.
        if (distributionCheck.inputDate) {
            Intent intent = new Intent(this, ManufactureDataActivity.class);
            intent.putExtra(ManufactureDataActivity.DISTRIBUTION, distributionMessageList);
            intent.putExtra(ManufactureDataActivity.DISTRIBUTION_CHECK, distributionCheck);
            // Request code 3 is handled in onActivityResult only when the result carries data.
            startActivityForResult(intent, 3);
        } else if (distributionCheck.inputGrossWeight) {
            grossWeightLimit = distributionCheck.grossWeightLimit;
            popupWindowFine("1");
        } else if (distributionCheck.inputQuarantine) {
            productId = distributionMessageList.productId;
            // Popup type 6 asks for the inspection photo. Its follow-up events lead to photo() or
            // getIgnore.
            popupWindow(6,"");
        } else {
            mPresenter.distributionFinish(distributeOrderId, orderSubId);
        }
    }

    /**
     * 缺货
     */
    public void getOutOfStock(String distributeOrderSubId) {
        // Marks the sub-order as out of stock ("2") and re-sorts so it moves below the pending
        // items. Popup type 1 appears once nothing is pending.
        for (DistributionMessageList item : list) {
            if (item.distributeOrderSubId.equals(distributeOrderSubId)) {
                item.hasPrePacket = "2";
            }
        }
        // list() rebuilds this.list and returns that same instance, so the adapter and the
        // activity share one list.
        List<DistributionMessageList> list = list(this.list);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        if (hasPrePacket()) {
            popupWindow(1,"");
        }
    }

    /**
     * 是否配货完成
     */
    public void getDistributionFinish(String distributeOrderId, String distributeOrderSubId) {
        // Marks the sub-order as packed ("1") so it sorts to the end of the list.
        for (DistributionMessageList item : list) {
            if (item.distributeOrderSubId.equals(distributeOrderSubId)) {
                item.hasPrePacket = "1";
            }
        }
        List<DistributionMessageList> list = list(this.list);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        if (hasPrePacket()) {
            // The order id from the result replaces the current one, so the next print uses it.
            this.distributeOrderId = distributeOrderId;
            popupWindow(1,"");
        }
    }

    /**
     * 占货率
     */
    public void getGrossWeight() {
        // Clears the gross weight step so the next inputFinish call moves on to the quarantine
        // step or the finish request.
        distributionCheck.inputGrossWeight = false;
        inputFinish();
    }

    /**
     * 检单
     */
    public void getQuarantineProve() {
        // The photo flow left the picture chooser open, so it is closed before the chain
        // continues.
        if (picPopupWindow.isShowing()) {
            picPopupWindow.dismiss();
        }
        distributionCheck.inputQuarantine = false;
        inputFinish();
    }

    /**
     * 查询配送小票状态
     */
    public void getPrintingLook(String s) {
        s.equals("打印纸扣除成功");
    }

    /**
     * 告诉后台打印小票
     */
    public void getPrintingTicket(String s) {
        // Only logs; nothing on screen changes after the ticket request.
        Log.e("AAAAAAA", "打印小票请求成功");
    }

    /**
     * 纠错数量
     */
    public void getGine(String s) {
        // Saved so dialog event 72 can reopen the correction window with this value.
        fine = s;
        popupWindowChange(2, s);
    }

    /**
     * 禁忌
     */
    public void getIgnore(String s) {
        // Treats the ignore reply as meeting the quarantine requirement and continues the chain.
        distributionCheck.inputQuarantine = false;
        inputFinish();
    }

    public void getzxingLook(boolean b) {
        // Stored before the details are requested, because getDistributionMessage passes it to the
        // adapter.
        sign = b;
        mPresenter.distributionOrderMessage(distributeOrderId);
    }

    public void imagePath(UpImageModel upImageModel) {
        // The uploaded image URL and the current productId are sent together as the quarantine
        // proof.
        url = upImageModel.url;
        mPresenter.quarantineProve(url, productId);
    }

    public void getDistributionMessage(DistributionMessage distributionMessage) {
        // An empty result leaves any existing adapter and list unchanged.
        if (!ArrayUtils.isEmpty(distributionMessage.list)) {
            adapter = new DistributionOrdersMessageAdapter(this, list(distributionMessage.list),sign);
            listview.setAdapter(adapter);
        }
    }

    /**
     * Sorts items into pending ("0"), out of stock ("2"), then packed ("1"), keeping input order
     * within each group. Items with any other status are dropped. For example, statuses 1,0,2,0
     * come out as 0,0,2,1. The result replaces this.list and is returned.
     */
    public List<DistributionMessageList> list(List<DistributionMessageList> list) {
        List<DistributionMessageList> prePacket = new ArrayList<>();
        List<DistributionMessageList> packet = new ArrayList<>();
        List<DistributionMessageList> stockOut = new ArrayList<>();
        // A new list is created before filling, so the argument may be this.list itself without
        // being emptied while it is iterated.
        this.list = new ArrayList<>();
        for (DistributionMessageList item : list) {
            if (item.hasPrePacket.equals("0")) {
                prePacket.add(item);
            } else if (item.hasPrePacket.equals("1")) {
                packet.add(item);
            } else if (item.hasPrePacket.equals("2")) {
                stockOut.add(item);
            }
        }
        this.list.clear();
        for (DistributionMessageList item : prePacket) {
            this.list.add(item);
        }
        for (DistributionMessageList item : stockOut) {
            this.list.add(item);
        }
        for (DistributionMessageList item : packet) {
            this.list.add(item);
        }
        return this.list;
    }

    /**
     * PopupWindow类型：1，货品分拣完成 2，未选择缺货原因
     * 3，是否退出 4，有订单未分拣完成,无法打印小票
     * 5，请完善拣货信息 6 请拍摄检单
     * 7 拣货错误，是否正确 8，请输入占货率百分比
     * 9，货品错误纠正
     */
    public void popupWindow(int i,String string) {
        // A new window is built on each call, so mPopupWindow always refers to the latest one.
        mPopupWindow = new OnePopupWindow(this, i, string);
        mPopupWindow.showAtLocation((View) findViewById(R.id.distribution),
                Gravity.CENTER, 0, 0);
    }

    /**
     * PopupWindowEdit类型 1 编辑弹窗
     */
    public void popupWindowEdit(int i) {
        // The editor receives the current grossWeightLimit, which is empty until a check requires
        // gross weight.
        mPopupWindowEdit = new DistributionMessageEditPopupWindow(this, i, grossWeightLimit);
        mPopupWindowEdit.showAtLocation((View) findViewById(R.id.distribution),
                Gravity.CENTER, 0, 0);
    }

    /**
     * 选择照片上传
     */
    public void popupWindowPic() {
        // mOnClick handles the camera and gallery choices, which return under request codes 1 and
        // 2.
        picPopupWindow = new SelectPicPopupWindow(this, mOnClick);
        //显示窗口
        picPopupWindow.showAtLocation((View) findViewById(R.id.distribution),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * PopupWindowChange类型 1超时上报原因 2确定纠错数量 3请选择纠错的拣货单
     * 4 配送超时
     */
    public void popupWindowChange(int i, String s) {
        changePopupWindow = new DistributionChangePopupWindow(this, i, s);
        changePopupWindow.showAtLocation((View) findViewById(R.id.distribution), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * DistributionGrossWeightPopupWindow类型 需要现有配货量、商品名字、占货率  检单照片
     * @param s
     */
    public void popupWindowFine(String s) {
        // Built from the current item and check, so getDistributionCheck must have set both first.
        // The quantity label joins quantity, unit and buy number; for example 500, "g" and 2 give
        // "500g x 2份". The mode is "1" from inputFinish or "2" from a mode "2" check.
        grossWeightPopupWindow = new DistributionGrossWeightPopupWindow(this, distributionMessageList.subject,
                distributionCheck.grossWeightLimit, distributionCheck.weighingPercentage
                , String.format("%s%s x %s份", distributionMessageList.productQuantity, distributionMessageList.productUnitName, distributionMessageList.buyNumber), s, distributionMessageList.getValue());
        grossWeightPopupWindow.showAtLocation((View) findViewById(R.id.distribution), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopupWindow.dismiss();
            switch (v.getId()) {
                // 拍照
                case R.id.item_popupwindows_camera:
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.IMAGE_CAPTURE");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Request code 1: the camera returns a small bitmap in the "data" extra.
                    startActivityForResult(intent, 1);
                    break;
                // 相册选择图片
                case R.id.item_popupwindows_Photo:
                    Intent intent1 = new Intent(
                            Intent.ACTION_PICK, null);
                    intent1.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    // Request code 2: the gallery returns the chosen image as a URI.
                    startActivityForResult(intent1, 2);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs result data. When no data comes back, only the picture chooser is
        // closed.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    try {
                        // Request code 0 comes from BTActivity with the chosen printer address. On
                        // success the address is saved for automatic reconnects in getPrint, and
                        // the stored label is printed.
                        int res = PrinterHelper.portOpenBT(this.getApplicationContext(),
                                data.getStringExtra("SelectedBDAddress"));
                        if (res == 0) {
                            SharedPreferencesUtil.getInstance(this)
                                    .putSP("DistributionPrintSite", data.getStringExtra("SelectedBDAddress"));
                            summary.setBackground(getResources().getDrawable(R.drawable.today_order_bg_true));
                            NewDistributionOrdersActivity.connect = "1";
                            Toaster.show("连接成功");
                            getPrint(print);
                        } else {
                            summary.setBackground(getResources().getDrawable(R.drawable.today_order_bg_false));
                            NewDistributionOrdersActivity.connect = "-1";
                            Toaster.show("连接失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show("连接失败");
                    }
                    break;
                // 如果是直接从相册获取
                case 2:
                    Uri uri = data.getData();
                    if (uri != null) {
                        ContentResolver cr = this.getContentResolver();
                        try {
                            // Both image sources are written to license.jpg under FileUtils.SDPATH
                            // and uploaded from that path.
                            Bitmap bmp = FileUtils.decodeBitmap(cr, uri);
                            if (FileUtils.saveBitmap(bmp, "license")) {
                                mPresenter.upImage(FileUtils.SDPATH + "license.jpg");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toaster.show("照片不可用，请重新选择");
                        }
                    } else {
                        Toaster.show("照片不可用，请重新选择");
                    }
                    break;
                // 如果是调用相机拍照时
                case 1:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        //图片信息
                        Bitmap bm = extras.getParcelable("data");
                        if (FileUtils.saveBitmap(bm, "license")) {
                            mPresenter.upImage(FileUtils.SDPATH + "license.jpg");
                        }
                    } else {
                        // No image came back, so the chooser is closed.
                        if (picPopupWindow.isShowing()) {
                            picPopupWindow.dismiss();
                        }
                    }
                    break;
                case 3:
                    // The manufacture date screen returned, so its step is cleared and the chain
                    // continues.
                    distributionCheck.inputDate = false;
                    inputFinish();
                    break;
                default:
                    break;
            }
        } else {
            if (picPopupWindow != null) {
                if (picPopupWindow.isShowing()) {
                    picPopupWindow.dismiss();
                }
            }
        }

    }

    /**
     * 正式调用系统相机
     */
    private void photo() {
        // RxPermissions emits true only when all four permissions are granted, so the chooser
        // opens only then. A denial does nothing, and an error is shown as a toast.
        RxPermissions rxPermissions = new RxPermissions(DistributionOrdersMessageActivity.this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            popupWindowPic();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toaster.show(throwable.getLocalizedMessage());
                    }
                });

    }


    /**
     * Keeps the label data, then prints at once if a port is already open. Otherwise it reconnects
     * to the saved address, or with none saved it opens BTActivity to pick a printer. Request code
     * 0 in onActivityResult then calls back here with the stored label.
     */
    public void getPrint(Print print) {
        this.print = print;
        if (PrinterHelper.IsOpened()) {
            printText();
        } else {
            String s = SharedPreferencesUtil.getInstance(this).getSP("DistributionPrintSite");
            if (!TextUtils.isEmpty(s)) {
                try {
                    int res = PrinterHelper.portOpenBT(this.getApplicationContext(), s);
                    if (res == 0) {
                        printText();
                        summary.setBackground(getResources().getDrawable(R.drawable.today_order_bg_true));
                        NewDistributionOrdersActivity.connect = "1";
                    } else {
                        // Reconnecting to the saved printer failed, so a new device search starts.
                        doDiscovery();
                        NewDistributionOrdersActivity.connect = "-1";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toaster.show("连接失败");
                }
            } else {
                // Device selection starts only when GPS is on. Otherwise the user is sent to the
                // location settings and has to start printing again.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS模块是否开启，如果没有则开启
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent i = new Intent(DistributionOrdersMessageActivity.this, BTActivity.class);
                    i.putExtra("TAG", 0);
                    i.putExtra("kind", 2);
                    startActivityForResult(i, 0);
                } else {
                    Intent intent = new Intent();
                    // 跳转GPS设置界面
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Lays out one CPCL label and prints it: title, picking number in bold double size, order
     * number, customer name, masked phone, masked address, shop name and a QR code of the picking
     * number. It then reports the print through the presenter. Any exception is only logged, and
     * then no report or toast follows.
     */
    public void printText() {
        try {
            //拣货单号
            String locationNo = print.packetOrderNo;
            //店铺名字
            String shopName = print.shopName;
            // Shop names over 9 characters keep 8 plus an ellipsis; for example, a 12-character
            // name prints as 9 characters.
            if (shopName.length() > 9) {
                shopName = shopName.substring(0, 8) + "…";
            }
            //设置标签纸为无间隔模式
            PrinterHelper.printAreaSize("0", "260", "260", "260", "1");
            // Text is sent as gb2312 so the Chinese labels print.
            PrinterHelper.Encoding("gb2312");
            PrinterHelper.Align(PrinterHelper.LEFT);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "200", "5", "客户详情单");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "51", "拣货编号: ");
            // Bold and double size apply only to the picking number and are reset right after it.
            PrinterHelper.SetBold("1");
            PrinterHelper.SetMag("2", "2");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "115", "36", locationNo);
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.SetBold("0");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "95", "配送编号：");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "115", "95", print.distributeOrderId);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "138", "客户：");
            String name = print.receiverName;
            // Customer names over 6 characters keep 5 plus an ellipsis.
            if (name.length() > 6) {
                name = name.substring(0, 5) + "…";
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "65", "138", name);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "215", "138", StringUtils.hidePhoto(print.receiverMobile));//客户电话
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "125", "180", StringUtils.hideSite(print.addressDetail));//送货地址
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "230", "店铺名字：");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "125", "230", shopName);
            PrinterHelper.Align(PrinterHelper.CENTER);
            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "150", "85", "1", "8", print.packetOrderNo);
            PrinterHelper.Form();
            PrinterHelper.Print();

            // Both reports run only after Print returns without an exception.
            mPresenter.printingLook();
            mPresenter.printingTicket(print.distributeOrderId);
            Toaster.show("打印成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doDiscovery() {
        // A device without Bluetooth gets a message and the search stops here.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Utility.show(DistributionOrdersMessageActivity.this, "Device does not support Bluetooth");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // With Bluetooth off, the permissions are requested first. Either way the flow ends in
            // BTActivity under request code 0 or in the location settings, as in getPrint.
            RxPermissions rxPermissions = new RxPermissions(DistributionOrdersMessageActivity.this);
            rxPermissions
                    .request(Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                // 判断GPS模块是否开启，如果没有则开启
                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    Intent i = new Intent(DistributionOrdersMessageActivity.this, BTActivity.class);
                                    i.putExtra("TAG", 0);
                                    i.putExtra("kind", 2);
                                    startActivityForResult(i, 0);
                                } else {
                                    Intent intent = new Intent();
                                    // 跳转GPS设置界面
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                            } else {
                                Utility.show(DistributionOrdersMessageActivity.this, "no bluetooth permission");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toaster.show(throwable.getLocalizedMessage());
                        }
                    });
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS模块是否开启，如果没有则开启
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Intent i = new Intent(DistributionOrdersMessageActivity.this, BTActivity.class);
                i.putExtra("TAG", 0);
                i.putExtra("kind", 2);
                startActivityForResult(i, 0);
            } else {
                Intent intent = new Intent();
                // 跳转GPS设置界面
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the list on return to this screen. The adapter is null until details with at
        // least one item have loaded.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
