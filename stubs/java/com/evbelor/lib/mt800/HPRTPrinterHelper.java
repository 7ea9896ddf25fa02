package com.evbelor.lib.mt800;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;

import com.evbelor.lib.mt800.exception.CustomerCodeException;
import com.evbelor.lib.mt800.log.LogDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the HPRT MT800 A4 printer driver (com.evbelor.lib.mt800.HPRTPrinterHelper),
 * which no registry serves. There is no printer: connect accepts a bonded Bluetooth device of the
 * default adapter, and each printed bitmap is kept in PRINTED_BITMAPS (for tests) and logged
 * through the library's LogDispatcher.
 */
public class HPRTPrinterHelper {
    private static final String TAG = "HPRTPrinterHelper";
    private static final HPRTPrinterHelper INSTANCE = new HPRTPrinterHelper();

    /**
     * Every bitmap printed so far, once per copy.
     */
    public static final List<Bitmap> PRINTED_BITMAPS = Collections.synchronizedList(new ArrayList<Bitmap>());

    private volatile String address;
    private int a4Mode;
    private int density;
    private int standbyTime;

    public static HPRTPrinterHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in talks to no device, so it keeps nothing of the context.
     */
    public void init(Context context) {
    }

    public void setA4Mode(int a4Mode) {
        this.a4Mode = a4Mode;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setStandbyTime(int standbyTime) {
        this.standbyTime = standbyTime;
    }

    /**
     * True when the address is a bonded device. A real printer would also be asked for its
     * customer code here (CustomerCodeException); with no printer there is no code to refuse.
     */
    public boolean connect(String bluetoothMac) throws CustomerCodeException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                if (device.getAddress().equalsIgnoreCase(bluetoothMac)) {
                    address = device.getAddress();
                    LogDispatcher.INSTANCE.log(TAG, "connected " + address);
                    return true;
                }
            }
        }
        return false;
    }

    public void disconnect() {
        address = null;
    }

    public void preparePrint() {
        LogDispatcher.INSTANCE.log(TAG, "prepare, a4Mode=" + a4Mode + " density=" + density + " standbyTime=" + standbyTime);
    }

    /**
     * False when no printer is connected.
     */
    public boolean printBitmap(Bitmap bitmap, int copies) {
        String to = address;
        if (to == null || bitmap == null) {
            return false;
        }
        for (int i = 0; i < copies; i++) {
            PRINTED_BITMAPS.add(bitmap);
        }
        LogDispatcher.INSTANCE.log(TAG, "printed " + bitmap.getWidth() + "x" + bitmap.getHeight() + " x" + copies + " to " + to);
        return true;
    }
}
