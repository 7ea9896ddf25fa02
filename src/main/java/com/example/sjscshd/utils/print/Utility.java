package com.example.sjscshd.utils.print;

import android.content.Context;
import android.widget.Toast;

/**
 * 打印相关提示
 */
public class Utility {

    /**
     * A short toast with the given context, so it also works before Toaster.init has run.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
