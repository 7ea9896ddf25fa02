package com.example.sjscshd.utils.event;

public class ChangeCommodityTimeEvent implements EventBusUtils.IEvent {
    public String yearTime;
    public String moneyTime;
    public String dayTime;
    public int seek;

    public ChangeCommodityTimeEvent(String yearTime, String moneyTime, String dayTime, int seek){
        this.yearTime = yearTime;
        this.moneyTime = moneyTime;
        this.dayTime = dayTime;
        this.seek = seek;
    }

    /**
     * seek is left at 0 here, so subscribers cannot tell this form from an explicit seek of 0.
     */
    public ChangeCommodityTimeEvent(String yearTime, String moneyTime, String dayTime){
        this.yearTime = yearTime;
        this.moneyTime = moneyTime;
        this.dayTime = dayTime;
    }
}
