package com.example.sjscshd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储。全应用共用一个文件，所以任何地方写入的键都能在别处按同一个名字读到。
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "sjscshd";
    private static SharedPreferencesUtil instance;
    private SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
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
