package com.example.sjscshd.utils.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.example.sjscshd.dialog.httpcircles.LoadingDialog;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.PrintEvent;

/**
 * 蓝牙搜索与配对
 * One instance per process. Devices go to the toData callback one by one; the state changes go
 * out as PrintEvent: 1 = the search is over (the caller shows its list), 3 = no search is
 * possible (the caller only closes its dialog), 4 = a bond state changed.
 */
public class Bluetooth {

    private static Bluetooth bluetooth;

    private Context context;
    private BluetoothAdapter adapter;
    private toData data;
    private boolean registered = false;

    public interface toData {
        void succeed(BluetoothDevice device);
    }

    /**
     * The receiver lives on the application context, so the activity that asks is not kept.
     */
    public static Bluetooth getBluetooth(Context context) {
        if (bluetooth == null) {
            bluetooth = new Bluetooth(context.getApplicationContext());
        }
        return bluetooth;
    }

    private Bluetooth(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 开始搜索
     * A search already running is left to finish, since cancelling it would send an early
     * ACTION_DISCOVERY_FINISHED.
     */
    public void doDiscovery() {
        if (adapter != null && adapter.isEnabled() && !adapter.isDiscovering()) {
            adapter.startDiscovery();
        }
    }

    /**
     * Registers the receiver and hands over the bonded devices at once; the rest arrive while the
     * search runs. Without an adapter, or with Bluetooth off, nothing can be found, and the events
     * for that are posted here, after the caller has shown its dialog. The dialog itself is
     * closed by the caller on those events.
     */
    public void getData(toData data, LoadingDialog dialog) {
        this.data = data;
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
        if (adapter == null) {
            EventBusUtils.post(new PrintEvent(1, "Device does not support Bluetooth"));
            return;
        }
        if (!adapter.isEnabled()) {
            Utility.show(context, "请先打开蓝牙");
            EventBusUtils.post(new PrintEvent(3, "请先打开蓝牙"));
            return;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            data.succeed(device);
        }
        // A search that did not start sends no ACTION_DISCOVERY_FINISHED; the bonded devices are
        // then all there is.
        if (!adapter.isDiscovering()) {
            EventBusUtils.post(new PrintEvent(1, "搜索完成"));
        }
    }

    /**
     * 注销广播
     */
    public void disReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        data = null;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && data != null) {
                    data.succeed(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                EventBusUtils.post(new PrintEvent(1, "搜索完成"));
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                EventBusUtils.post(new PrintEvent(4, String.valueOf(state)));
            }
        }
    };
}
