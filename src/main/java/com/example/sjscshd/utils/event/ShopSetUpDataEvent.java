/*
 * Carries one list position to EventBusUtils subscribers.
 */
package com.example.sjscshd.utils.event;

public class ShopSetUpDataEvent implements EventBusUtils.IEvent {
    public int position;

    public ShopSetUpDataEvent(int position){
        this.position = position;
    }
}
