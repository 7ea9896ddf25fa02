/*
 * Holds a merchant's profile as returned in JSON, with Gson mapping each field from the key in its
 * SerializedName, and lets Android pass it between components as a Parcelable. All eighteen fields
 * are strings, latitude and longitude included, so any arithmetic on coordinates needs parsing
 * first. writeToParcel and the Parcel constructor walk the fields in the same order, and CREATOR
 * ties that constructor to Android's unparceling.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo implements Parcelable {

    @SerializedName("account")
    public String account;
    @SerializedName("address")
    public String address;
    @SerializedName("auditType")
    public String auditType;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("delFlag")
    public String delFlag;
    @SerializedName("email")
    public String email;
    @SerializedName("id")
    public String id;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("regionId")
    public String regionId;
    @SerializedName("regionName")
    public String regionName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("serviceId")
    public String serviceId;
    @SerializedName("serviceMobile")
    public String serviceMobile;
    @SerializedName("serviceName")
    public String serviceName;
    @SerializedName("status")
    public String status;

    /**
     * Strings are read by position, so this order must mirror writeToParcel field for field.
     * Adding a field means inserting its read and its write at the same position in both methods.
     */
    protected MerchantInfo(Parcel in) {
        account = in.readString();
        address = in.readString();
        auditType = in.readString();
        avatar = in.readString();
        delFlag = in.readString();
        email = in.readString();
        id = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        regionId = in.readString();
        regionName = in.readString();
        remark = in.readString();
        serviceId = in.readString();
        serviceMobile = in.readString();
        serviceName = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this field by reflection under the name CREATOR, so it must stay public,
     * static and keep that name.
     */
    public static final Creator<MerchantInfo> CREATOR = new Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel in) {
            return new MerchantInfo(in);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(account);
        parcel.writeString(address);
        parcel.writeString(auditType);
        parcel.writeString(avatar);
        parcel.writeString(delFlag);
        parcel.writeString(email);
        parcel.writeString(id);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(mobile);
        parcel.writeString(nickname);
        parcel.writeString(regionId);
        parcel.writeString(regionName);
        parcel.writeString(remark);
        parcel.writeString(serviceId);
        parcel.writeString(serviceMobile);
        parcel.writeString(serviceName);
        parcel.writeString(status);
    }
}
