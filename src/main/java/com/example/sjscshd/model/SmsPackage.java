/*
 * Describes one SMS recharge package decoded by Gson, with rechargeAmount, quantity,
 * givingQuantity, sort and status, and can be passed between Android components as a Parcelable.
 * isclick has no @SerializedName; it starts false and travels through the Parcel with the other
 * fields.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SmsPackage implements Parcelable {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("givingQuantity")
    public int givingQuantity;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("rechargeAmount")
    public double rechargeAmount;
    @SerializedName("sort")
    public int sort;
    @SerializedName("status")
    public int status;
    public boolean isclick=false;

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected SmsPackage(Parcel in) {
        createTime = in.readString();
        id = in.readString();
        givingQuantity = in.readInt();
        quantity = in.readInt();
        rechargeAmount = in.readDouble();
        sort = in.readInt();
        status = in.readInt();
        // A boolean is stored as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        isclick = in.readByte() != 0;
    }

    public static final Creator<SmsPackage> CREATOR = new Creator<SmsPackage>() {
        @Override
        public SmsPackage createFromParcel(Parcel in) {
            return new SmsPackage(in);
        }

        @Override
        public SmsPackage[] newArray(int size) {
            return new SmsPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeInt(givingQuantity);
        dest.writeInt(quantity);
        dest.writeDouble(rechargeAmount);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeByte((byte) (isclick ? 1 : 0));
    }
}
