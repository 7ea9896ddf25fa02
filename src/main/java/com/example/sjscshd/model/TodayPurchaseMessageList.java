/*
 * One order entry under a TodayPurchaseMessage: the order number, delivery address, receiver
 * details and fee, filled by Gson from the keys in the annotations. Only isOldCustomer is a
 * boolean; all other values are Strings.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class TodayPurchaseMessageList  {

    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("addressRegionName")
    public String addressRegionName;
    @SerializedName("addressRegionId")
    public String addressRegionId;
    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverSex")
    public String receiverSex;
    @SerializedName("remark")
    public String remark;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("isOldCustomer")
    public boolean isOldCustomer;
    @SerializedName("totalFee")
    public String totalFee;

}
