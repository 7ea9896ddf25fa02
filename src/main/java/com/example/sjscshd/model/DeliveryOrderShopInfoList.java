/*
 * One shop within a delivery order: merchant id, name and mobile, shop id, name, image and
 * address, plus the products bought from that shop. Gson fills it by key name, and every scalar
 * stays a string.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderShopInfoList {

    @SerializedName("address")
    public String address;
    @SerializedName("merchantId")
    public String merchantId;
    @SerializedName("merchantMobile")
    public String merchantMobile;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopImg")
    public String shopImg;
    @SerializedName("shopName")
    public String shopName;
    /*产品集合*/
    @SerializedName("productInfoList")
    public List<DeliveryOrderShopInfoListProductInfoList> productInfoList;
}
