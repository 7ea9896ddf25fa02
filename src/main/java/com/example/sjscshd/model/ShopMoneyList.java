/*
 * Holds one day's income and fee breakdown for a shop, decoded by Gson and passable as a
 * Parcelable. allIncome and dayAllIncome build signed totals, prefixing + to sums that are not
 * negative. The per-fee getters return either a signed string or a bare magnitude, depending on
 * the field. payedFee is a String while the other amounts are doubles, and the Parcel constructor
 * must read fields in the same order that writeToParcel writes them.
 */
package com.example.sjscshd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.sjscshd.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ShopMoneyList implements Parcelable {

    @SerializedName("allInFee")
    public double allInFee=0.0d;
    @SerializedName("allOutFee")
    public double allOutFee=0.0d;
    @SerializedName("exceptionFineFee")
    public double exceptionFineFee=0.0d;
    @SerializedName("fineFee")
    public double fineFee=0.0d;
    @SerializedName("lateFineFee")
    public double lateFineFee=0.0d;
    @SerializedName("notPayedFee")
    public double notPayedFee=0.0d;
    @SerializedName("platformFee")
    public double platformFee=0.0d;
    @SerializedName("platformFineFee")
    public double platformFineFee=0.0d;
    @SerializedName("productFee")
    public double productFee=0.0d;
    @SerializedName("serviceFee")
    public double serviceFee=0.0d;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("statisticDay")
    public String statisticDay;
    @SerializedName("payedFee")
    public String payedFee;


    /**
     * Reads ten doubles, then shopId, statisticDay and payedFee, mirroring writeToParcel; the two
     * must change together.
     */
    protected ShopMoneyList(Parcel in) {
        allInFee = in.readDouble();
        allOutFee = in.readDouble();
        exceptionFineFee = in.readDouble();
        fineFee = in.readDouble();
        lateFineFee = in.readDouble();
        notPayedFee = in.readDouble();
        platformFee = in.readDouble();
        platformFineFee = in.readDouble();
        productFee = in.readDouble();
        serviceFee = in.readDouble();
        shopId = in.readString();
        statisticDay = in.readString();
        payedFee = in.readString();
    }

    /**
     * Android calls this creator to rebuild single instances and arrays.
     */
    public static final Creator<ShopMoneyList> CREATOR = new Creator<ShopMoneyList>() {
        @Override
        public ShopMoneyList createFromParcel(Parcel in) {
            return new ShopMoneyList(in);
        }

        @Override
        public ShopMoneyList[] newArray(int size) {
            return new ShopMoneyList[size];
        }
    };
    public String allIncome(){
        // Sums productFee, platformFee and platformFineFee. A negative sum is formatted with its
        // own minus; otherwise a + is prefixed, so 100, -20 and -5 give + followed by the
        // formatted 75.
        double data =  productFee+platformFee+platformFineFee;
        if(data<0){
            return StringUtils.formatPrice(data);
        }else{
            return  String.format("+%s", StringUtils.formatPrice(data));
        }
    }

    public String dayAllIncome(){
        // Applies the same signing rule to allInFee plus allOutFee, so 50 in and -30 out give +
        // followed by the formatted 20.
        double data =  allInFee+allOutFee;
        if(data<0){
            return StringUtils.formatPrice(data);
        }else{
            return  String.format("+%s", StringUtils.formatPrice(data));
        }
    }


    /**
     * Returns the magnitude of allOutFee, so -30 and 30 both give 30.
     */
    public double getAllOutFee() {
        if(allOutFee<0){
            return -allOutFee;
        }else{
            return allOutFee;
        }
    }

    /**
     * A negative productFee is shown without its minus (-8.5 gives 8.5), while zero or more gets a
     * + (8.5 gives +8.5). getPlatformFineFee follows this same rule.
     */
    public String getProductFee() {
        if(productFee<0){
            return String.valueOf(-productFee);
        }else{
            return String.format("+%s",productFee);
        }
    }

    /**
     * A negative platformFee keeps its minus (-3.0 gives -3.0), while zero or more gets a + (0.0
     * gives +0.0). The service, exception fine, late fine and fine getters use this same rule.
     */
    public String getPlatformFee() {
        if(platformFee<0){
            return String.valueOf(platformFee);
        }else{
            return String.format("+%s",platformFee);
        }
    }

    public String getPlatformFineFee() {
        if(platformFineFee<0){
            return String.valueOf(-platformFineFee);
        }else{
            return String.format("+%s",platformFineFee);
        }
    }

    public String getServiceFee() {
        if(serviceFee<0){
            return String.valueOf(serviceFee);
        }else{
            return String.format("+%s",serviceFee);
        }
    }

    public String getExceptionFineFee() {
        if(exceptionFineFee<0){
            return String.valueOf(exceptionFineFee);
        }else{
            return String.format("+%s",exceptionFineFee);
        }
    }

    public String getLateFineFee() {
        if(lateFineFee<0){
            return String.valueOf(lateFineFee);
        }else{
            return String.format("+%s",lateFineFee);
        }
    }

    public String getFineFee() {
        if(fineFee<0){
            return String.valueOf(fineFee);
        }else{
            return String.format("+%s",fineFee);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them: ten doubles, then the three
     * Strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(allInFee);
        dest.writeDouble(allOutFee);
        dest.writeDouble(exceptionFineFee);
        dest.writeDouble(fineFee);
        dest.writeDouble(lateFineFee);
        dest.writeDouble(notPayedFee);
        dest.writeDouble(platformFee);
        dest.writeDouble(platformFineFee);
        dest.writeDouble(productFee);
        dest.writeDouble(serviceFee);
        dest.writeString(shopId);
        dest.writeString(statisticDay);
        dest.writeString(payedFee);
    }

    @Override
    public String toString() {
        return "ShopMoneyList{" +
                "allInFee=" + allInFee +
                ", allOutFee=" + allOutFee +
                ", exceptionFineFee=" + exceptionFineFee +
                ", fineFee=" + fineFee +
                ", lateFineFee=" + lateFineFee +
                ", notPayedFee=" + notPayedFee +
                ", platformFee=" + platformFee +
                ", platformFineFee=" + platformFineFee +
                ", productFee=" + productFee +
                ", serviceFee=" + serviceFee +
                ", shopId='" + shopId + '\'' +
                ", statisticDay='" + statisticDay + '\'' +
                '}';
    }
}
