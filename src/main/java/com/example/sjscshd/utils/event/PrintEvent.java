/*
 * Carries an index in i and a text in s to EventBusUtils subscribers.
 */
package com.example.sjscshd.utils.event;

public class PrintEvent implements EventBusUtils.IEvent {
    public int i;
    public String s;

    public PrintEvent(int index, String text){
        this.i = index;
        this.s = text;
    }
}
