/*
 * Hides or shows the soft keyboard through InputMethodManager.
 */
package com.example.sjscshd.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputTools {
    /** 隐藏软键盘，v 为当前界面上任意一个控件 */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the window token, so any view attached to the window will do.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** 给当前获得焦点的输入框弹出软键盘 */
    public static void ShowKeyboard(Activity activity) {
        // Without a focused view the keyboard has no target, so nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
