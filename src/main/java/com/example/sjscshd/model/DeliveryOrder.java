/*
 * A paged response envelope whose rows Gson fills as DeliveryOrderRows; total stays a string, so
 * counts must be parsed before arithmetic.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrder {

    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("total")
    public String total;
    @SerializedName("rows")
    public List<DeliveryOrderRows> rows;
}
