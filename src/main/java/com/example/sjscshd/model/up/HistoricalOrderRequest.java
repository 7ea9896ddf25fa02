package com.example.sjscshd.model.up;

import com.example.sjscshd.utils.Util;

/**
 * @describe 历史订单/配货订单分页查询的请求体
 * Gson serializes the field names as the JSON keys. Fields left null (the search value, the two
 * flags and the time range) are not sent, so the server applies no filter for them.
 */
public class HistoricalOrderRequest {
    private int pageNum;
    private int pageSize = Util.pageSize;
    private String shopId;
    private String searchValue;
    private Boolean hasException;
    private Boolean hasService;
    private String beginTime;
    private String endTime;

    public HistoricalOrderRequest() {
    }

    public HistoricalOrderRequest(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setHasException(boolean hasException) {
        this.hasException = hasException;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
