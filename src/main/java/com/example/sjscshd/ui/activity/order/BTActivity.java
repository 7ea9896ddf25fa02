/*
 * Screen for choosing a Bluetooth device. It starts discovery through the Bluetooth helper and
 * collects found devices into list without duplicates. PrintEvent messages on the main thread then
 * push the list to the adapter, dismiss the loading dialog or continue pairing. The user taps a
 * row to select a device, and the finish button returns that device's address as an activity
 * result whose code comes from the TAG extra. Pull-to-refresh and load-more restart discovery, and
 * onDestroy undoes the receiver and the event registration.
 */
package com.example.sjscshd.ui.activity.order;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.BTAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.httpcircles.LoadingDialog;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.PrintEvent;
import com.example.sjscshd.utils.print.Bluetooth;
import com.example.sjscshd.utils.print.ClsUtils;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.DefaultHeader;
import com.example.sjscshd.utils.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTActivity extends RxAppCompatActivityView<BTPresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tomast)
    TextView tomast;
    @BindView(R.id.springView)
    SpringView springView;
    private BTAdapter btAdapter;
    /**
     * Shared by the discovery callback, the adapter and onItemClick. Row positions index into it.
     */
    private List<BluetoothDevice> list;
    private Bluetooth bluetooth;
    private BluetoothDevice device;
    /**
     * Address of the tapped device. While it is null or empty, the finish button refuses to return
     * a result.
     */
    private String SelectedBDAddress ;
    /**
     * Replaced on each refresh and set to null once a PrintEvent dismisses it, so it may be null
     * between searches.
     */
    public LoadingDialog loadingDialog;
    /**
     * Result code passed to setResult. It comes from the TAG extra and is 0 if the extra is
     * absent.
     */
    private int tag;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        title.setText("选择蓝牙设备");
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bt;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        loadingDialog = new LoadingDialog(this);
        tag = getIntent().getIntExtra("TAG",0);
        // Defaults to 1 when the extra is missing and is handed to BTAdapter.
        kind = getIntent().getIntExtra("kind",1);
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        btAdapter = new BTAdapter(this,list,kind);
        listview.setAdapter(btAdapter);
        bluetooth = Bluetooth.getBluetooth(this);
        listview.setOnItemClickListener(this);



        initBT();
        refresh();
    }
    private int kind;
    /**
     * Clears the current results, restarts discovery and shows the loading dialog. Each reported
     * device is appended unless a device with the same address is already in list, so repeated
     * reports of one device yield a single entry. The callback does not redraw the list; a
     * PrintEvent with code 1 does.
     */
    private void initBT() {
        list.clear();
        btAdapter.notifyDataSetChanged();
        bluetooth.doDiscovery();
        loadingDialog.show();
        bluetooth.getData(new Bluetooth.toData() {
            @Override
            public void succeed(BluetoothDevice device) {
                for (BluetoothDevice device1 : list) {
                    if(device.getAddress().equals(device1.getAddress())){
                        return;
                    }
                }
                list.add(device);
            }
        },loadingDialog);
    }

    /**
     * Pull-down and pull-up behave the same way. Each shows a new loading dialog, restarts
     * discovery, and starts a one-second timer that ends the SpringView animation whether or not
     * discovery has finished.
     */
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadingDialog = new LoadingDialog(BTActivity.this);
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unbinding sets springView to null, so this check keeps a late timer from
                        // touching a screen that is already gone.
                        if (BTActivity.this.springView != null) {
                            BTActivity.this.springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                initBT();
            }

            @Override
            public void onLoadmore() {
                loadingDialog = new LoadingDialog(BTActivity.this);
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (BTActivity.this.springView != null) {
                            BTActivity.this.springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                initBT();
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.back)
    void backClick(){//返回
       // Returns a fixed result code with an empty intent that carries no address.
       setResult(111111111,new Intent());
        finish();
    }
    @OnClick(R.id.button_finish)
    void buttonFinishClick(){//完成事件
        // Returns the selected address under SelectedBDAddress with result code tag. Without a
        // selection the screen stays open and prompts the user to pick a device or pull down to
        // search.
        if(!TextUtils.isEmpty(SelectedBDAddress)){
            Toaster.show("连接中...");
            Intent intent = new Intent();
            intent.putExtra("SelectedBDAddress",SelectedBDAddress);
            setResult(tag,intent);
            finish();
        }else{
            Toaster.show("请选择蓝牙设备或者下拉刷新搜索蓝牙");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrintEvent event) {
        switch (event.i) {
             case 1:
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                    // Setting it to null lets the check skip dismissing twice if another 1 or 3
                    // event arrives.
                    loadingDialog = null;
                }
                if(!ArrayUtils.isEmpty(list)){
                    btAdapter.setList(list);
                    btAdapter.notifyDataSetChanged();
                }else{
                    Toaster.show("没有找到蓝牙适配器");

                }
                break;
             case 3:
                 if(loadingDialog!=null){
                     loadingDialog.dismiss();
                     loadingDialog = null;
                 }

                 break;
            case 4:
                pair();
                break;
        }

    }
    /**
     * Image views of the highlighted row, reset to their off state when another row is tapped.
     */
    private ImageView old_image,old_point;

    /**
     * 配对方式
     */
    public void pair() {
        // Acts on the bond state of the tapped device. An unbonded device starts bonding and only
        // updates the status text, and a bonding device shows a waiting status. Any other state
        // returns the selected address just as the finish button does. A row must have been tapped
        // first so that device is set.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            tomast.setText("开始配对...");
            try {
                // Bonding goes through ClsUtils with the device's class. Any exception is printed
                // and the screen stays open.
                ClsUtils.createBond(device.getClass(), device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            tomast.setText("配对中...");
        } else {
            tomast.setText("连接中...");
            Intent intent = new Intent();
            intent.putExtra("SelectedBDAddress",SelectedBDAddress);
            setResult(tag,intent);
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bluetooth!=null){
            bluetooth.disReceiver();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored twice: the device for pair, and its address for the result.
        device = list.get(position);
        // Only one row is highlighted at a time, because the previous row's images are switched
        // back before the tapped row's are set.
        if(old_image!=null){
            old_image.setBackground(getResources().getDrawable(R.mipmap.bg_bt_false));
            old_point.setBackground(getResources().getDrawable(R.mipmap.bt_point_false));
        }
        ImageView image = (ImageView) view.findViewById(R.id.image);
        ImageView point = (ImageView) view.findViewById(R.id.point);
        image.setBackground(getResources().getDrawable(R.mipmap.bg_bt_true));
        point.setBackground(getResources().getDrawable(R.mipmap.bt_point_true));
        old_image = image;
        old_point = point;
        SelectedBDAddress = list.get(position).getAddress();
    }
}
