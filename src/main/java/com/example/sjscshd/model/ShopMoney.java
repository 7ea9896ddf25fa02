/*
 * Holds a shop's fee totals decoded by Gson and can be passed between Android components as a
 * Parcelable. The display methods add fee fields together or take their absolute values, and
 * totals are formatted through StringUtils.formatPrice. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.sjscshd.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ShopMoney implements Parcelable {

    @SerializedName("exceptionFineFee")
    public double exceptionFineFee=0.0d;
    @SerializedName("fineFee")
    public double fineFee=0.0d;
    @SerializedName("lateFineFee")
    public double lateFineFee=0.0d;
    @SerializedName("payedFee")
    public double payedFee=0.0d;
    @SerializedName("serviceFee")
    public double serviceFee=0.0d;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("waitConfirmFee")
    public double waitConfirmFee=0.0d;
    @SerializedName("waitPayFee")
    public double waitPayFee=0.0d;


    /**
     * Reads the seven doubles and then shopId in exactly the order writeToParcel writes them.
     * Adding a field means changing both places; otherwise every later value is read from the
     * wrong slot.
     */
    protected ShopMoney(Parcel in) {
        exceptionFineFee = in.readDouble();
        fineFee = in.readDouble();
        lateFineFee = in.readDouble();
        payedFee = in.readDouble();
        serviceFee = in.readDouble();
        waitConfirmFee = in.readDouble();
        waitPayFee = in.readDouble();
        shopId = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ShopMoney> CREATOR = new Creator<ShopMoney>() {
        @Override
        public ShopMoney createFromParcel(Parcel in) {
            return new ShopMoney(in);
        }

        @Override
        public ShopMoney[] newArray(int size) {
            return new ShopMoney[size];
        }
    };

    public String allWait(){
        // Adds the two waiting fees before formatting, so 12.5 and 7.5 are formatted as 20.0.
        return StringUtils.formatPrice(waitConfirmFee+waitPayFee);
    }
    public String cumulative(){
        // Sums the four deduction fees and formats the magnitude of the total. For example, fine
        // -10, service -5, exception 0 and late -2 total -17, which is formatted as 17.
        double data = fineFee+serviceFee+exceptionFineFee+lateFineFee;
        if(data<0){
            return StringUtils.formatPrice(-data);
        }else{
            return StringUtils.formatPrice(data);

        }

    }

    /**
     * Returns the absolute value of serviceFee; exceptionFine, lateFineFine and fineFine do the
     * same for their own fields.
     */
    public double serviceed(){
        if(serviceFee<0)
            return -serviceFee;
        else
            return serviceFee;
    }
    public double exceptionFine(){
        if(exceptionFineFee<0)
            return -exceptionFineFee;
        else
            return exceptionFineFee;
    }
    public double lateFineFine(){
        if(lateFineFee<0)
            return -lateFineFee;
        else
            return lateFineFee;
    }
    public double fineFine(){
        if(fineFee<0)
            return -fineFee;
        else
            return fineFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(exceptionFineFee);
        dest.writeDouble(fineFee);
        dest.writeDouble(lateFineFee);
        dest.writeDouble(payedFee);
        dest.writeDouble(serviceFee);
        dest.writeDouble(waitConfirmFee);
        dest.writeDouble(waitPayFee);
        dest.writeString(shopId);
    }
}
