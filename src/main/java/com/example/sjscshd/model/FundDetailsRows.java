/*
 * Holds one account ledger entry parsed by Gson. The amount is kept as a string, the kind of
 * change as an int code, and the related wallet is nested as a FundDetailsRowsWallet.
 * getFundDetailsChangeType turns the stored code into a FundDetailsChangeType value through that
 * type's own lookup, so callers can work with the typed value instead of the raw number.
 */
package com.example.sjscshd.model;

import com.example.sjscshd.model.type.FundDetailsChangeType;
import com.google.gson.annotations.SerializedName;

public class FundDetailsRows {
    /**
     * 变更金额
     */
    @SerializedName("changeFee")
    public String changeFee;
    /**
     * 变更方式
     */
    @SerializedName("changeType")
    public int changeType;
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
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("relativeId")
    public String relativeId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("walletId")
    public String walletId;
    /**
     * Null when the JSON has no wallet object, so code that reads through it needs a null check.
     */
    @SerializedName("wallet")
    public FundDetailsRowsWallet wallet;

    /**
     * Looks the type up on every call rather than caching it, so a changed changeType shows at
     * once. What an unknown code yields depends on FundDetailsChangeType.getFundDetailsChangeType.
     */
    public FundDetailsChangeType getFundDetailsChangeType() {
        return FundDetailsChangeType.getFundDetailsChangeType(changeType);
    }

    /**
     * Prints the nested wallet through its own toString.
     */
    @Override
    public String toString() {
        return "FundDetailsRows{" +
                "changeFee='" + changeFee + '\'' +
                ", changeType=" + changeType +
                ", createTime='" + createTime + '\'' +
                ", endDate='" + endDate + '\'' +
                ", id='" + id + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", relativeId='" + relativeId + '\'' +
                ", remark='" + remark + '\'' +
                ", startDate='" + startDate + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", walletId='" + walletId + '\'' +
                ", wallet=" + wallet +
                '}';
    }
}
