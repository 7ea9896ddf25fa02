/*
 * Carries a distribute order id, its sub id and an index, stored in field i, to EventBusUtils
 * subscribers.
 */
package com.example.sjscshd.utils.event;

public class DistributionOrderEvent implements EventBusUtils.IEvent {
    public String distributeOrderId;
    public String distributeOrderSubId;
    public int i;

    public DistributionOrderEvent(String distributeOrderId, String distributeOrderSubId, int index){
        this.distributeOrderId = distributeOrderId;
        this.distributeOrderSubId = distributeOrderSubId;
        this.i = index;
    }
}
