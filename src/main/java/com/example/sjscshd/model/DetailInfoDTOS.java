/*
 * An exception type paired with its list of operation info strings, both read by Gson from the
 * annotated keys.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailInfoDTOS {

    @SerializedName("exceptionType")
    public String exceptionType;
    @SerializedName("exceptionOperateInfo")
    public List<String> exceptionOperateInfo;

    /**
     * The list prints through List.toString, e.g. [a, b], or as null when the key was absent.
     */
    @Override
    public String toString() {
        return "DetailInfoDTOS{" +
                "exceptionType='" + exceptionType + '\'' +
                ", exceptionOperateInfo=" + exceptionOperateInfo +
                '}';
    }
}
