/*
 * Describes one entry in the review menu, either parsed by Gson or built by hand from a name and
 * an id. It also keeps a local isClick flag for selection state. All seven fields, the flag
 * included, survive a parcel round trip, since writeToParcel writes the flag as its last byte.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EvaluationMenuRows implements Parcelable {
    @SerializedName("level")
    public String level;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("tone")
    public String tone;

    public boolean isClick = false;

    protected EvaluationMenuRows(Parcel in) {
        level = in.readString();
        parentId = in.readString();
        icon = in.readString();
        id = in.readString();
        name = in.readString();
        tone = in.readString();
        isClick = in.readByte() != 0;
    }

    /**
     * Sets only name and id; level, parentId, icon and tone stay null and isClick stays false.
     */
    public EvaluationMenuRows(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Leaves out isClick, so two rows can print the same while their selection state differs.
     */
    @Override
    public String toString() {
        return "EvaluationMenuRows{" +
                "level='" + level + '\'' +
                ", parentId='" + parentId + '\'' +
                ", icon='" + icon + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tone='" + tone + '\'' +
                '}';
    }

    public static final Creator<EvaluationMenuRows> CREATOR = new Creator<EvaluationMenuRows>() {
        @Override
        public EvaluationMenuRows createFromParcel(Parcel in) {
            return new EvaluationMenuRows(in);
        }

        @Override
        public EvaluationMenuRows[] newArray(int size) {
            return new EvaluationMenuRows[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(parentId);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tone);
        dest.writeByte((byte) (isClick ? 1 : 0));
    }
}
