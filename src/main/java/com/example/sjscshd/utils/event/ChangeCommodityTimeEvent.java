/*
 * Carries a year, month and day, all as strings, plus an int seek, to EventBusUtils subscribers.
 * The three-argument constructor leaves seek at its default of 0.
 */
package com.example.sjscshd.utils.event;

public class ChangeCommodityTimeEvent implements EventBusUtils.IEvent {
    public String yearTime;
    public String monthTime;
    public String dayTime;
    public int seek;

    public ChangeCommodityTimeEvent(String yearTime, String monthTime, String dayTime, int seek){
        this.yearTime = yearTime;
        this.monthTime = monthTime;
        this.dayTime = dayTime;
        this.seek = seek;
    }

    public ChangeCommodityTimeEvent(String yearTime, String monthTime, String dayTime){
        this.yearTime = yearTime;
        this.monthTime = monthTime;
        this.dayTime = dayTime;
    }
}
