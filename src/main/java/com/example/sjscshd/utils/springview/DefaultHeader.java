/*
 * A centred grey line of text whose wording follows SpringView's drag state; each of the three
 * states maps to one of three strings fixed at construction.
 */
package com.example.sjscshd.utils.springview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 默认头部：一行文字提示下拉状态
 */
public class DefaultHeader extends TextView {

    private final String pull, over, busy;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新数据", "正在刷新...");
    }

    DefaultHeader(Context context, String pull, String over, String busy) {
        super(context);
        this.pull = pull;
        this.over = over;
        this.busy = busy;
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.GRAY);
        setState(SpringView.STATE_PULL);
    }

    /**
     * Called by SpringView while the content is pulled, past the limit, and refreshing or loading.
     */
    void setState(int state) {
        // Any state other than OVER or BUSY, STATE_PULL included, shows the pull text.
        setText(state == SpringView.STATE_OVER ? over : state == SpringView.STATE_BUSY ? busy : pull);
    }
}
