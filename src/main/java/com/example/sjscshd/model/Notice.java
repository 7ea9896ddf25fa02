/*
 * Wraps a page of system notices: total is a string count, and list holds the NoticeMessage items
 * Gson parses from the list array.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class Notice {

    @SerializedName("total")
    public String total;
    @SerializedName("list")
    public java.util.List<NoticeMessage> list;

    @Override
    public String toString() {
        return "Notice{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
