/*
 * Screen listing distribution orders under four tabs: all, not yet distributed, tickets waiting to
 * be printed, and finished. The presenter loads the first page of the selected tab and its
 * statistics on every resume, and calls back into distributionOrderList,
 * distributionOrderListFalse and getDistributeStatistics. An EventBus event from a list row either
 * opens the order's detail screen or asks the presenter for print data. The print data then
 * arrives in getPrint. getPrint opens a Bluetooth printer port, falling back to device discovery
 * or a printer picker, and printText lays out and prints the ticket. The activity and the
 * presenter call each other, and the field kind holds the selected tab between these calls.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DistributionOrdersAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DistributeStatisticsModel;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.HistoricalOrderListRows;
import com.example.sjscshd.model.Print;
import com.example.sjscshd.utils.ArrayUtils;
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tab number kind: 0 all, 1 not distributed, 2 tickets to print, 3 finished; old_text, old_num and
 * old_view hold the currently highlighted tab's views so change can reset them.
 */
public class NewDistributionOrdersActivity extends RxAppCompatActivityView<NewDistributionOrdersPresenter> {
    @BindView(R.id.spring)
    SpringView springView;

    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.finish_text)
    TextView finish_text;
    @BindView(R.id.not_bistribution_text)
    TextView not_bistribution_text;
    @BindView(R.id.ticket_text)
    TextView ticket_text;

    @BindView(R.id.all_text_num)
    TextView all_text_num;
    @BindView(R.id.finish_text_num)
    TextView finish_text_num;
    @BindView(R.id.not_bistribution_text_num)
    TextView not_bistribution_text_num;
    @BindView(R.id.ticket_text_num)
    TextView ticket_text_num;

    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.finish_view)
    View finish_view;
    @BindView(R.id.not_bistribution_view)
    View not_bistribution_view;
    @BindView(R.id.ticket_view)
    View ticket_view;

    @BindView(R.id.list)
    ListView list; // 列表
    TextView textView;

    private View viewHeader;
    private View foot;
    private DistributionOrdersAdapter adapter; // 适配器
    private List<HistoricalOrderListRows> rows;
    private TextView old_text;
    private TextView old_num;
    private View old_view;
    private int kind = 0;
    private PopupWindow backPop;
    /**
     * Set only by the two-argument start overload; getDistributeStatistics clears it to "" after
     * its first check, so the unprinted-ticket prompt appears at most once per launch.
     */
    private String state; // 非空时检查是否有未打印的小票
    /**
     * Built at field initialisation, but it reads backPop only when clicked, after
     * createBackPopwindow has assigned it.
     */
    private View.OnClickListener addBackPopListener = createBackPopClickListener();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP removes
     * activities above an existing instance.
     */
    public static void start(Context context, int kind) {
        Intent intent = new Intent(context, NewDistributionOrdersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kind",kind);
        context.startActivity(intent);
    }

    public static void start(Context context, int kind,String state) {
        Intent intent = new Intent(context, NewDistributionOrdersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kind",kind);
        intent.putExtra("state",state);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    @NotNull
    protected int getLayoutResId() {
        return R.layout.activity_new_distribution_orders;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // Any kind other than 0, 1 or 2 highlights the finished tab but keeps that value. For
        // example, kind 5 leaves kind as 5, so a later finishClick still sees kind != 3 and
        // reloads.
        kind = getIntent().getIntExtra("kind",0);
        state = getIntent().getStringExtra("state");
        if (kind==0){
            //全部订单
            change(all_text,all_text_num,all_view,kind);
        }else if (kind==1){
            //未配送订单
            change(not_bistribution_text,not_bistribution_text_num,not_bistribution_view,kind);
        }else if (kind==2){
            //待打印小票
            change(ticket_text,ticket_text_num,ticket_view,kind);
        }else {
            //已完成订单
            change(finish_text,finish_text_num,finish_view,kind);
        }
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        EventBusUtils.register(this);
        // Only installs the pull listeners; the first data load comes from onResume.
        refresh();
    }
    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    @OnClick(R.id.all_text)
    void allClick(){
        // Tapping the already selected tab does nothing; otherwise the tab is highlighted and its
        // first page requested. The true flag is used here for first-page loads and false in
        // onLoadmore for appending.
        if (kind != 0) {
            change(all_text,all_text_num,all_view,0);
            mPresenter.distributionOrder(true,0);
        }
    }

    @OnClick(R.id.not_bistribution_text)
    void notBistributionClick(){
        if (kind != 1) {
            mPresenter.distributionOrder(true,1);
            change(not_bistribution_text,not_bistribution_text_num,not_bistribution_view,1);
        }
    }

    @OnClick(R.id.ticket_text)
    void ticketClick(){
        if (kind != 2) {
            mPresenter.distributionOrder(true,2);
            change(ticket_text,ticket_text_num,ticket_view,2);
        }
    }

    @OnClick(R.id.finish_text)
    void finishClick(){
        if (kind != 3) {
            mPresenter.distributionOrder(true,3);
            change(finish_text,finish_text_num,finish_view,3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoriOrderEvent event) {
        // i == 1 asks the presenter for print data, which comes back through getPrint. Any other
        // value opens the order detail screen with the id as distributeOrderId.
        if (event.i == 1) {
            mPresenter.print(event.id);
        } else {
            IntentUtils.myIntent(this, DistributionOrdersMessageActivity.class, "distributeOrderId", event.id);
        }
    }

    public void getDistributeStatistics(DistributeStatisticsModel model) {
        // Empty counts leave the previous number on screen. The unprinted-ticket prompt needs both
        // a non-empty state and notPrinted parsing to more than zero. For example, notPrinted "3"
        // shows the popup and "0" does not.
        if (!TextUtils.isEmpty(model.allCount)) all_text_num.setText(model.allCount);
        if (!TextUtils.isEmpty(model.waitPacket)) not_bistribution_text_num.setText(model.waitPacket);
        if (!TextUtils.isEmpty(model.notPrinted)) ticket_text_num.setText(model.notPrinted);
        if (!TextUtils.isEmpty(model.finished)) finish_text_num.setText(model.finished);
        if (!TextUtils.isEmpty(state)){
            if (!TextUtils.isEmpty(model.notPrinted) && Integer.parseInt(model.notPrinted) >0){
                createBackPopwindow();
            }
            state = "";
        }
    }

    /**
     * First-page handler: drops the old rows, removes the empty-state header and the footer, and
     * nulls foot so getfooterView inflates a fresh one. A page shorter than Util.pageSize means no
     * more data. With a page size of 10, 7 rows show the bottom-reached footer and 10 show the
     * pull-up-to-load-more footer.
     */
    public void distributionOrderList(HistoricalOrderList list) {
        if (!ArrayUtils.isEmpty(rows)) {
            rows.clear();
            rows = null;
        }
        if (viewHeader != null ) this.list.removeHeaderView(viewHeader);
        if (foot != null ){
            this.list.removeFooterView(foot);
            foot = null;
        }
        if (!ArrayUtils.isEmpty(list.rows)) {
            rows = list.rows;
            if(rows.size()<Util.pageSize){
                getfooterView("--  到底了  --");
            }else {
                getfooterView("--  上滑加载更多  --");
            }
        } else {
            // An empty result gets an empty list plus the no-order header instead of a footer.
            // rows stays non-null, so a later append can add to it.
            rows = new ArrayList<>();
            viewHeader = LayoutInflater.from(this).inflate(R.layout.item_no_order,null);
            this.list.addHeaderView(viewHeader);
        }
        // The adapter is created once and then only given the new list and refreshed.
        if (adapter == null) {
            adapter = new DistributionOrdersAdapter(this, rows);
            this.list.setAdapter(adapter);
        } else {
            adapter.setList(rows);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page. rows and adapter must already be set by distributionOrderList.
     * Empty or missing list.rows marks the end.
     */
    public void distributionOrderListFalse(HistoricalOrderList list){
        if (!ArrayUtils.isEmpty(list.rows)) {
            for (HistoricalOrderListRows rows:list.rows) {
                this.rows.add(rows);
            }
            adapter.setList(this.rows);
            adapter.notifyDataSetChanged();
        }
        // A null or short page shows the bottom-reached text. With a page size of 10, appending 4
        // rows shows it, and appending exactly 10 keeps offering more.
        if(list.rows == null || list.rows.size()<Util.pageSize){
            getfooterView("--  到底了  --");
        }else {
            getfooterView("--  上滑加载更多  --");
        }
    }

    /**
     * 连接上蓝牙的
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Static, so the flag is shared by all instances; "1" after a successful port open, "-1"
     * otherwise and after onDestroy.
     */
    public static String connect = "-1"; // 是否蓝牙连接

    private Print print;

    /**
     * Keeps print so printText and the permission callback in doDiscovery can use it. With a port
     * already open it prints at once; otherwise it tries the address stored under
     * DistributionPrintSite, where a portOpenBT result of 0 means connected. A failed or throwing
     * open falls back to doDiscovery.
     */
    public void getPrint(Print print){
        this.print = print;
        if (PrinterHelper.IsOpened()) {
            printText();
        } else {
            String addrs = SharedPreferencesUtil.getInstance(this).getSP("DistributionPrintSite");
            if (!TextUtils.isEmpty(addrs)) {
                try {
                    int res = PrinterHelper.portOpenBT(getApplicationContext(), addrs); // 选择打印机
                    if (res == 0) {
                        connect = "1";
                        printText();
                    } else {
                        connect = "-1";
                        doDiscovery();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    connect = "-1";
                    doDiscovery();
                }
            } else {
                // With no stored address, the printer picker is opened only while GPS is enabled;
                // otherwise the user is sent to the location settings and nothing is printed.
                LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent intent = new Intent(NewDistributionOrdersActivity.this,
                            BTActivity.class);
                    intent.putExtra("TAG", 0);
                    intent.putExtra("kind",2); // 用来判断是sp哪个地址
                    startActivityForResult(intent, 0);
                } else { //提示用户去打开
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        }
    }

    //待打印小票
    public void getPrintingTicket(String s){
        // Reloads the current tab's first page and the counts so a printed order moves out of the
        // to-print tab; the argument is not read.
        mPresenter.distributionOrder(true,kind);
        mPresenter.distributeStatistics();
    }

    /**
     * 打印布局
     */
    public void printText() {
        // Draws one ticket in the printer's CPCL page area: title, picking number in bold at
        // double size, distribution id, customer, masked phone, masked address, shop name and a QR
        // code of the picking number. Form ends the page and Print sends it.
        try {
            PrinterHelper.printAreaSize("0", "260", "260", "260", "1");
            PrinterHelper.Encoding("gb2312"); // 指定gb2312中文编码，支持中文
            PrinterHelper.Align(PrinterHelper.LEFT);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "200", "5", "客户详情单");

            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "51", "拣货编号: ");
            PrinterHelper.SetBold("1");
            PrinterHelper.SetMag("2", "2");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "115", "36", print.packetOrderNo);
            PrinterHelper.SetMag("1", "1");
            PrinterHelper.SetBold("0");

            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "95", "配送编号：");
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "115", "95", print.distributeOrderId);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "138", "客户：");
            String s = print.receiverName;
            // Names longer than 6 characters are cut to 5 plus an ellipsis, so "ABCDEFG" prints as
            // "ABCDE…". Shop names longer than 9 are cut to 8 plus an ellipsis.
            if (s.length() > 6) {
                s = s.substring(0, 5) + "…";
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "65", "138", s);
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "215", "138", StringUtils.hidePhoto(print.receiverMobile));

            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "125", "180", StringUtils.hideSite(print.addressDetail));

            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "5", "230", "店铺名字：");
            String s1 = print.shopName;
            if (s1.length() > 9) {
                s1 = s1.substring(0, 8) + "…";
            }
            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "125", "230", s1);

            PrinterHelper.Align(PrinterHelper.CENTER);

            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "150", "85", "1", "8", print.packetOrderNo);

            PrinterHelper.Form();
            PrinterHelper.Print();
            // The presenter is told about the print only after Print returns. An exception
            // anywhere above is only logged: no toast, and no presenter calls.
            mPresenter.printingLook();
            mPresenter.printingTicket(print.distributeOrderId);
            Toaster.show("打印成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启蓝牙打印机
     */
    public void doDiscovery() {
        // Without a Bluetooth adapter the user gets a message and no print happens.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Utility.show(NewDistributionOrdersActivity.this, "Device does not support Bluetooth");
            return;
        }
        // If Bluetooth is already on, the user picks a printer in BTActivity. Otherwise
        // permissions are requested, Bluetooth is turned on, a fresh scan starts and the stored
        // ticket is retried once the adapter reports it is on.
        if (mBluetoothAdapter.isEnabled()) { // 判断蓝牙是否打开
            //判断当前设备是否开启了GPS
            LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Intent intent = new Intent(NewDistributionOrdersActivity.this,
                        BTActivity.class);
                intent.putExtra("TAG", 0);
                intent.putExtra("kind",2); // 用来判断是sp哪个地址
                startActivityForResult(intent, 0);
            } else { // 去设置中打开
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            // After the three permissions are granted, Bluetooth is enabled if needed, any running
            // scan is cancelled and a new one started. getPrint is retried only if the adapter
            // already reports enabled at that moment. A denial shows a message, and an error in
            // the request shows its localized text.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.BLUETOOTH_ADMIN,Manifest.permission.BLUETOOTH,Manifest.permission.ACCESS_FINE_LOCATION)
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
                                if (mBluetoothAdapter.isDiscovering()) {
                                    mBluetoothAdapter.cancelDiscovery();
                                }
                                mBluetoothAdapter.startDiscovery();
                                if (mBluetoothAdapter.isEnabled())
                                    getPrint(print);
                            } else {
                                Utility.show(NewDistributionOrdersActivity.this, "no bluetooth permission");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toaster.show(throwable.getLocalizedMessage());
                        }
                    });
        }

    }

    /**
     * 接受蓝牙搜索返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 0 is handled. The address picked in BTActivity under
        // SelectedBDAddress is opened, and on success saved under DistributionPrintSite, the key
        // getPrint reads, so later prints connect without the picker. The pending ticket is not
        // printed here.
        if (resultCode != 0) {
            return;
        }
        if (data != null) {
            try {
                int res = PrinterHelper.portOpenBT(getApplicationContext(), data.getStringExtra("SelectedBDAddress"));
                if (res == 0) {
                    connect = "1";
                    SharedPreferencesUtil.getInstance(this).putSP("DistributionPrintSite",data.getStringExtra("SelectedBDAddress"));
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

    public void refresh(){
        // Pull-to-refresh only ends the animation after one second and does not reload. Load-more
        // requests the next page at once and ends the animation a second later.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //执行刷新所需要的操作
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
                //执行加载数据的操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // springView is looked up again if it is null when the delayed task runs;
                        // if it is still null, the call is skipped.
                        if (springView==null)springView = (SpringView) findViewById(R.id.spring);
                        if (springView!=null) springView.onFinishFreshAndLoad();
                    }
                }, 1000);
                mPresenter.distributionOrder(false,kind);
            }
        });
        springView.setFooter(new DefaultFooter(this));
    }

    /**
     * Resets the previous tab's colours and hides its underline, highlights the given tab, and
     * records it as the current one. On the first call old_text is null, so nothing is reset. kind
     * is set to i here, and the click handlers rely on that.
     */
    public void change(TextView textView,TextView textViewNum,View view,int i) {
        if (old_text!=null){
            old_text.setTextColor(getResources().getColor(R.color.home_business_true));
            old_num.setTextColor(getResources().getColor(R.color.home_business_true));
            old_view.setVisibility(View.GONE);
        }
        textView.setTextColor(getResources().getColor(R.color.register2));
        textViewNum.setTextColor(getResources().getColor(R.color.register2));
        view.setVisibility(View.VISIBLE);
        old_text = textView;
        old_num = textViewNum;
        old_view = view;
        kind = i;
    }

    public void getfooterView(String s){
        // The footer is inflated and added only once until distributionOrderList nulls foot. It is
        // added as non-selectable, and textView holds its label for later text changes.
        if (foot==null) {
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = (TextView) foot.findViewById(R.id.text);
            list.addFooterView(foot,null,false);
        }
        textView.setText(s);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the detail screen or the printer
        // picker closes, so the list and counts are refreshed each time.
        mPresenter.distributionOrder(true, kind);
        mPresenter.distributeStatistics();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closes the printer port and resets the shared connect flag so the next instance
            // reconnects. EventBus is unregistered to match the registration in onViewCreated.
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        connect = "-1"; // 是否连接标准
        EventBusUtils.unregister(this);
    }

    public void createBackPopwindow() {
        // The popup is built once and reused. Its full-screen window is shown centred over the
        // new_dis view. Both buttons share addBackPopListener.
        if (backPop == null) {
            View contentView = LayoutInflater.from(NewDistributionOrdersActivity.this).inflate(R.layout.dialog_today_purchase, null);
            contentView.measure(0,0);
            backPop = new PopupWindow(contentView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // The view with id dialog_true is labelled "否" and the one with id dialog_false "是";
            // the listener switches on these ids, not on the local variable names.
            Button dialog_false = (Button) contentView.findViewById(R.id.dialog_true);
            Button dialog_true = (Button) contentView.findViewById(R.id.dialog_false);
            TextView text1 = (TextView) contentView.findViewById(R.id.text1);
            TextView text4 = (TextView) contentView.findViewById(R.id.text4);
            text1.setText("您有订单未打小票，是否前去打印");
            text4.setVisibility(View.GONE);
            dialog_false.setText("否");
            dialog_true.setText("是");
            dialog_false.setOnClickListener(addBackPopListener);
            dialog_true.setOnClickListener(addBackPopListener);
        }
        backPop.showAtLocation((View) findViewById(R.id.new_dis), Gravity.CENTER, 0, 0);
    }

    private View.OnClickListener createBackPopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id dialog_true (labelled no) only dismisses. The id dialog_false (labelled
                // yes) dismisses, loads the to-print tab and highlights it.
                switch (view.getId()) {
                    case R.id.dialog_true:
                        backPop.dismiss();
                        break;
                    case R.id.dialog_false:
                        backPop.dismiss();
                        mPresenter.distributionOrder(true,2);
                        change(ticket_text,ticket_text_num,ticket_view,2);
                        break;
                }
            }
        };
    }
}
