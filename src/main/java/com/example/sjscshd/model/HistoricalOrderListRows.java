/*
 * Holds one past order parsed by Gson: the receiver and address, a freight slot, status flags, the
 * product lines in list, and detail and service entries in two more lists. The flags differ in
 * type: hasException, hasService and isOldCustomer are booleans, while hasPrePacket and hasPrint
 * are strings, so they must be tested in different ways. status is an int code whose meaning is
 * not defined in this class.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoricalOrderListRows {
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
    /**
     * Gson leaves a primitive boolean false when its key is absent, so a missing key reads the
     * same as false.
     */
    @SerializedName("hasException")
    public boolean hasException;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("hasPrint")
    public String hasPrint;
    @SerializedName("hasService")
    public boolean hasService;
    @SerializedName("id")
    public String id;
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
    @SerializedName("status")
    public int status;
    /**
     * Each of the three lists stays null if its key is absent, rather than becoming empty.
     */
    @SerializedName("list")
    public List<HistoricalOrderListRoesList> list;
    @SerializedName("detailInfoDTOS")
    public List<DetailInfoDTOS> detailInfoDTOS;
    @SerializedName("orderSubServiceList")
    public List<OrderSubServiceList> orderSubServiceList;

    /**
     * Prints list before receivedTime and status last, so the output order differs from the field
     * order.
     */
    @Override
    public String toString() {
        return "HistoricalOrderListRows{" +
                "addressDetail='" + addressDetail + '\'' +
                ", addressRegionId='" + addressRegionId + '\'' +
                ", addressRegionName='" + addressRegionName + '\'' +
                ", freightDate='" + freightDate + '\'' +
                ", freightName='" + freightName + '\'' +
                ", freightTime='" + freightTime + '\'' +
                ", hasException=" + hasException +
                ", hasPrePacket='" + hasPrePacket + '\'' +
                ", hasPrint='" + hasPrint + '\'' +
                ", hasService=" + hasService +
                ", id='" + id + '\'' +
                ", isOldCustomer=" + isOldCustomer +
                ", list=" + list +
                ", receivedTime='" + receivedTime + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverSex='" + receiverSex + '\'' +
                ", detailInfoDTOS=" + detailInfoDTOS +
                ", orderSubServiceList=" + orderSubServiceList +
                ", status=" + status +
                '}';
    }
}
