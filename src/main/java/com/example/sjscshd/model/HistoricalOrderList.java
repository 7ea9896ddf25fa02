/*
 * Wraps one page of past orders: a status code, a message, the total kept as a string, and the
 * HistoricalOrderListRows that Gson builds from the rows array.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 历史订单实体类
 */

public class HistoricalOrderList {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("total")
    public String total;
    @SerializedName("rows")
    public List<HistoricalOrderListRows> rows;

    @Override
    public String toString() {
        return "HistoricalOrderList{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
