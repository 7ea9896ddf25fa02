package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a WXPayParam payload decoded from params with the reply's id string.
 */
public class SmsPayModel {

    @SerializedName("params")
    public WXPayParam params;
    @SerializedName("id")
    public String id;
}
