package com.example.sjscshd.utils.springview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 默认头部：一行文字提示下拉状态
 */
public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.GRAY);
        setState(SpringView.STATE_PULL);
    }

    /**
     * Called by SpringView while the content is pulled down, past the limit, and refreshing.
     */
    void setState(int state) {
        switch (state) {
            case SpringView.STATE_OVER:
                setText("松开刷新数据");
                break;
            case SpringView.STATE_BUSY:
                setText("正在刷新...");
                break;
            default:
                setText("下拉刷新");
                break;
        }
    }
}
