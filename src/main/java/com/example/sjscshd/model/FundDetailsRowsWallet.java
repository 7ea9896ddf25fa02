/*
 * Mirrors the wallet object nested in each ledger entry: its balances, owner fields, status and
 * timestamps, plus paging, sorting and date-range keys. All of these are kept as strings exactly
 * as Gson reads them. No value is converted or checked here, so any arithmetic on the amounts must
 * parse them first.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class FundDetailsRowsWallet {
    @SerializedName("cashFee")
    public String cashFee;
    @SerializedName("checkFee")
    public String checkFee;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    /**
     * The three owner fields are bound to JSON keys spelled owenerId, owenerName and owenerType.
     * Gson matches keys exactly, so a key spelled differently in the JSON would leave these fields
     * null.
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
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("updateTime")
    public String updateTime;

    /**
     * Its output also appears inside the enclosing ledger entry's toString.
     */
    @Override
    public String toString() {
        return "FundDetailsRowsWallet{" +
                "cashFee='" + cashFee + '\'' +
                ", checkFee='" + checkFee + '\'' +
                ", createTime='" + createTime + '\'' +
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
                ", totalFee='" + totalFee + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
