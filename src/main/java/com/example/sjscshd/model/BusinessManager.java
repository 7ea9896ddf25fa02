/*
 * A business manager's contact card (id, name, mobile, email, head image URL) that Gson binds from
 * the same-named JSON keys, with every value kept as a string.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class BusinessManager {

    /*商务经理*/
    @SerializedName("businessManagerId")
    public String businessManagerId;
    @SerializedName("email")
    public String email;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
}
