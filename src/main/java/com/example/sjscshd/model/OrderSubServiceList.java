/*
 * Describes one service record attached to an order line item, parsed by Gson into
 * OrderSubList.orderSubServiceList. It holds distributeOrderId and distributeOrderSubId alongside
 * reasonTypeId, reasonTypeName, reason, refundFee and imgs, all as strings. status is the only
 * primitive field, an int that reads 0 when the JSON omits it. Paging and search keys such as
 * pageNum and searchStartDate are filled only if the response includes them.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class OrderSubServiceList {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("distributeOrder")
    public String distributeOrder;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributeOrderSub")
    public String distributeOrderSub;
    @SerializedName("distributeOrderSubId")
    public String distributeOrderSubId;
    @SerializedName("id")
    public String id;
    @SerializedName("imgs")
    public String imgs;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("reason")
    public String reason;
    @SerializedName("reasonTypeId")
    public String reasonTypeId;
    @SerializedName("reasonTypeName")
    public String reasonTypeName;
    /**
     * Kept as text, so any refund total must be parsed from it; the field is null when the key is
     * absent.
     */
    @SerializedName("refundFee")
    public String refundFee;
    @SerializedName("refundId")
    public String refundId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    /**
     * This status is an int, unlike the string status fields in the other models, so it is
     * compared as a number. A missing key also gives 0, which makes 0 indistinguishable from
     * absent.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userId")
    public String userId;

    @Override
    public String toString() {
        return "orderSubServiceList{" +
                "createTime='" + createTime + '\'' +
                ", distributeOrder='" + distributeOrder + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", distributeOrderSub='" + distributeOrderSub + '\'' +
                ", distributeOrderSubId='" + distributeOrderSubId + '\'' +
                ", id='" + id + '\'' +
                ", imgs='" + imgs + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", reason='" + reason + '\'' +
                ", reasonTypeId='" + reasonTypeId + '\'' +
                ", reasonTypeName='" + reasonTypeName + '\'' +
                ", refundFee='" + refundFee + '\'' +
                ", refundId='" + refundId + '\'' +
                ", remark='" + remark + '\'' +
                ", searchEndDate='" + searchEndDate + '\'' +
                ", searchStartDate='" + searchStartDate + '\'' +
                ", status='" + status + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
