package com.example.sjscshd.model.up;

import com.example.sjscshd.utils.Util;

/**
 * @describe 今日订单中某个商品的购买人列表（分页）的请求体
 * Gson serializes the field names as the JSON keys; searchValue and productId are sent only once
 * set.
 */
public class UpTodayOrderMessage {
    private int pageNum;
    private int pageSize = Util.pageSize;
    private String shopId;
    private String searchValue;
    private String productId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
