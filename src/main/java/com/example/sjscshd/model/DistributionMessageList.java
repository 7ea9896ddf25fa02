/*
 * Models one line item of a split order; Gson fills it, and it is parcelled inside
 * DistributionMessage's list. Quantities and money amounts arrive as strings. getValue is the only
 * place that turns two of them into a number: it multiplies the per-unit quantity by the number
 * bought and hands the product to StringUtils.formatPrice. The Parcel constructor and
 * writeToParcel copy all fifteen strings in the same fixed order.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.sjscshd.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * @describe 分单订单详情实体类
 */

public class DistributionMessageList implements Parcelable {

    @SerializedName("buyNumber")
    public String buyNumber;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributeOrderSubId")
    public String distributeOrderSubId;
    @SerializedName("hasPrePacket")
    public String hasPrePacket;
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
    /**
     * Bound to the JSON key "remark" whatever the Java name is, so the field name can change
     * without affecting parsing, but the annotation value cannot.
     */
    @SerializedName("remark")
    public String remake;
    @SerializedName("productId")
    public String productId;
    @SerializedName("realFee")
    public String realFee;
    @SerializedName("discountType")
    public String discountType;
    @SerializedName("discountFee")
    public String discountFee;

    /**
     * Parses both strings with Double.parseDouble and has no fallback. A null value throws
     * NullPointerException, and an empty or non-numeric one throws NumberFormatException. For
     * example, productQuantity "0.5" and buyNumber "3" give 1.5, which is then passed to
     * formatPrice.
     */
    public String getValue() {
        double v = Double.parseDouble(productQuantity) * Double.parseDouble(buyNumber);
        return StringUtils.formatPrice(v);
    }

    /**
     * Reads in the same order writeToParcel writes, so the two lists of statements must change
     * together.
     */
    protected DistributionMessageList(Parcel in) {
        buyNumber = in.readString();
        distributeOrderId = in.readString();
        distributeOrderSubId = in.readString();
        hasPrePacket = in.readString();
        productImg = in.readString();
        productQuantity = in.readString();
        productUnitName = in.readString();
        productUnitPrice = in.readString();
        subject = in.readString();
        totalFee = in.readString();
        remake = in.readString();
        productId = in.readString();
        realFee = in.readString();
        discountType = in.readString();
        discountFee = in.readString();
    }

    public static final Creator<DistributionMessageList> CREATOR = new Creator<DistributionMessageList>() {
        @Override
        public DistributionMessageList createFromParcel(Parcel in) {
            return new DistributionMessageList(in);
        }

        @Override
        public DistributionMessageList[] newArray(int size) {
            return new DistributionMessageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyNumber);
        dest.writeString(distributeOrderId);
        dest.writeString(distributeOrderSubId);
        dest.writeString(hasPrePacket);
        dest.writeString(productImg);
        dest.writeString(productQuantity);
        dest.writeString(productUnitName);
        dest.writeString(productUnitPrice);
        dest.writeString(subject);
        dest.writeString(totalFee);
        dest.writeString(remake);
        dest.writeString(productId);
        dest.writeString(realFee);
        dest.writeString(discountType);
        dest.writeString(discountFee);
    }
}
