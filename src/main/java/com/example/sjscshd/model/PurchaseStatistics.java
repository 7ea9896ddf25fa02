/*
 * Holds four counters decoded by Gson and kept as Strings exactly as the JSON supplies them, so
 * callers must parse them before doing arithmetic.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseStatistics {

    @SerializedName("allCount")
    public String allCount;
    @SerializedName("hasCommentCount")
    public String hasCommentCount;
    @SerializedName("preBoughtCount")
    public String preBoughtCount;
    @SerializedName("toPreBuyCount")
    public String toPreBuyCount;

    @Override
    public String toString() {
        return "PurchaseStatistics{" +
                "allCount='" + allCount + '\'' +
                ", hasCommentCount='" + hasCommentCount + '\'' +
                ", preBoughtCount='" + preBoughtCount + '\'' +
                ", toPreBuyCount='" + toPreBuyCount + '\'' +
                '}';
    }
}
