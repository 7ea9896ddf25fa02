/*
 * Holds one product listing row, both as Gson fills it from JSON and as a Parcelable that Android
 * can flatten into a Parcel and rebuild. Next to the server fields it keeps local state: an
 * isClick flag and a private count that today() moves up or down. The Parcel constructor and
 * writeToParcel must visit all 27 values in exactly the same order and with matching types,
 * because a Parcel carries no field names. Adding a field means putting its write and its read at
 * the same position in both methods.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommodityThreeRows implements Parcelable {
    /**
     * Starts as an empty string for objects built in Java, but the Parcel constructor overwrites
     * it with whatever was written, which may be null.
     */
    @SerializedName("tomorrowUnitPrice")
    public String tomorrowUnitPrice = "";

    @SerializedName("shopImg")
    public String shopImg;
    /**
     * A local flag with no SerializedName; it decides whether today() adds or subtracts, and it
     * travels through the Parcel as one byte.
     */
    public boolean isClick = false;

    @SerializedName("dailyInventory")
    public String dailyInventory;
    @SerializedName("deliveryPrice")
    public String deliveryPrice;
    @SerializedName("description")
    public String description;
    @SerializedName("praiseRate")
    public String praiseRate;
    @SerializedName("primaryIcon")
    public String primaryIcon;
    @SerializedName("primaryId")
    public String primaryId;
    @SerializedName("primaryName")
    public String primaryName;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("secondaryName")
    public String secondaryName;
    @SerializedName("secondaryId")
    public String secondaryId;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("soldCount")
    public String soldCount;
    @SerializedName("status")
    public String status;

    @SerializedName("tertiaryName")
    public String tertiaryName;
    @SerializedName("tertiaryId")
    public String tertiaryId;
    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("unitName")
    public String unitName;
    @SerializedName("unitPrice")
    public String unitPrice;
    @SerializedName("totalInventory")
    public String totalInventory;
    /**
     * The counter is private, so only today() and the Parcel round trip change it; it starts at 0
     * and has no lower bound, so it can go negative.
     */
    private int count;
    @SerializedName("banner")
    public String banner;


    protected CommodityThreeRows(Parcel in) {
        dailyInventory = in.readString();
        deliveryPrice = in.readString();
        description = in.readString();
        praiseRate = in.readString();
        primaryIcon = in.readString();
        primaryId = in.readString();
        primaryName = in.readString();
        productId = in.readString();
        productName = in.readString();
        quantity = in.readString();
        secondaryName = in.readString();
        secondaryId = in.readString();
        shopId = in.readString();
        // shopImg is read here, after shopId, rather than in declaration order, and this slot must
        // match the write order below.
        shopImg = in.readString();
        shopName = in.readString();
        soldCount = in.readString();
        status = in.readString();
        tertiaryName = in.readString();
        tertiaryId = in.readString();
        thumbnail = in.readString();
        tomorrowUnitPrice = in.readString();
        unitName = in.readString();
        unitPrice = in.readString();
        totalInventory = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isClick = in.readByte() != 0;
        // count comes between isClick and banner here and in writeToParcel, so the running total
        // survives the round trip.
        count = in.readInt();
        banner = in.readString();
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; changing one list
     * without the other shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dailyInventory);
        dest.writeString(deliveryPrice);
        dest.writeString(description);
        dest.writeString(praiseRate);
        dest.writeString(primaryIcon);
        dest.writeString(primaryId);
        dest.writeString(primaryName);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(quantity);
        dest.writeString(secondaryName);
        dest.writeString(secondaryId);
        dest.writeString(shopId);
        dest.writeString(shopImg);
        dest.writeString(shopName);
        dest.writeString(soldCount);
        dest.writeString(status);
        dest.writeString(tertiaryName);
        dest.writeString(tertiaryId);
        dest.writeString(thumbnail);
        dest.writeString(tomorrowUnitPrice);
        dest.writeString(unitName);
        dest.writeString(unitPrice);
        dest.writeString(totalInventory);
        dest.writeByte((byte) (isClick ? 1 : 0));
        dest.writeInt(count);
        dest.writeString(banner);
    }


    /**
     * Moves count one step according to isClick and returns the new value: with count 2, isClick
     * true gives 3, while isClick false gives 1, and later false calls give 0 and then -1. Each
     * call changes state, so calling it only to read count also shifts the value.
     */
    public int today() {
        if (isClick) {
            count++;
        } else {
            count--;
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds rows through this static CREATOR, which CommodityThree also passes to
     * createTypedArrayList for its list.
     */
    public static final Creator<CommodityThreeRows> CREATOR = new Creator<CommodityThreeRows>() {
        @Override
        public CommodityThreeRows createFromParcel(Parcel in) {
            return new CommodityThreeRows(in);
        }

        @Override
        public CommodityThreeRows[] newArray(int size) {
            return new CommodityThreeRows[size];
        }
    };
}
