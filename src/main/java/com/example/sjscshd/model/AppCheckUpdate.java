/*
 * Holds one app-update record as Gson reads it from JSON, with each field bound to the key in its
 * SerializedName annotation. It implements Serializable, and every field is a String or a
 * primitive, so the whole record can go through Java object serialization without extra types.
 * Next to the version data it also carries paging and sorting keys (pageNum, pageSize,
 * orderByColumn, isAsc) and a searchStartDate to searchEndDate range, all read as plain values.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppCheckUpdate implements Serializable {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public long id;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("isForcedUpdate")
    public int isForcedUpdate;
    @SerializedName("name")
    public String name;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("pkgUrl")
    public String pkgUrl;
    @SerializedName("platform")
    public String platform;
    @SerializedName("remark")
    public String remark;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    @SerializedName("type")
    public int type;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("version")
    public String version;
    @SerializedName("wgtUrl")
    public String wgtUrl;

    /**
     * Builds a one-line dump of every field for logging; null strings print as null, and
     * isForcedUpdate is wrapped in quotes like the string fields.
     */
    @Override
    public String
    toString() {
        return "AppCheckUpdate{" +
                "createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", id=" + id +
                ", isAsc='" + isAsc + '\'' +
                ", isForcedUpdate='" + isForcedUpdate + '\'' +
                ", name='" + name + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", pkgUrl='" + pkgUrl + '\'' +
                ", platform='" + platform + '\'' +
                ", remark='" + remark + '\'' +
                ", searchEndDate='" + searchEndDate + '\'' +
                ", searchStartDate='" + searchStartDate + '\'' +
                ", type=" + type +
                ", updateTime='" + updateTime + '\'' +
                ", version='" + version + '\'' +
                ", wgtUrl='" + wgtUrl + '\'' +
                '}';
    }
}
