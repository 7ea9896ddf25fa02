/*
 * Wraps a BarcodeResult from the journeyapps barcode scanner library, so the scan result reaches
 * subscribers through EventBusUtils.post.
 */
package com.example.sjscshd.utils.event;

import com.journeyapps.barcodescanner.BarcodeResult;

public class ZxingResultEvent implements EventBusUtils.IEvent {

    //扫码结果
    public BarcodeResult rawResult;


    public ZxingResultEvent(BarcodeResult rawResult){
        this.rawResult =rawResult;
    }
}
