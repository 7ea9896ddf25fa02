/*
 * Holds the review menu response: a code, a total count and a list of EvaluationMenuRows. Gson
 * fills it, and as a Parcelable it can be handed to another component. Writing and reading both go
 * code, total, then the typed list.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationMenu implements Parcelable {

    @SerializedName("code")
    public int code;
    @SerializedName("total")
    public int total;
    @SerializedName("rows")
    public List<EvaluationMenuRows> rows;

    @Override
    public String toString() {
        return "EvaluationMenu{" +
                "code=" + code +
                ", total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * Must mirror writeToParcel's order: two ints, then the list rebuilt through
     * EvaluationMenuRows.CREATOR; a null list reads back as null.
     */
    protected EvaluationMenu(Parcel in) {
        code = in.readInt();
        total = in.readInt();
        rows = in.createTypedArrayList(EvaluationMenuRows.CREATOR);
    }

    public static final Creator<EvaluationMenu> CREATOR = new Creator<EvaluationMenu>() {
        @Override
        public EvaluationMenu createFromParcel(Parcel in) {
            return new EvaluationMenu(in);
        }

        @Override
        public EvaluationMenu[] newArray(int size) {
            return new EvaluationMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(total);
        dest.writeTypedList(rows);
    }
}
