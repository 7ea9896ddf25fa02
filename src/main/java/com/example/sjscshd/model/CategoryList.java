/*
 * A single category entry (id, name, icon, tone, level, parentId) as Gson reads it. Every value is
 * a string, so level compares as text unless it is parsed, e.g. "10" sorts before "9".
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @SerializedName("icon")
    public String icon;
    @SerializedName("id")
    public String id;
    @SerializedName("level")
    public String level;
    @SerializedName("name")
    public String name;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("tone")
    public String tone;
}
