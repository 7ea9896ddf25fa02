/*
 * Holds the delivery address and freight details attached to an order, filled by Gson from the
 * keys in each SerializedName. Every field is a plain string, freightFee included, so any sum of
 * fees needs parsing first, and a key absent from the JSON leaves its field null. This class has
 * no toString, so logging an OrderMessage shows only the default identity string for its address.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class OrderAddress {

    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("addressRegionId")
    public String addressRegionId;
    @SerializedName("addressRegionName")
    public String addressRegionName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("freightDate")
    public String freightDate;
    @SerializedName("freightFee")
    public String freightFee;
    @SerializedName("freightName")
    public String freightName;
    @SerializedName("freightTime")
    public String freightTime;
    @SerializedName("freightType")
    public String freightType;
    @SerializedName("id")
    public String id;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverSex")
    public String receiverSex;
    @SerializedName("siteId")
    public String siteId;
    @SerializedName("tag")
    public String tag;
}
