/*
 * Carries two year-month-day triples as strings: one plain and one with a Now suffix. The
 * constructor takes ints and pads month and day to two digits, so month 3 and day 7 become "03"
 * and "07", while 12 stays "12". Years are stored as given, with no padding.
 */
package com.example.sjscshd.utils.event;

public class TimeEvent implements EventBusUtils.IEvent {
    public String yearTime;
    public String monthTime;
    public String dayTime;
    public String yearTimeNow;
    public String monthTimeNow;
    public String dayTimeNow;

    public TimeEvent(int  year, int monty, int day, int  yearNow, int montyNow, int dayNow){
        this.yearTime = String.valueOf(year);
        this.monthTime = String.valueOf(monty);
        if (monty<10){
            this.monthTime = String.format("0%s", monty);
        }
        this.dayTime = String.valueOf(day);
        if (day<10){
            this.dayTime = String.format("0%s", day);
        }
        this.yearTimeNow = String.valueOf(yearNow);
        this.monthTimeNow = String.valueOf(montyNow);
        if (montyNow<10){
            this.monthTimeNow = String.format("0%s", montyNow);
        }
        this.dayTimeNow = String.valueOf(dayNow);
        if (dayNow<10){
            this.dayTimeNow = String.format("0%s", dayNow);
        }
    }
}
