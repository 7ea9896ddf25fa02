package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a shop's VIP membership as decoded by Gson and nested in ShopMessage under shopVip, with
 * level, amount and endDate. Every field is a String, so amount must be parsed before use, and any
 * missing key leaves its field null.
 */
public class ShopMessageShopVip {

    @SerializedName("amount")
    public String amount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("level")
    public String level;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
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
