/*
 * One shop's distribution counts for a date (all, finished, not printed, waiting for packet), as
 * Gson reads them. Every count is a string and must be parsed before comparing or adding, since
 * "10" sorts before "9" as text.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class DistributeStatisticsModel {

    @SerializedName("allCount")
    public String allCount;
    @SerializedName("countDate")
    public String countDate;
    @SerializedName("finished")
    public String finished;
    @SerializedName("notPrinted")
    public String notPrinted;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("waitPacket")
    public String waitPacket;
}
