/*
 * Represents one delivery order as Gson parses it. Scalar fields are strings, address is a nested
 * OrderAddress, orderSubList holds the line items as OrderSubList, and orderCouponList holds the
 * applied coupons. Fees such as totalFee, discountFee and freightFee stay as text, so any total
 * that is shown or checked must be parsed from them. A list key missing from the JSON leaves that
 * list null rather than empty, so loops over either list need a null check.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//物流订单
public class OrderMessage {

    @SerializedName("address")
    public OrderAddress address;
    @SerializedName("addressDetail")
    public String addressDetail;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("discountFee")
    public String discountFee;
    @SerializedName("freightFee")
    public String freightFee;
    @SerializedName("hasException")
    public String hasException;
    @SerializedName("id")
    public String id;
    @SerializedName("orderSubList")
    public List<OrderSubList> orderSubList;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("receiverMobile")
    public String receiverMobile;
    @SerializedName("remark")
    public String remark;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("status")
    public String status;
    @SerializedName("totalFee")
    public String totalFee;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userId")
    public String userId;
    @SerializedName("orderCouponList")
    public List<OrderCouponList> orderCouponList;
    /**
     * A primitive boolean, so it is false whenever the key is absent.
     */
    @SerializedName("isOldCustomer")
    public boolean isOldCustomer;

    @Override
    public String toString() {
        return "OrderMessage{" +
                "address=" + address +
                ", addressDetail='" + addressDetail + '\'' +
                ", createTime='" + createTime + '\'' +
                ", discountFee='" + discountFee + '\'' +
                ", freightFee='" + freightFee + '\'' +
                ", hasException='" + hasException + '\'' +
                ", id='" + id + '\'' +
                ", orderSubList=" + orderSubList +
                ", orderType='" + orderType + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", remark='" + remark + '\'' +
                ", shopId='" + shopId + '\'' +
                ", status='" + status + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                ", orderCouponList=" + orderCouponList +
                ", isOldCustomer=" + isOldCustomer +
                '}';
    }
}
