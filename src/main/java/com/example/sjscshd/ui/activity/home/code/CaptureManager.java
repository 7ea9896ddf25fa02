package com.example.sjscshd.ui.activity.home.code;

import android.app.Activity;

import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.ZxingResultEvent;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 二维码扫描管理
 * The library's scanner lifecycle (camera permission, resume/pause, beep, inactivity timer), but a
 * scan does not finish the activity with a result intent: it is posted as a ZxingResultEvent.
 * The library has already paused the camera at that point; ZxingActivity builds a new manager
 * through initCapture to scan again.
 */
public class CaptureManager extends com.journeyapps.barcodescanner.CaptureManager {

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        EventBusUtils.post(new ZxingResultEvent(rawResult));
    }
}
