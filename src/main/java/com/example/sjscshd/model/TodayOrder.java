package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a list reply decoded by Gson: a code, a msg read as an int, and rows of OrderSubList
 * entries.
 */
public class TodayOrder {


    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public int msg;
    @SerializedName("rows")
    public List<OrderSubList> rows;


}
