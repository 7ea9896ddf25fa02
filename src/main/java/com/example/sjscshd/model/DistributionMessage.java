/*
 * Models one split order: the receiver, the delivery address, a freight slot and a list of line
 * items. Gson fills it from JSON keys, and as a Parcelable it can be passed whole between screens.
 * Each line item is a DistributionMessageList, which is itself Parcelable, so writeToParcel nests
 * the items with writeTypedList and the Parcel constructor rebuilds them through that class's
 * CREATOR. All scalar fields are strings, including id and hasPrePacket, and none are parsed here.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 分单管理实体类
 */

public class DistributionMessage implements Parcelable {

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
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    @SerializedName("id")
    public String id;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverSex")
    public String receiverSex;
    /**
     * Stays null when the JSON omits the key, and the parcel round trip keeps that: writeTypedList
     * writes a null marker and createTypedArrayList then returns null rather than an empty list.
     */
    @SerializedName("list")
    public List<DistributionMessageList> list;

    /**
     * Relies on each item's own toString, so the whole order and its items print as one string.
     */
    @Override
    public String toString() {
        return "DistributionMessage{" +
                "addressDetail='" + addressDetail + '\'' +
                ", addressRegionId='" + addressRegionId + '\'' +
                ", addressRegionName='" + addressRegionName + '\'' +
                ", freightDate='" + freightDate + '\'' +
                ", freightName='" + freightName + '\'' +
                ", freightTime='" + freightTime + '\'' +
                ", hasPrePacket='" + hasPrePacket + '\'' +
                ", id='" + id + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverSex='" + receiverSex + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Must read the eleven strings and then the list in the same order writeToParcel writes them,
     * or values land in the wrong fields.
     */
    protected DistributionMessage(Parcel in) {
        addressDetail = in.readString();
        addressRegionId = in.readString();
        addressRegionName = in.readString();
        freightDate = in.readString();
        freightName = in.readString();
        freightTime = in.readString();
        hasPrePacket = in.readString();
        id = in.readString();
        receiverMobile = in.readString();
        receiverName = in.readString();
        receiverSex = in.readString();
        // Rebuilds each element through the item class's CREATOR, so that class must also keep its
        // read and write order matched.
        list = in.createTypedArrayList(DistributionMessageList.CREATOR);
    }

    public static final Creator<DistributionMessage> CREATOR = new Creator<DistributionMessage>() {
        @Override
        public DistributionMessage createFromParcel(Parcel in) {
            return new DistributionMessage(in);
        }

        @Override
        public DistributionMessage[] newArray(int size) {
            return new DistributionMessage[size];
        }
    };

    /**
     * Returns 0 since neither this object nor its items carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressDetail);
        dest.writeString(addressRegionId);
        dest.writeString(addressRegionName);
        dest.writeString(freightDate);
        dest.writeString(freightName);
        dest.writeString(freightTime);
        dest.writeString(hasPrePacket);
        dest.writeString(id);
        dest.writeString(receiverMobile);
        dest.writeString(receiverName);
        dest.writeString(receiverSex);
        dest.writeTypedList(list);
    }
}
