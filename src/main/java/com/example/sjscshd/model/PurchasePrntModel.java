/*
 * Holds one purchase line decoded by Gson and turns its BigDecimal quantity and unit price into
 * display strings with the unit name appended. The three getters only read fields and never change
 * them, so they can be called in any order.
 */
package com.example.sjscshd.model;

import cn.hutool.core.util.NumberUtil;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PurchasePrntModel {

    @SerializedName("subject")
    public String subject;
    @SerializedName("classifyId")
    private String classifyId;
    @SerializedName("classifyName")
    public String classifyName;
    @SerializedName("productQuantity")
    private BigDecimal productQuantity;

    @SerializedName("productUnitPrice")
    private BigDecimal productUnitPrice;

    @SerializedName("productUnitName")
    public String productUnitName;
    @SerializedName("buyNumber")
    public int buyNumber;

    /**
     * String.format prints a null price or unit name as the text null rather than failing.
     */
    public String getPrice(){
        return String.format("%s元/%s",productUnitPrice,productUnitName);
    }

    public String getWeight(){
        return String.format("%s%s",productQuantity,productUnitName);
    }

    public String getAllPrice(){
        // Multiplies buyNumber by productQuantity with hutool's NumberUtil.mul and rounds the
        // product to two decimals half-up before appending the unit; for example, buyNumber 3 and
        // quantity 1.255 give 3.765, which is shown as 3.77 followed by the unit name.
        return String.format("%s%s",NumberUtil.mul(Integer.valueOf(buyNumber),productQuantity).setScale(2, RoundingMode.HALF_UP),productUnitName);
    }


}
