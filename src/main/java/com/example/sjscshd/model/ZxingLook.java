/*
 * Gson holder for a scanned QR code's content and the shelf it resolves to, with its id, name, row
 * and column, all kept as Strings.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ZxingLook {

    @SerializedName("qrCodeContent")
    public String qrCodeContent;
    @SerializedName("shelfId")
    public String shelfId;
    @SerializedName("rowNo")
    public String rowNo;
    @SerializedName("columnNo")
    public String columnNo;
    @SerializedName("shelfName")
    public String shelfName;
}
