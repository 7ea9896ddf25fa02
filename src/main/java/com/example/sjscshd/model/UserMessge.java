/*
 * Login-session and account record filled by Gson from JSON and made Parcelable so it can be
 * handed between components. It nests a MerchantInfo, which is parcelled by writeParcelable and
 * restored by readParcelable through MerchantInfo's class loader. Account-status values such as
 * enabled and accountNonLocked are kept as Strings, not booleans. The Parcel constructor reads 17
 * strings and then the nested object, in exactly the order writeToParcel writes them.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserMessge implements Parcelable {

    @SerializedName("accountNonExpired")
    public String accountNonExpired;
    @SerializedName("accountNonLocked")
    public String accountNonLocked;
    @SerializedName("admin")
    public String admin;
    @SerializedName("credentialsNonExpired")
    public String credentialsNonExpired;
    @SerializedName("enabled")
    public String enabled;
    @SerializedName("browser")
    public String browser;
    @SerializedName("expireTime")
    public String expireTime;
    @SerializedName("id")
    public String id;
    @SerializedName("ipaddr")
    public String ipaddr;
    @SerializedName("loginTime")
    public String loginTime;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("os")
    public String os;
    @SerializedName("realName")
    public String realName;
    @SerializedName("status")
    public String status;
    @SerializedName("token")
    public String token;
    @SerializedName("userType")
    public String userType;
    @SerializedName("username")
    public String username;
    /**
     * A nested object; MerchantInfo must itself be Parcelable for the parcel round trip below to
     * work.
     */
    @SerializedName("merchantInfo")
    public MerchantInfo merchantInfo;

    /**
     * Reads the 17 string fields in declaration order, then the merchant object last, matching
     * writeToParcel. Moving a single line in only one of the two methods shifts every later value.
     */
    protected UserMessge(Parcel in) {
        accountNonExpired = in.readString();
        accountNonLocked = in.readString();
        admin = in.readString();
        credentialsNonExpired = in.readString();
        enabled = in.readString();
        browser = in.readString();
        expireTime = in.readString();
        id = in.readString();
        ipaddr = in.readString();
        loginTime = in.readString();
        mobile = in.readString();
        os = in.readString();
        realName = in.readString();
        status = in.readString();
        token = in.readString();
        userType = in.readString();
        username = in.readString();
        // readParcelable needs a class loader that can find MerchantInfo, so the loader comes from
        // that class itself. A merchantInfo that was written as null comes back as null.
        merchantInfo = in.readParcelable(MerchantInfo.class.getClassLoader());
    }

    public static final Creator<UserMessge> CREATOR = new Creator<UserMessge>() {
        @Override
        public UserMessge createFromParcel(Parcel in) {
            return new UserMessge(in);
        }

        @Override
        public UserMessge[] newArray(int size) {
            return new UserMessge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNonExpired);
        dest.writeString(accountNonLocked);
        dest.writeString(admin);
        dest.writeString(credentialsNonExpired);
        dest.writeString(enabled);
        dest.writeString(browser);
        dest.writeString(expireTime);
        dest.writeString(id);
        dest.writeString(ipaddr);
        dest.writeString(loginTime);
        dest.writeString(mobile);
        dest.writeString(os);
        dest.writeString(realName);
        dest.writeString(status);
        dest.writeString(token);
        dest.writeString(userType);
        dest.writeString(username);
        // Writes the nested object's class name and its contents, so readParcelable can choose the
        // right creator. The flags from the caller are passed on unchanged.
        dest.writeParcelable(merchantInfo, flags);
    }

    /**
     * Includes every field, merchantInfo among them, which is printed through its own toString.
     */
    @Override
    public String toString() {
        return "UserMessge{" +
                "accountNonExpired='" + accountNonExpired + '\'' +
                ", accountNonLocked='" + accountNonLocked + '\'' +
                ", admin='" + admin + '\'' +
                ", credentialsNonExpired='" + credentialsNonExpired + '\'' +
                ", enabled='" + enabled + '\'' +
                ", browser='" + browser + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", id='" + id + '\'' +
                ", ipaddr='" + ipaddr + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", mobile='" + mobile + '\'' +
                ", os='" + os + '\'' +
                ", realName='" + realName + '\'' +
                ", status='" + status + '\'' +
                ", token='" + token + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", merchantInfo=" + merchantInfo +
                '}';
    }
}
