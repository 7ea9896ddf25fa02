/*
 * Holds one entry of a shop's detail list as decoded by Gson, with a name, a type, images and an
 * end date. Every field is a String, so an absent key leaves it null, and ids and dates are kept
 * as text that callers must parse themselves if they need numbers or times.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ShopMessageShopDatailList {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("id")
    public String id;
    @SerializedName("images")
    public String images;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("name")
    public String name;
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
    @SerializedName("type")
    public String type;
    @SerializedName("updateTime")
    public String updateTime;
}
