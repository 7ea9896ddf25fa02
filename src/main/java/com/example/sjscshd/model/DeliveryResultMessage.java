/*
 * A delivery result record that Gson reads: distributer, order id, image, address, coordinates,
 * problem, overtime, status and timestamps, plus paging and sorting keys and a search date range.
 * Every field is a String, numeric ones included.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryResultMessage {

    @SerializedName("address")
    public String address;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributerId")
    public String distributerId;
    @SerializedName("distributerName")
    public String distributerName;
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    @SerializedName("isAsc")
    public String isAsc;
    /**
     * latitude and longitude are strings, so they must be parsed, for example with
     * Double.parseDouble, before any distance math.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("overtime")
    public String overtime;
    /**
     * pageNum and pageSize are strings here, unlike the int paging fields in AppCheckUpdate.
     */
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("problem")
    public String problem;
    @SerializedName("remark")
    public String remark;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    @SerializedName("status")
    public String status;
    @SerializedName("updateTime")
    public String updateTime;
}
