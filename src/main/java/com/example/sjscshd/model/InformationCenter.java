/*
 * Wraps one page of messages: total arrives as a string, and list holds the InformationCenterModel
 * items Gson builds from the list array.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//消息 通告
public class InformationCenter {
    @SerializedName("total")
    public String total;
    @SerializedName("list")
    public List<InformationCenterModel> list;

    @Override
    public String toString() {
        return "InformationCenter{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
