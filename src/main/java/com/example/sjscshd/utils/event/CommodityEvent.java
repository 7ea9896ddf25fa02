/*
 * Carries an int kind and a row position to EventBusUtils subscribers. Only the three-argument
 * constructor fills image; otherwise it stays null.
 */
package com.example.sjscshd.utils.event;

public class CommodityEvent implements EventBusUtils.IEvent {
    public int kind;
    public String image;
    public int position;

    public CommodityEvent(int kind, int position){
        this.kind = kind;
        this.position = position;
    }

    /**
     * This form also carries the row's image.
     */
    public CommodityEvent(int kind, int position, String image){
        this.kind = kind;
        this.position = position;
        this.image = image;
    }
}
