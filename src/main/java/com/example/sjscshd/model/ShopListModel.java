/*
 * Holds one shop's summary row decoded by Gson, with review and order counts, an int status code
 * and a nested categoryList.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopListModel {

    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("goodCount")
    public int goodCount;
    @SerializedName("mediumCount")
    public int mediumCount;
    @SerializedName("negativeCount")
    public int negativeCount;
    @SerializedName("orderCount")
    public int orderCount;
    @SerializedName("praiseRate")
    public int praiseRate;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopImg")
    public String shopImg;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("status")
    public int status;
    @SerializedName("totalOrderCount")
    public int totalOrderCount;
    @SerializedName("categoryList")
    public List<CategoryList> categoryList;

    /**
     * Maps status 0 and status 1 to their own labels and every other value to the closed-shop
     * label. Gson reads the int field directly, so this getter affects only code that calls it for
     * display.
     */
    public String getStatus() {
        if (status == 0)
            return "营业中";
        else if (status == 1) {
            return "休息中";
        }else {
            return "店铺关闭";
        }
    }

}
