/*
 * Holds today, week and month order counts, fees and change values decoded by Gson as Strings.
 * Each starts at "0", so an absent key still parses. The three boolean methods report whether the
 * matching change value is positive.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ShopIndexStatistic {
    @SerializedName("monthOrderFee")
    public String monthOrderFee = "0";
    @SerializedName("monthOrderNumber")
    public String monthOrderNumber = "0";
    @SerializedName("monthOrderNumberChange")
    public String monthOrderNumberChange ="0";
    @SerializedName("todayOrderFee")
    public String todayOrderFee ="0" ;
    @SerializedName("todayOrderNumber")
    public String todayOrderNumber ="0";
    @SerializedName("todayOrderNumberChange")
    public String todayOrderNumberChange ="0";
    @SerializedName("weekOrderFee")
    public String weekOrderFee ="0";
    @SerializedName("weekOrderNumber")
    public String weekOrderNumber ="0";
    @SerializedName("weekOrderNumberChange")
    public String weekOrderNumberChange ="0";

    /**
     * Integer.parseInt throws NumberFormatException for a value like "1.5" or "-", so the change
     * fields must hold whole numbers; "0" and "-3" both give false, and "2" gives true.
     */
    public boolean todayboolean(){
       return Integer.parseInt(todayOrderNumberChange)>0;
    }

    public boolean weekboolean(){
        return Integer.parseInt(weekOrderNumberChange)>0;
    }

    public boolean monthboolean(){
        return Integer.parseInt(monthOrderNumberChange)>0;
    }
}
