/*
 * A sub-category inside a TodayPurchase. It holds its own TodayPurchaseProductList items plus two
 * flags that are not in the JSON, and it is parcelled so a whole category tree can be passed
 * between components. Reads in the Parcel constructor mirror writeToParcel one for one: three
 * byte-encoded booleans are mixed in with the strings and the typed list.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayPurchaseChildrenList implements Parcelable {

    /**
     * Shares a JSON key with the list in TodayPurchase, but here it is declared as a plain String.
     */
    @SerializedName("childrenList")
    public String childrenList;
    @SerializedName("classifyName")
    public String classifyName;
    @SerializedName("hasRemark")
    public boolean hasRemark;
    @SerializedName("sort")
    public String sort;
    @SerializedName("productList")
    public List<TodayPurchaseProductList> productList;

    /**
     * Not annotated, so Gson binds it by its own name. It defaults to false and is kept across
     * parcelling.
     */
    public boolean isClick;

    /**
     * Another local flag, parcelled last; in the stream it follows isClick.
     */
    public boolean threeClick = false;

    @Override
    public String toString() {
        return "TodayPurchaseChildrenList{" +
                "childrenList='" + childrenList + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", hasRemark=" + hasRemark +
                ", sort='" + sort + '\'' +
                ", productList=" + productList +
                ", isClick=" + isClick +
                ", threeClick=" + threeClick +
                '}';
    }

    /**
     * Order: childrenList, classifyName, hasRemark byte, sort, productList, isClick byte,
     * threeClick byte. This must match writeToParcel exactly.
     */
    protected TodayPurchaseChildrenList(Parcel in) {
        childrenList = in.readString();
        classifyName = in.readString();
        hasRemark = in.readByte() != 0;
        sort = in.readString();
        // Rebuilt through TodayPurchaseProductList.CREATOR, the same creator that TodayPurchase
        // uses for its own product list.
        productList = in.createTypedArrayList(TodayPurchaseProductList.CREATOR);
        isClick = in.readByte() != 0;
        threeClick = in.readByte() != 0;
    }

    public static final Creator<TodayPurchaseChildrenList> CREATOR = new Creator<TodayPurchaseChildrenList>() {
        @Override
        public TodayPurchaseChildrenList createFromParcel(Parcel in) {
            return new TodayPurchaseChildrenList(in);
        }

        @Override
        public TodayPurchaseChildrenList[] newArray(int size) {
            return new TodayPurchaseChildrenList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in the order the Parcel constructor reads them, and turns each
     * boolean into a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(childrenList);
        dest.writeString(classifyName);
        dest.writeByte((byte) (hasRemark ? 1 : 0));
        dest.writeString(sort);
        dest.writeTypedList(productList);
        dest.writeByte((byte) (isClick ? 1 : 0));
        dest.writeByte((byte) (threeClick ? 1 : 0));
    }
}
