package com.example.sjscshd.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.example.sjscshd.R;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * 扫码框
 * <p>
 * The scanner's viewfinder (id zxing_viewfinder_view inside DecoratedBarcodeView): zxing draws
 * the dimmed mask and the laser, this adds a corner mark at each corner of the frame.
 */
public class QrView extends ViewfinderView {

    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerLength;

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerLength = (int) (20 * density);
        cornerPaint.setColor(context.getResources().getColor(R.color.register2));
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // framingRect is known once the camera preview has its size.
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        int w = cornerLength / 5;
        int l = cornerLength;
        canvas.drawRect(frame.left, frame.top, frame.left + l, frame.top + w, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + l, cornerPaint);
        canvas.drawRect(frame.right - l, frame.top, frame.right, frame.top + w, cornerPaint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + l, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + l, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - l, frame.left + w, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - l, frame.bottom - w, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - w, frame.bottom - l, frame.right, frame.bottom, cornerPaint);
    }
}
