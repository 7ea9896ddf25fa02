/*
 * Summary record for one purchased product, deserialized by Gson. Besides the product's own totals
 * and prices, it carries a list of TodayPurchaseMessageList entries. It is not parcelled, so it
 * stays within the component that parsed it.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayPurchaseMessage  {

    @SerializedName("productNumber")
    public String productNumber;
    /**
     * An int here, so the JSON value must be numeric; TodayPurchaseProductList keeps a key of the
     * same name as a String.
     */
    @SerializedName("hasPrePacket")
    public int hasPrePacket;
    @SerializedName("total")
    public String total;
    @SerializedName("discountType")
    public String discountType;
    @SerializedName("productName")
    public String productName;
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("discountFee")
    public String discountFee;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("realFee")
    public String realFee;
    @SerializedName("hasPreBuy")
    public int hasPreBuy;
    /**
     * Gson fills this with one TodayPurchaseMessageList per element of the JSON array. A response
     * without the key leaves it null.
     */
    @SerializedName("list")
    public List<TodayPurchaseMessageList> list;

}
