/*
 * One product line inside a delivery order row, holding the distribute order and sub-order ids,
 * the product id and image, the unit name and unit price, the quantity, the number bought, the
 * total fee, a remark, a subject and hasPrePacket. Gson fills it by key name, and every value,
 * amounts included, is a String.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryOrderRowsList {

    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributeOrderSubId")
    public String distributeOrderSubId;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    /**
     * The unit price and the total fee are strings; when the JSON has a number, Gson keeps its
     * text, so callers parse before summing, e.g. "3.50" plus "2" needs both parsed first.
     */
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("remark")
    public String remark;
    @SerializedName("subject")
    public String subject;
    @SerializedName("totalFee")
    public String totalFee;

    /**
     * Logs every field in quotes on one line, with null strings printed as null.
     */
    @Override
    public String toString() {
        return "DeliveryOrderRowsList{" +
                "buyNumber='" + buyNumber + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", distributeOrderSubId='" + distributeOrderSubId + '\'' +
                ", hasPrePacket='" + hasPrePacket + '\'' +
                ", productId='" + productId + '\'' +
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
