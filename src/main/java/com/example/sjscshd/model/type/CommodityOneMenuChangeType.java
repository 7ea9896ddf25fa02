package com.example.sjscshd.model.type;

public enum CommodityOneMenuChangeType {
    ALLTRUE("全部", true, "commodity_all_true"),
    ALLFALSE("全部", false, "commodity_all_false"),
    SeasoningTRUE("粮油调料", true, "commodity_all_true"),
    SeasoningFALSE("粮油调料", false, "commodity_all_false");



    public String name;
    public String site;
    public boolean b;

    CommodityOneMenuChangeType(String name, boolean selected, String site) {
        this.name = name;
        this.b = selected;
        this.site = site;
    }

    /**
     * Returns the first constant in declaration order whose name and flag both match.
     * A null or unknown name yields ALLTRUE.
     */
    public static CommodityOneMenuChangeType getCommodityOneMenuChangeType(String name, boolean selected) {
        CommodityOneMenuChangeType orderType = CommodityOneMenuChangeType.ALLTRUE;
        for (CommodityOneMenuChangeType item : values()) {
            if (item.name.equals(name) && item.b == selected) {
                orderType = item;
                break;
            }
        }
        return orderType;
    }
}
