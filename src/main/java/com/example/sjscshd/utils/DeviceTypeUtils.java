/*
 * Returns the device model string that the system reports in Build.MODEL.
 */
package com.example.sjscshd.utils;

import android.os.Build;

public class DeviceTypeUtils {
    /** 获取手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
