/*
 * Pairs an id and a week label with an isclick flag and makes them Parcelable, so they can be
 * handed between Android components. The Parcel holds id, then week, then isclick as one byte, and
 * the reading constructor must keep that order.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DataWeekly implements Parcelable {
    public boolean isclick = false;
    public String id;
    public String week;

    protected DataWeekly(Parcel in) {
        id = in.readString();
        week = in.readString();
        // Any nonzero byte becomes true; writeToParcel writes only 1 or 0.
        isclick = in.readByte() != 0;
    }

    /**
     * isclick keeps its initializer value, false.
     */
    public DataWeekly(String id, String week) {
        this.id = id;
        this.week = week;
    }

    /**
     * Sets the flag directly, e.g. to rebuild an entry that starts out selected.
     */
    public DataWeekly(String id, String week,boolean isclick) {
        this.id = id;
        this.week = week;
        this.isclick = isclick;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(week);
        dest.writeByte((byte) (isclick ? 1 : 0));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataWeekly> CREATOR = new Creator<DataWeekly>() {
        @Override
        public DataWeekly createFromParcel(Parcel in) {
            return new DataWeekly(in);
        }

        @Override
        public DataWeekly[] newArray(int size) {
            return new DataWeekly[size];
        }
    };
}
