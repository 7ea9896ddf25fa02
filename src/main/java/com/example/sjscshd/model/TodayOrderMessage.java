package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a summary of today's orders decoded by Gson: a code, productNumber, total and totalFee as
 * Strings, and a list of TodayOrderMessageList entries.
 */
public class TodayOrderMessage {

    @SerializedName("code")
    public int code;
    @SerializedName("productNumber")
    public String productNumber;
    @SerializedName("total")
    public String total;
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("list")
    public List<TodayOrderMessageList> list;

    @Override
    public String toString() {
        // Prints the list through its own toString, so how each element appears depends on
        // TodayOrderMessageList.
        return "TodayOrderMessage{" +
                "code=" + code +
                ", productNumber='" + productNumber + '\'' +
                ", total='" + total + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", list=" + list +
                '}';
    }
}
