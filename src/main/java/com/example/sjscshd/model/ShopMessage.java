/*
 * Holds a shop's full profile as decoded by Gson, with nested objects for its SMS settings and its
 * VIP membership, plus a list of detail entries. Values that look numeric, such as latitude,
 * longitude, orderCount and status, arrive as Strings, so callers must parse them before use. Only
 * changeType is an int, and it is 0 when its key is absent.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopMessage {

    @SerializedName("address")
    public String address;
    @SerializedName("area")
    public String area;
    @SerializedName("businessHours")
    public String businessHours;
    @SerializedName("businessManagerId")
    public String businessManagerId;
    @SerializedName("businessManagerName")
    public String businessManagerName;
    @SerializedName("changeType")
    public int changeType;
    @SerializedName("city")
    public String city;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("maximumSales")
    public String maximumSales;
    @SerializedName("merchantId")
    public String merchantId;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("orderCount")
    public String orderCount;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("province")
    public String province;
    @SerializedName("regionId")
    public String regionId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("salesType")
    public String salesType;
    @SerializedName("scope")
    public String scope;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    @SerializedName("shopCode")
    public String shopCode;
    @SerializedName("shopImg")
    public String shopImg;
    @SerializedName("shopName")
    public String shopName;
    /**
     * Nested SMS settings object; it is null when the reply has no shopSms key, so check it before
     * reading its counters.
     */
    @SerializedName("shopSms")
    public ShopMessageShopSms shopSms;
    /**
     * Nested VIP object holding level, amount and end date; like shopSms, it is null when its key
     * is absent.
     */
    @SerializedName("shopVip")
    public ShopMessageShopVip shopVip;
    @SerializedName("status")
    public String status;
    @SerializedName("totalOrderCount")
    public String totalOrderCount;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * Stays null rather than empty when the key is missing, so iterate only after a null check.
     */
    @SerializedName("shopDetailList")
    public List<ShopMessageShopDatailList> shopDetailList;

}
