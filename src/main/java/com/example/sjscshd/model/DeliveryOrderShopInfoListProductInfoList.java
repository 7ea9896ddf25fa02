/*
 * A product entry under a shop in DeliveryOrderMessage. It uses the same key names as the matching
 * fields of DeliveryOrderRowsList but has no distributeOrderId, hasPrePacket, remark or totalFee,
 * and every value stays a string.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryOrderShopInfoListProductInfoList {

    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("distributeOrderSubId")
    public String distributeOrderSubId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("subject")
    public String subject;
}
