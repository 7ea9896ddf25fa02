/*
 * Wraps a paged product response (code, msg, total and a list of CommodityThreeRows) that Gson
 * fills from JSON and Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle code, msg, total and rows in that same order, because a Parcel is
 * read back by position. The rows go through each row's own parcel code by way of its CREATOR.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*商品实体*/
public class CommodityThree implements Parcelable {

    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("total")
    public String total;
    @SerializedName("rows")
    public List<CommodityThreeRows> rows;


    protected CommodityThree(Parcel in) {
        code = in.readString();
        msg = in.readString();
        total = in.readString();
        // Pairs with writeTypedList; a list written as null comes back as null rather than as an
        // empty list.
        rows = in.createTypedArrayList(CommodityThreeRows.CREATOR);
    }

    @Override
    public String
    toString() {
        return "CommodityThree{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeString(total);
        dest.writeTypedList(rows);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object, and newArray returns an
     * array of nulls.
     */
    public static final Creator<CommodityThree> CREATOR = new Creator<CommodityThree>() {
        @Override
        public CommodityThree createFromParcel(Parcel in) {
            return new CommodityThree(in);
        }

        @Override
        public CommodityThree[] newArray(int size) {
            return new CommodityThree[size];
        }
    };

}
