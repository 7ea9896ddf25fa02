/*
 * Describes one line item within an order, parsed by Gson as an element of
 * OrderMessage.orderSubList. Quantities, weights and money values such as productUnitPrice,
 * realFee and totalFee are strings, so comparisons or sums need parsing. Each item can hold its
 * own service records in orderSubServiceList and further entries in detailInfoDTOS; both are
 * nested lists that stay null when their key is missing. hasException is the only primitive field
 * and reads 0 when it is absent.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSubList {

    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("discountFee")
    public String discountFee;
    @SerializedName("discountType")
    public String discountType;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("freightFee")
    public String freightFee;
    @SerializedName("grossWeight")
    public String grossWeight;
    /**
     * hasPreBuy and hasPrePacket are strings, unlike the int hasException below, so any check on
     * them compares text rather than numbers.
     */
    @SerializedName("hasPreBuy")
    public String hasPreBuy;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("id")
    public String id;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("payOrderSubId")
    public String payOrderSubId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("realCount")
    public String realCount;
    @SerializedName("realFee")
    public String realFee;
    @SerializedName("realNumber")
    public String realNumber;
    @SerializedName("realWeight")
    public String realWeight;
    @SerializedName("remark")
    public String remark;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopImg")
    public String shopImg;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("shopType")
    public String shopType;
    @SerializedName("status")
    public String status;
    @SerializedName("subject")
    public String subject;
    @SerializedName("totalFee")
    public String totalFee;
    /**
     * This list is null, not empty, when the key is missing, so code that iterates over it needs a
     * null check.
     */
    @SerializedName("orderSubServiceList")
    public List<OrderSubServiceList> orderSubServiceList;
    /**
     * Because this is an int, Gson accepts a JSON number or a numeric string here and throws on
     * any other text; a missing key gives 0.
     */
    @SerializedName("hasException")
    public int hasException;
    /**
     * Each element is parsed with the DetailInfoDTOS type's own field mapping. Like the list
     * above, it is null when the key is absent.
     */
    @SerializedName("detailInfoDTOS")
    public List<DetailInfoDTOS> detailInfoDTOS;

    @Override
    public String toString() {
        return "OrderSubList{" +
                "buyNumber='" + buyNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", discountFee='" + discountFee + '\'' +
                ", discountType='" + discountType + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", freightFee='" + freightFee + '\'' +
                ", grossWeight='" + grossWeight + '\'' +
                ", hasPreBuy='" + hasPreBuy + '\'' +
                ", hasPrePacket='" + hasPrePacket + '\'' +
                ", id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payOrderSubId='" + payOrderSubId + '\'' +
                ", productId='" + productId + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productQuantity='" + productQuantity + '\'' +
                ", productUnitName='" + productUnitName + '\'' +
                ", productUnitPrice='" + productUnitPrice + '\'' +
                ", realFee='" + realFee + '\'' +
                ", realWeight='" + realWeight + '\'' +
                ", remark='" + remark + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopImg='" + shopImg + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopType='" + shopType + '\'' +
                ", status='" + status + '\'' +
                ", subject='" + subject + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", orderSubServiceList=" + orderSubServiceList +
                ", hasException=" + hasException +
                ", detailInfoDTOS=" + detailInfoDTOS +
                '}';
    }
}
