/*
 * Payment parameters read by Gson from JSON. The Java field names differ from the JSON keys (appid
 * becomes appID, timestamp becomes timeTamp), so code that matches JSON must go by the annotation
 * values.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class WXPayParam  {

    @SerializedName("appid")
    public String appID;
    @SerializedName("packageValue")
    public String packageValue;
    @SerializedName("partnerid")
    public String partnerID;
    @SerializedName("timestamp")
    public String timeTamp;
    @SerializedName("prepayid")
    public String prepayID;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("sign")
    public String sign;

    /**
     * Prints six of the seven fields; packageValue is left out of the text.
     */
    @Override
    public String toString() {
        return "WXPayParam{" +
                "appID='" + appID + '\'' +
                ", partnerID='" + partnerID + '\'' +
                ", prepayID='" + prepayID + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timeTamp='" + timeTamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
