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
     * This form sets image but leaves position at 0.
     */
    public CommodityEvent(int kind, int position, String image){
        this.kind = kind;
        this.image = image;
    }
}
