/*
 * Carries a latitude, a longitude and an add value, all as strings, to EventBusUtils subscribers.
 */
package com.example.sjscshd.utils.event;

public class TakePhotoEvent implements EventBusUtils.IEvent {
    public String latitude;
    public String longitude;
    public String add;

    public TakePhotoEvent(String latitude, String longitude, String add){
        this.latitude = latitude;
        this.longitude = longitude;
        this.add = add;
    }
}
