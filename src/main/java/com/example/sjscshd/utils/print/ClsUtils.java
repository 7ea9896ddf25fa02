package com.example.sjscshd.utils.print;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 蓝牙配对工具
 */
public class ClsUtils {

    /**
     * 与设备配对
     * Calls the device's createBond() through reflection. It only starts bonding; the outcome
     * arrives later as ACTION_BOND_STATE_CHANGED, which Bluetooth turns into PrintEvent 4.
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }
}
