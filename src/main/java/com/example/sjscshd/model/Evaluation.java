/*
 * Wraps one page of review results: a status code, a message, the total as a string and the
 * EvaluationRows, all filled by Gson. toString prints each row through its own toString.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Evaluation {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("total")
    public String total;
    @SerializedName("rows")
    public List<EvaluationRows> rows;

    @Override
    public String toString() {
        return "Evaluation{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
