/*
 * A footer is the header's text view given the pull-up wording.
 */
package com.example.sjscshd.utils.springview;

import android.content.Context;

/**
 * SpringView 默认底部：一行文字提示上拉状态
 */
public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }
}
