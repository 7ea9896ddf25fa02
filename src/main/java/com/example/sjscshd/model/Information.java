/*
 * Holds one information record that Gson fills from the JSON keys named in each SerializedName,
 * and that Android can pass between components as a Parcelable. writeToParcel writes the eleven
 * string fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. When a field is added or moved, the two lists must stay aligned.
 * Instances come only from Gson or from CREATOR, since the only constructor takes a Parcel.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Information implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("ownerType")
    public String ownerType;
    @SerializedName("ownerId")
    public String ownerId;
    @SerializedName("title")
    public String title;
    @SerializedName("details")
    public String details;
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("flag")
    public String flag;
    @SerializedName("sort")
    public String sort;
    @SerializedName("isRecommend")
    public String isRecommend;
    @SerializedName("mainImg")
    public String mainImg;
    @SerializedName("typeId")
    public String typeId;

    @Override
    public String toString() {
        return "Information{" +
                "id='" + id + '\'' +
                ", ownerType='" + ownerType + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", title='" + title + '\'' +
                ", details='" + details + '\'' +
                ", createDate='" + createDate + '\'' +
                ", flag='" + flag + '\'' +
                ", sort='" + sort + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", mainImg='" + mainImg + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }

    /**
     * Parcel strings carry no keys, so the reads must follow writeToParcel's order exactly;
     * swapping two reads would silently put, for example, the title into ownerId.
     */
    protected Information(Parcel in) {
        id = in.readString();
        ownerType = in.readString();
        ownerId = in.readString();
        title = in.readString();
        details = in.readString();
        createDate = in.readString();
        flag = in.readString();
        sort = in.readString();
        isRecommend = in.readString();
        mainImg = in.readString();
        typeId = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel in) {
            return new Information(in);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(ownerType);
        parcel.writeString(ownerId);
        parcel.writeString(title);
        parcel.writeString(details);
        parcel.writeString(createDate);
        parcel.writeString(flag);
        parcel.writeString(sort);
        parcel.writeString(isRecommend);
        parcel.writeString(mainImg);
        parcel.writeString(typeId);
    }


}
