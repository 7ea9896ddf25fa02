/*
 * The details of one order exception: product name, reason, description, and the distribute order
 * and sub-order ids. Gson maps each field from its key, and every value is a string.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class DialogException {

    @SerializedName("description")
    public String description;
    @SerializedName("distributeOrderId")
    public String distributeOrderId;
    @SerializedName("distributeSubOrderId")
    public String distributeSubOrderId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("reason")
    public String reason;
}
