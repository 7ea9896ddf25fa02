/*
 * Holds three strings Gson reads from JSON: an order count, a product count and a shop id.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

/**
 * @describe 首页入住提示框
 */

public class HomeDialog {

    @SerializedName("orderCount")
    public String orderCount;
    @SerializedName("productCount")
    public String productCount;
    @SerializedName("shopId")
    public String shopId;
}
