/*
 * Describes one coupon applied to an order, parsed by Gson as an element of
 * OrderMessage.orderCouponList. Every value arrives as a string, including discountPrice,
 * discountRate and limitQuota, so numeric use needs parsing, and a missing key leaves its field
 * null. Beside the coupon data the class also carries keys such as pageNum, pageSize, isAsc,
 * orderByColumn and the two search dates, which Gson fills only when the JSON includes them.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class OrderCouponList {

    @SerializedName("couponRecordId")
    public String couponRecordId;
    @SerializedName("couponTypeKey")
    public String couponTypeKey;
    @SerializedName("createTime")
    public String createTime;
    /**
     * Kept as text; parsing it with Double.parseDouble throws on null or on a non-numeric value,
     * so check it first.
     */
    @SerializedName("discountPrice")
    public String discountPrice;
    @SerializedName("discountRate")
    public String discountRate;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("id")
    public String id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("limitQuota")
    public String limitQuota;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("orderNo")
    public String orderNo;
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
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("title")
    public String title;
    @SerializedName("updateTime")
    public String updateTime;

    @Override
    public String toString() {
        return "orderCouponList{" +
                "couponRecordId='" + couponRecordId + '\'' +
                ", couponTypeKey='" + couponTypeKey + '\'' +
                ", createTime='" + createTime + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                ", discountRate='" + discountRate + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", id='" + id + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", limitQuota='" + limitQuota + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", remark='" + remark + '\'' +
                ", searchEndDate='" + searchEndDate + '\'' +
                ", searchStartDate='" + searchStartDate + '\'' +
                ", thumb='" + thumb + '\'' +
                ", title='" + title + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
