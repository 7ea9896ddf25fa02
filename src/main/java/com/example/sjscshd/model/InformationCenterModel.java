/*
 * Describes one message or notice entry that Gson fills from the keys named in each
 * SerializedName, with every value kept as a string. A second way in is the constructor, which
 * sets only title, subtitle, content, createTime and the extra int i so that entries can be built
 * in code. There is no no-argument constructor, so Gson creates parsed instances without running
 * it. Their i therefore stays 0 unless the JSON has a key named i.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

//消息的 通告model
public class InformationCenterModel {

    @SerializedName("id")
    public String id;
    @SerializedName("triggerType")
    public String triggerType;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("typeLogoUrl")
    public String typeLogoUrl;
    @SerializedName("messageId")
    public String messageId;
    @SerializedName("sendType")
    public String sendType;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("toType")
    public String toType;
    @SerializedName("toUrl")
    public String toUrl;
    @SerializedName("content")
    public String content;
    @SerializedName("sendDate")
    public String sendDate;
    @SerializedName("status")
    public String status;
    @SerializedName("receiverId")
    public String receiverId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("hasRead")
    public String hasRead;
    @SerializedName("businessId")
    public String businessId;

    /**
     * Gson still maps this from a JSON key named i, because the field is not transient. Entries
     * built in code take it from the position argument.
     */
    public int i;

    /**
     * Every other field is left null, for example id, hasRead and toUrl, so reading those on an
     * entry built in code gives null.
     */
    public InformationCenterModel(String title, String subtitle, String content, String createTime, int position) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.createTime = createTime;
        this.i = position;
    }

    @Override
    public String toString() {
        return "InformationCenterModel{" +
                "id='" + id + '\'' +
                ", triggerType='" + triggerType + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeLogoUrl='" + typeLogoUrl + '\'' +
                ", messageId='" + messageId + '\'' +
                ", sendType='" + sendType + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", toType='" + toType + '\'' +
                ", toUrl='" + toUrl + '\'' +
                ", content='" + content + '\'' +
                ", sendDate='" + sendDate + '\'' +
                ", status='" + status + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", hasRead='" + hasRead + '\'' +
                '}';
    }
}
