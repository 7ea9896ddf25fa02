/*
 * A product summary with its shop, status, thumbnail and total inventory, plus the nested list of
 * sale rules. Gson builds the whole tree in one pass, turning each rule element into a
 * ChangeCommodityProductSaleRuleList.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeCommodity {

    @SerializedName("productName")
    public String productName;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("totalInventory")
    public String totalInventory;
    /**
     * The list is null when the JSON has no such key and empty when the key holds [].
     */
    @SerializedName("productSaleRuleList")
    public List<ChangeCommodityProductSaleRuleList> productSaleRuleList;

    /**
     * The rules print through List.toString, which calls each rule's own toString, so one call
     * logs the product and all its rules on one line.
     */
    @Override
    public String toString() {
        return "ChangeCommodity{" +
                "productName='" + productName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", totalInventory='" + totalInventory + '\'' +
                ", productSaleRuleList=" + productSaleRuleList +
                '}';
    }
}
