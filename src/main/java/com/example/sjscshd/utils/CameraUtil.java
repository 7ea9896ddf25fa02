/*
 * Picks a camera preview size to match the screen. getSize reads the display's pixel size, and
 * getCameraSize compares its aspect ratio with each supported preview size.
 */
package com.example.sjscshd.utils;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

public class CameraUtil {
    /** 屏幕尺寸（像素） */
    public static Point getSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 选出宽高比最接近屏幕的预览尺寸，比例相同时取较大的。
     * 相机尺寸按横屏给出，所以屏幕按长边比短边计算。
     */
    public static Point getCameraSize(Camera.Parameters parameters, Point screen) {
        // Example: a 1080x1920 screen gives 1920/1080 ≈ 1.778, which matches a 1280x720 preview
        // exactly.
        float screenRatio = (float) Math.max(screen.x, screen.y) / Math.min(screen.x, screen.y);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Starting from the current preview size means an empty supported list returns that size
        // unchanged.
        Camera.Size best = parameters.getPreviewSize();
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // Ratios within 0.001 count as equal, and then the larger area wins, so 1920x1080
            // beats 1280x720. Otherwise a size must be more than 0.001 closer to replace the
            // current best.
            if (diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }
}
