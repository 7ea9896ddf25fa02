/*
 * A pair of sign times, nomalSignTime and realSignTime, that Gson reads as unparsed strings.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class CapitalDetailedLate {

    @SerializedName("nomalSignTime")
    public String nomalSignTime;
    @SerializedName("realSignTime")
    public String realSignTime;
}
