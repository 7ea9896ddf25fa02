/*
 * Carries an int kind and a text, stored in s, to EventBusUtils subscribers.
 */
package com.example.sjscshd.utils.event;

public class CommodityDialogEvent implements EventBusUtils.IEvent {
    public int kind;
    public String s;

    public CommodityDialogEvent(int kind, String text){
        this.kind = kind;
        this.s = text;
    }
}
