/*
 * Carries one record decoded by Gson, with each public field bound to the JSON key named in its
 * @SerializedName annotation and no behaviour of its own. All fields are Strings except
 * purchaseOrders, an int, so an absent key leaves that field at 0 while absent string keys stay
 * null.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseHint {
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("purchaseOrders")
    public int purchaseOrders;
    @SerializedName("remark")
    public String remark;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("updateTime")
    public String updateTime;
}
