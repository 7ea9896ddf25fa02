/*
 * Holds a shop's SMS settings as decoded by Gson and nested inside ShopMessage under shopSms. All
 * fields are Strings, including the counts smsCount and orderReminderCount, so callers must parse
 * them before doing arithmetic. Any key missing from the reply leaves its field null rather than
 * zero or empty.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ShopMessageShopSms {

    @SerializedName("abnormalOrderReminder")
    public String abnormalOrderReminder;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("orderReminder")
    public String orderReminder;
    @SerializedName("orderReminderCount")
    public String orderReminderCount;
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
    @SerializedName("smsCount")
    public String smsCount;
    @SerializedName("updateTime")
    public String updateTime;

}
