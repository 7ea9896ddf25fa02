/*
 * Maps integer fund-detail codes 1 to 10 to Chinese display labels, each constant keeping its code
 * in value and its label in name.
 */
package com.example.sjscshd.model.type;

public enum FundDetailsChangeType {
    orderrefund(1, "订单退款"),
    balance(2, "余额提现"),
    commoditypurchase(3, "商品购买"),
    vippurchase(4, "vip提现"),
    printpurchase(5, "打印纸购买"),
    commodityrefund(6, "商品退款"),
    abnormalrefund(7, "异常退款"),
    fine(8, "罚金"),
    replenishment(9, "补货-配送费"),
    commoditycost(10, "代商户赠送商品-商品费用");

    public int value;
    public String name;

    FundDetailsChangeType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public static FundDetailsChangeType getFundDetailsChangeType (int value) {
        // The default is used when no code matches, so a code outside 1 to 10 (for example 0 or
        // 11) yields orderrefund rather than null.
        FundDetailsChangeType fundDetailsChangeType = FundDetailsChangeType.orderrefund;
        for (FundDetailsChangeType item : values()) {
            if (item.value == value) {
                fundDetailsChangeType = item;
                break;
            }
        }
        return fundDetailsChangeType;
    }
}
