/*
 * Carries review settings from the server: Gson reads them from JSON, and as a Parcelable they can
 * be passed between Android components. Gson fills the public fields by their serialized names.
 * writeToParcel and the Parcel constructor copy the same fields in one fixed order, so a parcelled
 * copy comes back field for field. The three input flags are booleans. The limits, percentage,
 * date values and success stay raw strings and are not parsed here.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @describe 审核参数类
 */

public class DistributionCheck implements Parcelable {
    @SerializedName("dateType")
    public String dateType;
    @SerializedName("grossWeightLimit")
    public String grossWeightLimit;
    @SerializedName("weighingPercentage")
    public String weighingPercentage;
    @SerializedName("inputDate")
    public  boolean inputDate;
    @SerializedName("inputGrossWeight")
    public  boolean inputGrossWeight;
    @SerializedName("inputQuarantine")
    public  boolean inputQuarantine;
    @SerializedName("limitDate")
    public String limitDate;
    /**
     * success 用于判断是否符合条件继续执行操作
     */
    @SerializedName("success")
    public String success;

    @Override
    public String toString() {
        return "DistributionCheck{" +
                "dateType='" + dateType + '\'' +
                ", grossWeightLimit='" + grossWeightLimit + '\'' +
                ", weighingPercentage='" + weighingPercentage + '\'' +
                ", inputDate=" + inputDate +
                ", inputGrossWeight=" + inputGrossWeight +
                ", inputQuarantine=" + inputQuarantine +
                ", limitDate='" + limitDate + '\'' +
                ", success='" + success + '\'' +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected DistributionCheck(Parcel in) {
        dateType = in.readString();
        grossWeightLimit = in.readString();
        weighingPercentage = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        inputDate = in.readByte() != 0;
        inputGrossWeight = in.readByte() != 0;
        inputQuarantine = in.readByte() != 0;
        limitDate = in.readString();
        success = in.readString();
    }

    /**
     * Lets a Parcel or Intent extras rebuild instances; the field must stay public static and
     * named CREATOR for the Android framework to find it.
     */
    public static final Creator<DistributionCheck> CREATOR = new Creator<DistributionCheck>() {
        @Override
        public DistributionCheck createFromParcel(Parcel in) {
            return new DistributionCheck(in);
        }

        @Override
        public DistributionCheck[] newArray(int size) {
            return new DistributionCheck[size];
        }
    };

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateType);
        dest.writeString(grossWeightLimit);
        dest.writeString(weighingPercentage);
        dest.writeByte((byte) (inputDate ? 1 : 0));
        dest.writeByte((byte) (inputGrossWeight ? 1 : 0));
        dest.writeByte((byte) (inputQuarantine ? 1 : 0));
        dest.writeString(limitDate);
        dest.writeString(success);
    }
}
