/*
 * Draws a ScrollView's whole content, including the part scrolled off screen, into a new bitmap as
 * wide as the view and as tall as its children together.
 */
package com.example.sjscshd.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

public class ScreenshotUtil {
    /** 截取ScrollView的全部内容（包括屏幕外的部分），白色背景 */
    public static Bitmap scrollViewScreenShot(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 has no alpha channel, which is why white is painted before the view; a total
        // height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
