/*
 * One delivery order's details (address, receiver, distributer, line, site, freight date and time,
 * note, status) together with a nested list of shops, each holding its own products. Gson maps the
 * whole tree by key names in one pass. Every scalar is a String, ids and times included, so
 * comparisons are textual until parsed.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderMessage {

    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("deliveryNote")
    public String deliveryNote;
    @SerializedName("deliveryTime")
    public String deliveryTime;
    @SerializedName("distributeName")
    public String distributeName;
    @SerializedName("distributeType")
    public String distributeType;
    @SerializedName("distributerId")
    public String distributerId;
    @SerializedName("distributerName")
    public String distributerName;
    @SerializedName("freightDate")
    public String freightDate;
    @SerializedName("freightTime")
    public String freightTime;
    @SerializedName("id")
    public String id;
    @SerializedName("lineId")
    public String lineId;
    @SerializedName("lineName")
    public String lineName;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("siteId")
    public String siteId;
    @SerializedName("siteName")
    public String siteName;
    @SerializedName("sortStr")
    public String sortStr;
    /**
     * Here status is a String, whereas DeliveryOrderRows holds status as an int; when the JSON has
     * a number, Gson keeps its text here.
     */
    @SerializedName("status")
    public String status;
    /*商店信息集合*/
    @SerializedName("shopInfoList")
    public List<DeliveryOrderShopInfoList> shopInfoList;
}
