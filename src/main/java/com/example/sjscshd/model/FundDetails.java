/*
 * Wraps one page of account ledger entries: a status code, a message, the total count as an int
 * and the FundDetailsRows, all set by Gson from the matching JSON keys.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 账户明细实体类
 */

public class FundDetails {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("total")
    public int total;
    @SerializedName("rows")
    public List<FundDetailsRows> rows;

    @Override
    public String toString() {
        return "FundDetails{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", rows=" + rows +
                '}';
    }
}
