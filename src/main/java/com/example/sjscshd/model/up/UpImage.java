package com.example.sjscshd.model.up;

/**
 * @describe 申请新店铺的请求体
 * Gson serializes the field names as the JSON keys, named as the shop model (ShopMessage) names
 * them; images is the uploaded business-licence path, as in the licence record
 * (BusinessLicenseExpirationTime).
 */
public class UpImage {
    private String shopName;
    private String address;
    private String scope;
    private String images;
    private int regionId;
    private double latitude;
    private double longitude;

    public UpImage(String shopName, String address, String scope, String images, int regionId,
                   double latitude, double longitude) {
        this.shopName = shopName;
        this.address = address;
        this.scope = scope;
        this.images = images;
        this.regionId = regionId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
