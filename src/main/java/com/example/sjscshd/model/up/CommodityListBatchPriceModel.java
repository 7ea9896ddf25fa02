/*
 * Holds a text value and a boolean flag so Android can pass them between components as a
 * Parcelable. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them: the string first, then the flag as one byte.
 */
package com.example.sjscshd.model.up;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListBatchPriceModel implements Parcelable {
    public String string;
    public boolean aBoolean;

    public CommodityListBatchPriceModel(String text, boolean flag) {
        this.string = text;
        this.aBoolean = flag;
    }

    protected CommodityListBatchPriceModel(Parcel in) {
        string = in.readString();
        aBoolean = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(string);
        // The flag travels as a byte. True writes 1 and false writes 0, and the Parcel constructor
        // maps any nonzero byte back to true.
        dest.writeByte((byte) (aBoolean ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the Parcelable contract looks up to rebuild instances. newArray
     * only allocates an array of nulls for the caller to fill.
     */
    public static final Creator<CommodityListBatchPriceModel> CREATOR = new Creator<CommodityListBatchPriceModel>() {
        @Override
        public CommodityListBatchPriceModel createFromParcel(Parcel in) {
            return new CommodityListBatchPriceModel(in);
        }

        @Override
        public CommodityListBatchPriceModel[] newArray(int size) {
            return new CommodityListBatchPriceModel[size];
        }
    };
}
