/*
 * Holds one record of receiver and shop details, filled by Gson from the keys in each
 * SerializedName. It carries the receiver's name, sex, mobile and address, the shop's id and name,
 * packetOrderNo and distributeOrderId. Every value is a string that is null when its key is
 * absent.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class Print {

    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("addressRegionName")
    public String addressRegionName;
    @SerializedName("checkStatus")
    public String checkStatus;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("id")
    public String id;
    @SerializedName("packetOrderNo")
    public String packetOrderNo;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverSex")
    public String receiverSex;
    @SerializedName("remark")
    public String remark;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("status")
    public String status;
    @SerializedName("updateTime")
    public String updateTime;

    @Override
    public String toString() {
        return "Print{" +
                "addressDetail='" + addressDetail + '\'' +
                ", addressRegionName='" + addressRegionName + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", distributeOrderId='" + distributeOrderId + '\'' +
                ", id='" + id + '\'' +
                ", packetOrderNo='" + packetOrderNo + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverSex='" + receiverSex + '\'' +
                ", remark='" + remark + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", status='" + status + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
