/*
 * Shows centred toasts from any thread, reusing the single Toast made in init. init must therefore
 * run before any show call, or the posted runnable meets a null mToast. Each call sets new text on
 * that same instance, re-centres it and shows it again.
 */
package com.example.sjscshd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class Toaster {
    private static Context mContext;
    private static Toast mToast;

    /**
     * 全局只需初始化一次
     */
    public static void init(Context context) {
        mContext = context;
        // The LENGTH_LONG chosen here applies to every later message, since show only changes the
        // text and gravity.
        mToast = Toast.makeText(mContext, "",Toast.LENGTH_LONG);
    }

    public static void show(final String message) {
            // Posted to the main Looper, so callers on an IO thread (the 401 and missing-login
            // paths of SourceManager) can toast too.
            new Handler(Looper.getMainLooper()) {
            }.post(new Runnable() {
                @Override
                public void run() {
                    mToast.setText(message);
                    mToast.setGravity(Gravity.CENTER,0,0);//居中显示
                    mToast.show();
                }
            });

    }
    /**
     * Behaves the same as show: it posts to the main looper and centres the shared toast.
     */
    public static void showGravity(final String message) {
        new Handler(Looper.getMainLooper()) {
        }.post(new Runnable() {
            @Override
            public void run() {
                mToast.setText(message);
                mToast.setGravity(Gravity.CENTER,0,0);//居中显示
                mToast.show();
            }
        });

    }
}
