/*
 * Carries an index, stored in field i, and a string to EventBusUtils subscribers.
 */
package com.example.sjscshd.utils.event;

public class DialogDistributionEvent implements EventBusUtils.IEvent {
    public int i;
    public String string;

    public DialogDistributionEvent(int index, String string){
        this.i = index;
        this.string = string;
    }
}
