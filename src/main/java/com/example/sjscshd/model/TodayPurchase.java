/*
 * A top-level purchase category that Gson builds from JSON and Android can pass between components
 * as a Parcelable. It nests TodayPurchaseChildrenList sub-categories and TodayPurchaseProductList
 * items, and both nested types supply the CREATOR objects used to rebuild the lists. The
 * constructor that takes a Parcel must read values in exactly the order writeToParcel writes them:
 * lists first, then strings, then the flag byte.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayPurchase implements Parcelable  {

    @SerializedName("childrenList")
    public List<TodayPurchaseChildrenList> childrenList;
    @SerializedName("productList")
    public List<TodayPurchaseProductList> productList;
    @SerializedName("classifyName")
    public String classifyName;
    @SerializedName("classifyIcon")
    public String classifyIcon;
    @SerializedName("hasRemark")
    public String hasRemark;
    @SerializedName("sort")
    public String sort;

    /**
     * Has no annotation, so Gson maps it by its own field name. It travels through the parcel with
     * the JSON fields and starts out false.
     */
    public boolean twoClick = false;


    @Override
    public String toString() {
        return "TodayPurchase{" +
                "childrenList=" + childrenList +
                ", productList=" + productList +
                ", classifyName='" + classifyName + '\'' +
                ", classifyIcon='" + classifyIcon + '\'' +
                ", hasRemark='" + hasRemark + '\'' +
                ", sort='" + sort + '\'' +
                ", twoClick=" + twoClick +
                '}';
    }

    /**
     * Reads back what writeToParcel wrote, one value at a time. If one step here is moved or
     * dropped, every later field takes the next value in the stream instead.
     */
    protected TodayPurchase(Parcel in) {
        // createTypedArrayList uses the child CREATOR to rebuild each element. A list written as
        // null comes back as null rather than empty.
        childrenList = in.createTypedArrayList(TodayPurchaseChildrenList.CREATOR);
        productList = in.createTypedArrayList(TodayPurchaseProductList.CREATOR);
        classifyName = in.readString();
        classifyIcon = in.readString();
        hasRemark = in.readString();
        sort = in.readString();
        // Parcel has no boolean primitive here, so the flag is a byte: 1 becomes true, and 0 or
        // any other zero value becomes false.
        twoClick = in.readByte() != 0;
    }

    public static final Creator<TodayPurchase> CREATOR = new Creator<TodayPurchase>() {
        @Override
        public TodayPurchase createFromParcel(Parcel in) {
            return new TodayPurchase(in);
        }

        @Override
        public TodayPurchase[] newArray(int size) {
            return new TodayPurchase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format that the Parcel constructor relies on.
        dest.writeTypedList(childrenList);
        dest.writeTypedList(productList);
        dest.writeString(classifyName);
        dest.writeString(classifyIcon);
        dest.writeString(hasRemark);
        dest.writeString(sort);
        // Encodes true as 1 and false as 0, to match the readByte test in the constructor.
        dest.writeByte((byte) (twoClick ? 1 : 0));
    }
}
