package com.example.sjscshd.model.up;

/**
 * @describe 配货时录入的生产日期（每个子订单一条），以 JSON 数组提交
 * Gson serializes the field names as the JSON keys: the order and sub-order ids as the other
 * packing calls send them, the date type from DistributionCheck.dateType and the date entered.
 */
public class UpManufactureData {
    private String distributeOrderId;
    private String orderSubId;
    private String dateType;
    private String manufactureDate;

    public UpManufactureData(String distributeOrderId, String orderSubId, String dateType,
                             String manufactureDate) {
        this.distributeOrderId = distributeOrderId;
        this.orderSubId = orderSubId;
        this.dateType = dateType;
        this.manufactureDate = manufactureDate;
    }
}
