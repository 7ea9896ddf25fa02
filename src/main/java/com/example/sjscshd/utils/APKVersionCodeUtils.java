/*
 * Reads this app's own version name from the package manager.
 */
package com.example.sjscshd.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {
    /** 获取当前应用的版本名，取不到时返回空字符串 */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo, which already holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
