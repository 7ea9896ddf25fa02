package com.example.sjscshd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储。全应用共用一个文件，所以任何地方写入的键都能在别处按同一个名字读到。
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "sjscshd";
    private SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The system keeps one SharedPreferences per file and process, so a wrapper is cheap to make. */
    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    /** 读取，没有时返回空字符串 */
    public String getSP(String key) {
        return sp.getString(key, "");
    }

    /** 保存 */
    public void putSP(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** 删除 */
    public void removeSP(String key) {
        sp.edit().remove(key).apply();
    }
}
