/*
 * Starts an activity, passing either string extras or a single int extra.
 */
package com.example.sjscshd.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    /**
     * 跳转页面。前一半参数是键，后一半是对应的值，例如 (ctx, A.class, "id", "state", id, state)；
     * 不传参数时直接跳转。
     */
    public static void myIntent(Context context, Class<?> cls, String... params) {
        Intent intent = new Intent(context, cls);
        // With an odd count the last value is dropped: 5 params give half=2, pairing 0 with 2 and
        // 1 with 3, and ignoring 4.
        int half = params.length / 2;
        for (int i = 0; i < half; i++) {
            intent.putExtra(params[i], params[half + i]);
        }
        context.startActivity(intent);
    }

    /** 跳转页面，带一个int参数 */
    public static void myIntent(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
