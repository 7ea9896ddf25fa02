/*
 * Holds one product line inside a past order, as Gson parses it from the order's list array.
 * Counts, unit, price, totals, image and remark are all strings. Unlike DistributionMessageList,
 * it has no Parcel support and no computed value, so it cannot be put into a Parcel and offers
 * nothing derived beyond toString.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class HistoricalOrderListRoesList {
    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("remark")
    public String remark;
    @SerializedName("subject")
    public String subject;
    @SerializedName("totalFee")
    public String totalFee;

    @Override
    public String toString() {
        return "HistoricalOrderListRoesList{" +
                "buyNumber='" + buyNumber + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", hasPrePacket='" + hasPrePacket + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productQuantity='" + productQuantity + '\'' +
                ", productUnitName='" + productUnitName + '\'' +
                ", productUnitPrice='" + productUnitPrice + '\'' +
                ", remark='" + remark + '\'' +
                ", subject='" + subject + '\'' +
                ", totalFee='" + totalFee + '\'' +
                '}';
    }
}
