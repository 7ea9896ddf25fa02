/*
 * Holds one customer review row as Gson parses it: the grade, product and shop references, the
 * review text, reviewer details and timestamps. It also carries paging and sorting keys (pageNum,
 * pageSize, isAsc, orderByColumn) and a search date range as plain fields. Nothing is parsed or
 * checked here, so dates stay as the server's strings. The int fields default to 0 when the JSON
 * omits them. It has no methods beyond toString.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class EvaluationRows {
    /**
     * Declared as an int, so a JSON value with a fraction or non-numeric text makes Gson fail the
     * whole parse instead of storing anything.
     */
    @SerializedName("commentGrade")
    public int commentGrade;
    @SerializedName("id")
    public String id;
    @SerializedName("number")
    public int number;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("productId")
    public String productId;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("status")
    public String status;
    @SerializedName("userId")
    public String userId;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("isAsc")
    public String isAsc;
    @SerializedName("orderByColumn")
    public String orderByColumn;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productSpec")
    public String productSpec;
    @SerializedName("remark")
    public String remark;
    @SerializedName("searchEndDate")
    public String searchEndDate;
    @SerializedName("searchStartDate")
    public String searchStartDate;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userAvatar")
    public String userAvatar;
    @SerializedName("userMobile")
    public String userMobile;
    @SerializedName("userNickname")
    public String userNickname;

    /**
     * Prints id, productId, shopId, status and userId without surrounding quotes, unlike the
     * string fields that follow them.
     */
    @Override
    public String toString() {
        return "EvaluationRows{" +
                "commentGrade=" + commentGrade +
                ", id=" + id +
                ", number=" + number +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", productId=" + productId +
                ", shopId=" + shopId +
                ", status=" + status +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isAsc='" + isAsc + '\'' +
                ", orderByColumn='" + orderByColumn + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productName='" + productName + '\'' +
                ", productSpec='" + productSpec + '\'' +
                ", remark='" + remark + '\'' +
                ", searchEndDate='" + searchEndDate + '\'' +
                ", searchStartDate='" + searchStartDate + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userNickname='" + userNickname + '\'' +
                '}';
    }
}
