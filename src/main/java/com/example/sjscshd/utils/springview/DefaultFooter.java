package com.example.sjscshd.utils.springview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 默认底部：一行文字提示上拉状态
 */
public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.GRAY);
        setState(SpringView.STATE_PULL);
    }

    /**
     * Called by SpringView while the content is pulled up, past the limit, and loading.
     */
    void setState(int state) {
        switch (state) {
            case SpringView.STATE_OVER:
                setText("松开加载更多");
                break;
            case SpringView.STATE_BUSY:
                setText("正在加载...");
                break;
            default:
                setText("上拉加载更多");
                break;
        }
    }
}
