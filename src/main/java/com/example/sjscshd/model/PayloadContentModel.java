/*
 * Plain holder of seven string fields, all null until assigned.
 */
package com.example.sjscshd.model;

public class PayloadContentModel {
    public String productName, subtitle, date, description, reason, shopName, distributeOrderId;
}
