/*
 * One sale rule of a product: unit type and name, unit price, quantity, quota, daily inventory and
 * type, linked back by productId. Gson maps it from the annotated keys, and every value is held as
 * a string.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ChangeCommodityProductSaleRuleList {

    /*商品*/
    @SerializedName("createTime")
    public String createTime;
    /**
     * The inventory, quantity, quota and price fields are strings; when the JSON has a number,
     * Gson keeps its text, so callers parse before any arithmetic.
     */
    @SerializedName("dailyInventory")
    public String dailyInventory;
    @SerializedName("id")
    public String id;
    @SerializedName("productId")
    public String productId;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("quota")
    public String quota;
    @SerializedName("type")
    public String type;
    @SerializedName("unitName")
    public String unitName;
    @SerializedName("unitPrice")
    public String unitPrice;
    @SerializedName("unitTypeId")
    public String unitTypeId;

    /**
     * Logs every rule field in quotes on one line; the product's ChangeCommodity.toString uses it
     * to print its list.
     */
    @Override
    public String toString() {
        return "ChangeCommodityProductSaleRuleList{" +
                "createTime='" + createTime + '\'' +
                ", dailyInventory='" + dailyInventory + '\'' +
                ", id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", quantity='" + quantity + '\'' +
                ", quota='" + quota + '\'' +
                ", type='" + type + '\'' +
                ", unitName='" + unitName + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", unitTypeId='" + unitTypeId + '\'' +
                '}';
    }
}
