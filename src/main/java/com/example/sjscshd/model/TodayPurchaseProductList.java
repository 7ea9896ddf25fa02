package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A product line shared by TodayPurchase and TodayPurchaseChildrenList: Gson fills it from JSON,
 * and Parcelable lets it travel inside those parents' typed lists. Each parent rebuilds it through
 * CREATOR, which calls the Parcel constructor. That constructor reads 14 values, 13 strings and
 * one byte for hasRemark, in the same order writeToParcel emits them.
 */
public class TodayPurchaseProductList implements Parcelable{

    @SerializedName("buyNumber")
    public String buyNumber;
    /**
     * Kept as a String here, while TodayPurchaseMessage reads a key with this name as an int.
     */
    @SerializedName("hasPreBuy")
    public String hasPreBuy;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
    /**
     * The only boolean in this type, and the only field parcelled as a byte; it sits fourth in the
     * stream.
     */
    @SerializedName("hasRemark")
    public boolean hasRemark;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("productQuantity")
    public String productQuantity;
    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("productUnitPrice")
    public String productUnitPrice;
    @SerializedName("subject")
    public String subject;
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("realFee")
    public String realFee;
    @SerializedName("discountType")
    public String discountType;
    @SerializedName("discountFee")
    public String discountFee;


    /**
     * Must mirror writeToParcel: inserting a field in one method and not the other shifts every
     * following value, and the boolean byte would then be read as a string.
     */
    protected TodayPurchaseProductList(Parcel in) {
        buyNumber = in.readString();
        hasPreBuy = in.readString();
        hasPrePacket = in.readString();
        hasRemark = in.readByte() != 0;
        productId = in.readString();
        productImg = in.readString();
        productQuantity = in.readString();
        productUnitName = in.readString();
        productUnitPrice = in.readString();
        subject = in.readString();
        totalFee = in.readString();
        realFee = in.readString();
        discountType = in.readString();
        discountFee = in.readString();
    }

    /**
     * Used by createTypedArrayList in both parent types to rebuild each element of their product
     * lists.
     */
    public static final Creator<TodayPurchaseProductList> CREATOR = new Creator<TodayPurchaseProductList>() {
        @Override
        public TodayPurchaseProductList createFromParcel(Parcel in) {
            return new TodayPurchaseProductList(in);
        }

        @Override
        public TodayPurchaseProductList[] newArray(int size) {
            return new TodayPurchaseProductList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the stream layout: three strings, the hasRemark byte (1 or 0), then
     * ten more strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyNumber);
        dest.writeString(hasPreBuy);
        dest.writeString(hasPrePacket);
        dest.writeByte((byte) (hasRemark ? 1 : 0));
        dest.writeString(productId);
        dest.writeString(productImg);
        dest.writeString(productQuantity);
        dest.writeString(productUnitName);
        dest.writeString(productUnitPrice);
        dest.writeString(subject);
        dest.writeString(totalFee);
        dest.writeString(realFee);
        dest.writeString(discountType);
        dest.writeString(discountFee);
    }
}
