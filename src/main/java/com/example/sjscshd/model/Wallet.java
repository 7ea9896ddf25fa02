/*
 * Wallet or settlement record deserialized by Gson. Alongside amounts and status it carries paging
 * and sorting fields (pageNum, pageSize, orderByColumn, isAsc) and a date range. Only totalFee is
 * numeric; every other value, including cashFee and checkFee, is a String.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class Wallet {

    @SerializedName("cashFee")
    public String cashFee;
    @SerializedName("checkFee")
    public String checkFee;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("checkingFee")
    public String checkingFee;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    /**
     * These three keys are spelled owener in the JSON, and the annotations must keep that exact
     * spelling for Gson to match them.
     */
    @SerializedName("owenerId")
    public String owenerId;
    @SerializedName("owenerName")
    public String owenerName;
    @SerializedName("owenerType")
    public String owenerType;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("remark")
    public String remark;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("status")
    public String status;
    /**
     * A double, so Gson needs a JSON number or a numeric string here; a missing key leaves it at
     * 0.0.
     */
    @SerializedName("totalFee")
    public double totalFee;
    @SerializedName("updateTime")
    public String updateTime;

    /**
     * Prints every field; totalFee appears without quotes because it is the only numeric one.
     */
    @Override
    public String toString() {
        return "Wallet{" +
                "cashFee='" + cashFee + '\'' +
                ", checkFee='" + checkFee + '\'' +
                ", createTime='" + createTime + '\'' +
                ", checkingFee='" + checkingFee + '\'' +
                ", endDate='" + endDate + '\'' +
                ", id='" + id + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", owenerId='" + owenerId + '\'' +
                ", owenerName='" + owenerName + '\'' +
                ", owenerType='" + owenerType + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", remark='" + remark + '\'' +
                ", startDate='" + startDate + '\'' +
                ", status='" + status + '\'' +
                ", totalFee=" + totalFee +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
