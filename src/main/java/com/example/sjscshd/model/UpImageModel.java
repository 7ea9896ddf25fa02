/*
 * Holds the url and size strings that Gson reads from an image-upload response.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class UpImageModel  {

    @SerializedName("url")
    public String url;
    @SerializedName("size")
    public String size;
}
