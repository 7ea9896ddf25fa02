/*
 * Gson fills each public field of this order record from the JSON key named in its annotation.
 * Every value except isOldCustomer is kept as a String, so fees, prices and quantities must be
 * parsed before any arithmetic.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class TodayOrderMessageList {

    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("addressRegionId")
    public String addressRegionId;
    @SerializedName("addressRegionName")
    public String addressRegionName;
    @SerializedName("buyNumber")
    public String buyNumber;
    /**
     * The only non-String field here: it is read as a flag, and a JSON object without this key
     * leaves it at the default false.
     */
    @SerializedName("isOldCustomer")
    public boolean isOldCustomer;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("realFee")
    public String realFee;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("subject")
    public String subject;
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("discountType")
    public String discountType;
    @SerializedName("discountFee")
    public String discountFee;

}
