/*
 * One delivery order row as Gson reads it: receiver, address and region, freight date and time,
 * received time, and marker strings such as hasException, plus the product lines in list. Most
 * values are strings, but isOldCustomer and status are typed, so their JSON must match those
 * types.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderRows {

    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("addressRegionId")
    public String addressRegionId;
    @SerializedName("addressRegionName")
    public String addressRegionName;
    @SerializedName("freightDate")
    public String freightDate;
    @SerializedName("freightName")
    public String freightName;
    @SerializedName("freightTime")
    public String freightTime;
    @SerializedName("hasException")
    public String hasException;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("hasService")
    public String hasService;
    @SerializedName("id")
    public String id;
    /**
     * A missing key leaves false.
     */
    @SerializedName("isOldCustomer")
    public boolean isOldCustomer;
    @SerializedName("receivedTime")
    public String receivedTime;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverSex")
    public String receiverSex;
    /**
     * The value must be numeric in the JSON, or Gson parsing fails; a missing key leaves 0.
     */
    @SerializedName("status")
    public int status;
    /**
     * Each element becomes a DeliveryOrderRowsList; the field is null when the key is absent.
     */
    @SerializedName("list")
    public List<DeliveryOrderRowsList> list;
}
