/*
 * Summarizes a shop's order counts, each held as a string, plus three completion flags. Because
 * the flags are primitive booleans, they read false when the JSON leaves them out.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class OrderModel {

    @SerializedName("shopId")
    public String shopId;
    @SerializedName("prepareOrderCount")
    public String prepareOrderCount;
    @SerializedName("preBuyProductCount")
    public String preBuyProductCount;
    @SerializedName("selfDistributeOrderCount")
    public String selfDistributeOrderCount;
    @SerializedName("preBuyFinished")
    public boolean preBuyFinished;
    @SerializedName("prepareOrderFinished")
    public boolean prepareOrderFinished;
    @SerializedName("selfDistributeOrderFinished")
    public boolean selfDistributeOrderFinished;
}
