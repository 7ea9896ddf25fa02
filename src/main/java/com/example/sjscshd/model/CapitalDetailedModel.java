/*
 * One capital detail line tied to a distribute order and sub-order, with product, subject,
 * exception text and three money amounts, all filled by Gson from the annotated keys. The ids and
 * text stay strings, but the amounts are doubles, so the JSON must supply numbers for them.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class CapitalDetailedModel {

    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributeOrderSubId")
    public String distributeOrderSubId;
    @SerializedName("exceptionDetail")
    public String exceptionDetail;
    /**
     * fineFee, realFee and systemRateFee are binary doubles, so sums can drift, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; a missing key leaves 0.0.
     */
    @SerializedName("fineFee")
    public double fineFee;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("realFee")
    public double realFee;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("subject")
    public String subject;
    @SerializedName("systemRateFee")
    public double systemRateFee;

    /**
     * Builds a one-line log string; the double amounts are wrapped in quotes the same way as the
     * strings.
     */
    @Override
    public String toString() {
        return "CapitalDetailedModel{" +
                "distributeOrderId='" + distributeOrderId + '\'' +
                ", distributeOrderSubId='" + distributeOrderSubId + '\'' +
                ", exceptionDetail='" + exceptionDetail + '\'' +
                ", fineFee='" + fineFee + '\'' +
                ", productId='" + productId + '\'' +
                ", productImg='" + productImg + '\'' +
                ", realFee='" + realFee + '\'' +
                ", shopId='" + shopId + '\'' +
                ", subject='" + subject + '\'' +
                '}';
    }
}
