/*
 * Shows a paged list of distribution orders with a search mode, and prints a customer slip on a
 * Bluetooth CPCL printer. Order pages reach the screen through distributionOrderList, which
 * replaces the list, distributionOrderListFalse, which appends to it, and
 * distributionOrderListPrint, which refills it in place. All three share the rows list, the
 * adapter and a single footer view. The kind flag records whether the search bar is showing, and
 * seachText carries the last search into load-more and resume reloads. Printing runs getPrint,
 * then a stored or newly picked printer address, then printText, which reports the printed order
 * to the presenter.
 */
package com.example.sjscshd.ui.activity.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DistributionOrdersAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.OnePopupWindow;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.HistoricalOrderListRows;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.model.up.HistoricalOrderRequest;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.InputTools;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;
import com.example.sjscshd.utils.print.Utility;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionOrdersActivity extends RxAppCompatActivityView<DistributionOrdersPresenter> {


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.spring)
    SpringView springView;

    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    @BindView(R.id.his_rel)
    RelativeLayout his_rel;

    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.alp_view)
    View alp_view;


    /**
     * The one footer attached to the list. Null means no footer is attached, and getfooterView
     * uses that to decide whether to inflate a new one.
     */
    private View foot;
    /**
     * The empty-state header. It is added only when a full reload returns no rows, and it is
     * removed before every new search or reload so that it never appears twice.
     */
    private View viewHeader;
    /**
     * The list shared with the adapter. It is null until the first full load, so the append and
     * print-refill paths depend on distributionOrderList having run first.
     */
    private List<HistoricalOrderListRows> rows;
    private DistributionOrdersAdapter adapter;
    /**
     * The last submitted search text. Empty or null means unfiltered, and both load-more and
     * onResume reuse it.
     */
    private String seachText;
    OnePopupWindow mPopupWindow;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set to "1" after a printer port opens successfully, and to "-1" after a failed open or in
     * onDestroy.
     */
    public String connect = "-1";
    TextView textView;
    /**
     * True while the search bar is shown and false while the plain title bar is shown. It is
     * flipped only by change.
     */
    private boolean kind = false;
    /**
     * The last slip data passed to getPrint. It is kept so that printText and the Bluetooth
     * permission callback in doDiscovery can use it later.
     */
    private Print print;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        refresh();
        // The listener compares against 3, which is EditorInfo.IME_ACTION_SEARCH. A search key
        // runs the search and returns false so default handling continues, while any other editor
        // action is consumed.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int i, KeyEvent keyEvent) {
                if (i == 3) {
                    goToSearch();
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Configures the pull view. A pull-down only closes the spinner after one second and does not
     * reload. A pull-up closes the spinner and also requests the next page using the current
     * search text.
     */
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field can be null once the view bindings are cleared, so it is
                        // looked up again before the delayed close.
                        if (springView == null) {
                            springView = (SpringView) findViewById(R.id.spring);
                        }
                        if (springView != null)
                            springView.onFinishFreshAndLoad();
                    }
                }, 1000);
                HistoricalOrderRequest request = new HistoricalOrderRequest();
                if(!TextUtils.isEmpty(seachText))
                    request.setSearchValue(seachText);
                mPresenter.distributionOrder(false,request);
            }
        });
        springView.setFooter(new DefaultFooter(this));
    }
    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_distribution_orders;
    }

    @OnClick(R.id.back)
    void backClick() {
        // In search mode, back leaves search instead of closing the screen. It clears the filter,
        // restores the title bar, drops any empty-state header and reloads the unfiltered first
        // page.
        if(kind){
            seachText = "";
            change();
            if(viewHeader!=null)
                list.removeHeaderView(viewHeader);
            mPresenter.distributionOrder(true,new HistoricalOrderRequest());
        }else {
            finish();
        }
    }


    @OnClick(R.id.his_rel)
    void hisRelClick() {
        change();
    }
    @OnClick(R.id.alp_view)
    void alpClick() {
        change();
    }
    /**
     * Toggles between the title bar and the search bar. It swaps the header background, shows or
     * hides the dimming overlay alp_view, moves focus and the keyboard, and flips kind.
     */
    public void change(){
        if(kind){
            rel.setBackground(getResources().getDrawable(R.mipmap.historical_orders_top));
            alp_view.setVisibility(View.GONE);
            search_rel.setVisibility(View.GONE);
            his_rel.setVisibility(View.VISIBLE);
            kind = false;
            InputTools.HideKeyboard(findViewById(R.id.history));
        }else {
            // The box is cleared on entry, so a new search never starts from old text. seachText
            // itself is left as it was.
            search_edit.setText("");
            rel.setBackground(getResources().getDrawable(R.mipmap.history_order_top_short));
            alp_view.setVisibility(View.VISIBLE);
            search_rel.setVisibility(View.VISIBLE);
            his_rel.setVisibility(View.GONE);
            search_edit.setEnabled(true);
            search_edit.setFocusable(true);
            search_edit.setFocusableInTouchMode(true);
            search_edit.requestFocus();
            kind = true;
            InputTools.ShowKeyboard(this);
        }
    }
    @OnClick(R.id.search_button)
    void searchBUttonClick() {
        goToSearch();
    }
    /**
     * Empty input does nothing. Non-empty input reloads the first page filtered by that text and
     * hides the overlay, but it leaves kind true, so back still returns to the title bar.
     */
    public void goToSearch(){
        seachText = search_edit.getText().toString();
        if(!TextUtils.isEmpty(seachText)){
            HistoricalOrderRequest request = new HistoricalOrderRequest();
            request.setSearchValue(seachText);
            mPresenter.distributionOrder(true,request);
            alp_view.setVisibility(View.GONE);
            if(viewHeader!=null)
                list.removeHeaderView(viewHeader);
        }
    }

    public void bindCode(String code) {
        Toaster.show(code);
    }


    /**
     * Replaces the whole list. Old rows, header and footer are dropped and a new adapter is built.
     * If the page size were 10, a 7-row page shows the end-of-list footer and a 10-row page shows
     * the pull-to-load footer. An empty page instead gets an empty list and the no-order header,
     * with no footer.
     */
    public void distributionOrderList(HistoricalOrderList distributionOrder) {
        if(!ArrayUtils.isEmpty(rows)){
            rows.clear();
            rows = null;
        }
        if(viewHeader!=null)
            list.removeHeaderView(viewHeader);
        if(foot!=null){
            list.removeFooterView(foot);
            // Nulled so that getfooterView inflates and attaches a fresh footer.
            foot = null;
        }
        if(!ArrayUtils.isEmpty(distributionOrder.rows)){
            rows = distributionOrder.rows;
            if(rows.size() < Util.pageSize)
                getfooterView("--  到底了  --");
            else
                getfooterView("--  上滑加载更多  --");
        }else{
            rows = new ArrayList<>();
            viewHeader = LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
            list.addHeaderView(viewHeader);
        }
        adapter = new DistributionOrdersAdapter(this, rows);
        list.setAdapter(adapter);
    }

    /**
     * Appends a page to the existing rows, which must already be non-null. The footer switches to
     * end-of-list when the page is empty or shorter than Util.pageSize.
     */
    public void distributionOrderListFalse(HistoricalOrderList distributionOrder) {
        if(!ArrayUtils.isEmpty(distributionOrder.rows)){
            for (HistoricalOrderListRows orders : distributionOrder.rows) {
                rows.add(orders);
            }
            adapter.setList(rows);
            adapter.notifyDataSetChanged();
        }
        if(ArrayUtils.isEmpty(distributionOrder.rows) || distributionOrder.rows.size() < Util.pageSize)
            getfooterView("--  到底了  --");
        else
            getfooterView("--  上滑加载更多  --");
    }
    /**
     * Refills the existing list in place and keeps the same adapter. When the returned page is
     * empty, the old rows stay on screen and only the footer text changes.
     */
    public void distributionOrderListPrint(HistoricalOrderList distributionOrder) {
        if(!ArrayUtils.isEmpty(distributionOrder.rows)){
            rows.clear();
            for (HistoricalOrderListRows orders : distributionOrder.rows) {
                rows.add(orders);
            }
            adapter.setList(rows);
            adapter.notifyDataSetChanged();
        }
        if(ArrayUtils.isEmpty(distributionOrder.rows) || distributionOrder.rows.size() < Util.pageSize)
            getfooterView("--  到底了  --");
        else
            getfooterView("--  上滑加载更多  --");
    }

    /**
     * Inflates the footer only once and adds it as non-selectable. Later calls only change its
     * text through the cached textView.
     */
    public void getfooterView(String text) {
        if(foot==null){
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = foot.findViewById(R.id.text);
            list.addFooterView(foot, null, false);
        }
        textView.setText(text);
    }

    public void getPrintingLook(String look) {
        look.equals("打印纸扣除成功");
    }


    /**
     * After a slip is printed, the first page is reloaded unfiltered through the print-refill
     * path.
     */
    public void getPrintingTicket(String ticket) {
        mPresenter.distributionOrderPrint(new HistoricalOrderRequest());
    }

    /**
     * 弹框
     */
    public void popupWindow(int images, String message) {
        //弹层
        mPopupWindow = new OnePopupWindow(this, images, message);
        mPopupWindow.showAtLocation((View) findViewById(R.id.history), Gravity.CENTER, 0, 0);
    }



    /**
     * Prints at once if a port is already open. Otherwise it tries the printer address stored
     * under DistributionPrintSite, and falls back to discovery when that open does not return 0.
     * With no stored address, it opens the device picker if GPS location is on, or opens the
     * location settings if it is off.
     */
    public void getPrint(Print print) {
        this.print = print;
        if (cpcl.PrinterHelper.IsOpened()) {
            printText();
        } else {
            //判断之前是否有打印机
            String id = SharedPreferencesUtil.getInstance(this).getSP("DistributionPrintSite");
            if (!TextUtils.isEmpty(id)) {
                try {
                    // A return code of 0 means the Bluetooth port opened, and only then is
                    // printing attempted.
                    int printCode = cpcl.PrinterHelper.portOpenBT(getApplicationContext(), id);
                    if (printCode == 0) {
                        connect = "1";
                        //打印小票
                        printText();
                    } else {
                        connect = "-1";
                        doDiscovery();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toaster.show("连接失败");
                }
            } else {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // 判断定位服务是否开启
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    //绑定设备
                    Intent serverIntent = new Intent(this, BTActivity.class);
                    serverIntent.putExtra("TAG", 0);
                    serverIntent.putExtra("kind", 2);
                    startActivityForResult(serverIntent, 0);
                } else {
                    //跳转定位服务页面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Only a result code of 0 with data is treated as a device pick. A successful open saves the
     * address for later getPrint calls. This path connects only and does not call printText.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0 && data != null) {
            try {
                //连接设备
                int printCode = cpcl.PrinterHelper.portOpenBT(getApplicationContext(), data.getStringExtra("SelectedBDAddress"));
                if (printCode == 0) {
                    connect = "1";
                    //保存设备
                    SharedPreferencesUtil.getInstance(this).putSP("DistributionPrintSite", data.getStringExtra("SelectedBDAddress"));
                    Toaster.show("连接成功");
                } else {
                    connect = "-1";
                    Toaster.show("连接失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toaster.show("连接失败");
            }
        }
    }

    /**
     * Lays out the slip at fixed positions, with a title, labels and values. Bold and double
     * magnification apply only to the packet order number and are reset right after, so the
     * following text prints normally. If any step throws, including on a null field, nothing after
     * it runs, so the presenter is not notified.
     */
    public void printText() {
        try {
            cpcl.PrinterHelper.printAreaSize("0", "260", "260", "260", "1");
            cpcl.PrinterHelper.Encoding("gb2312");
            cpcl.PrinterHelper.Align(cpcl.PrinterHelper.LEFT);
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "200", "5", "客户详情单");
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "5", "51", "拣货编号: ");
            cpcl.PrinterHelper.SetBold("1");
            cpcl.PrinterHelper.SetMag("2", "2");
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "115", "36", print.packetOrderNo);
            cpcl.PrinterHelper.SetMag("1", "1");
            cpcl.PrinterHelper.SetBold("0");
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "5", "95", "配送编号：");
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "115", "95", print.distributeOrderId);
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "5", "138", "客户：");
            String receiverName = print.receiverName;
            // A name longer than 6 characters keeps its first 5 characters plus an ellipsis, so
            // "ABCDEFG" becomes "ABCDE…". A name of exactly 6 characters prints unchanged.
            if (receiverName.length() > 6)
                receiverName = receiverName.substring(0, 5) + "…";
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "65", "138", receiverName);
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "215", "138", StringUtils.hidePhoto(print.receiverMobile));
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "125", "180", StringUtils.hideSite(print.addressDetail));
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "5", "230", "店铺名字：");
            String shopName = print.shopName;
            // The same rule with a wider limit: a shop name longer than 9 characters is cut to its
            // first 8 characters plus an ellipsis.
            if (shopName.length() > 9)
                shopName = shopName.substring(0, 8) + "…";
            cpcl.PrinterHelper.Text(cpcl.PrinterHelper.TEXT, "8", "0", "125", "230", shopName);
            cpcl.PrinterHelper.Align(cpcl.PrinterHelper.CENTER);
            //打印二维码
            cpcl.PrinterHelper.PrintQR(cpcl.PrinterHelper.BARCODE, "150", "85", "1", "8", print.packetOrderNo);
            cpcl.PrinterHelper.Form();

            // The presenter calls come after Print, so they are reported only when the whole print
            // sequence ran without an exception.
            cpcl.PrinterHelper.Print();
            mPresenter.printingLook();
            mPresenter.printingTicket(print.distributeOrderId);
            Toaster.show("打印成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 监听被更新的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoriOrderEvent event) {
        // An event with i == 1 asks the presenter to reprint the order with that id. Any other
        // value opens that order's detail screen.
        if(event.i ==1){
            //重新打印,首先第一步调打印小票接口，然后打开蓝牙打印
            mPresenter.print(event.id);
        }else{
            //查看配送单
            IntentUtils.myIntent(this, DistributionOrdersMessageActivity.class, "distributeOrderId", event.id);
        }
    }
    /**
     * Closes the printer port and ignores any error from it, then unregisters from EventBus. This
     * pairs with the registration in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            cpcl.PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();

        }
        connect = "-1";
        EventBusUtils.unregister(this);
    }

    /**
     * 开启扫描
     **/
    public void doDiscovery() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Utility.show(this, "Device does not support Bluetooth");
            return;
        }
        if (mBluetoothAdapter.isEnabled()) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 判断定位服务是否开启
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //绑定设备
                Intent serverIntent = new Intent(this, BTActivity.class);
                serverIntent.putExtra("TAG", 0);
                serverIntent.putExtra("kind", 2);
                startActivityForResult(serverIntent, 0);
            } else {
                //跳转定位服务页面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            // With Bluetooth off, permissions are requested first. Once they are granted,
            // Bluetooth is turned on, a fresh scan starts, and getPrint runs again with the stored
            // ticket data once the adapter reports it is on.
            RxPermissions request = new RxPermissions(this);
            request.request(Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                                   @Override
                                   public void accept(Boolean aBoolean) throws Exception {
                                       if (aBoolean) {
                                           if (mBluetoothAdapter == null) {
                                               mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                           }
                                           if (!mBluetoothAdapter.isEnabled()) {
                                               mBluetoothAdapter.enable();
                                           }
                                           // Any discovery already running is cancelled first, so
                                           // startDiscovery begins a new scan.
                                           if (mBluetoothAdapter.isDiscovering()) {
                                               mBluetoothAdapter.cancelDiscovery();
                                           }
                                           mBluetoothAdapter.startDiscovery();
                                           if (mBluetoothAdapter.isEnabled())
                                               getPrint(print);

                                       } else {
                                           Utility.show(DistributionOrdersActivity.this, "no bluetooth permission");
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       Toaster.show(throwable.getLocalizedMessage());
                                   }
                               }
                    );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the first page, filtered by the current search text
        // when there is one.
        HistoricalOrderRequest request = new HistoricalOrderRequest();
        // The initial load also happens here, since onResume runs after onViewCreated.
        if(!TextUtils.isEmpty(seachText))
            request.setSearchValue(seachText);
        mPresenter.distributionOrder(true,request);
    }
}
