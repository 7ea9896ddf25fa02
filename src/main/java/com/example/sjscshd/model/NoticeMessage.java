/*
 * Carries one system notice parsed by Gson. Every value is a string except openWindow, which is an
 * int.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

//系统消息
public class NoticeMessage {

    @SerializedName("id")
    public String id;
    @SerializedName("sendToType")
    public String sendToType;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("content")
    public String content;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("status")
    public String status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * As a primitive this reads 0 when the JSON omits the key. Gson also accepts a numeric string
     * here, but a non-numeric value makes the parse throw.
     */
    @SerializedName("openWindow")
    public int openWindow;

    @Override
    public String toString() {
        return "NoticeMessage{" +
                "id='" + id + '\'' +
                ", sendToType='" + sendToType + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", content='" + content + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
