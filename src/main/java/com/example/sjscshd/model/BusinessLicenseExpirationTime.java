/*
 * Carries a shop's dated record (name, type, images, end date) as Gson maps it from JSON by the
 * annotated keys. Every field is a String, so dates and ids keep the raw text the server sent and
 * callers must parse them.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class BusinessLicenseExpirationTime {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("id")
    public String id;
    @SerializedName("images")
    public String images;
    @SerializedName("name")
    public String name;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("type")
    public String type;

    /**
     * Prints every field in quotes for logs, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "BusinessLicenseExpirationTime{" +
                "createTime='" + createTime + '\'' +
                ", endDate='" + endDate + '\'' +
                ", id='" + id + '\'' +
                ", images='" + images + '\'' +
                ", name='" + name + '\'' +
                ", shopId='" + shopId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
