/*
 * A TextSwitcher that cycles through a list of strings. A Handler task moves an index forward with
 * wrap-around, sets the next string with whatever in and out animations setAnimTime installed, and
 * posts itself again after the still time. The click listener reads the same index, so a click
 * reports the position and string on screen at that moment. setShowTexts resets the list and the
 * index, while startAutoScroll and stopAutoScroll only add or remove the pending task.
 */
package com.example.sjscshd.utils.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直滚动的公告栏
 * <p>
 * Shows one text at a time; startAutoScroll moves the next one up from below every still time.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    private ArrayList<String> texts = new ArrayList<>();
    /**
     * Index of the text on screen.
     */
    private int currentId = 0;
    /**
     * Milliseconds each text stays on screen; it is read on every repost, so a new value from
     * setTextStillTime applies from the next wait.
     */
    private long stillTime = 3000;
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 0) {
                // Wraps back to the first text: with 3 texts, index 2 goes to 0.
                currentId = (currentId + 1) % texts.size();
                setText(texts.get(currentId));
            }
            // Reposts even when the list is empty, so the loop keeps running until stopAutoScroll
            // removes it.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView to build the two TextViews the switcher swaps between, so they
        // exist before setText(float, int, int) styles them.
        setFactory(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty list currentId is 0, which fails this check, so no click is
                // reported.
                if (onItemClickListener != null && currentId < texts.size()) {
                    onItemClickListener.onItemClick(currentId, texts.get(currentId));
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    /**
     * 设置字号(sp)、内边距(px)和颜色，作用于两个轮换的文字
     */
    public void setText(float textSize, int padding, int textColor) {
        // Styles only the two existing children; both come from makeView, which is why the cast
        // holds.
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
        }
    }

    /**
     * 每条文字停留的时间
     */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /**
     * 切换动画时长：新文字从下方移入，旧文字向上移出
     */
    public void setAnimTime(long animDuration) {
        // RELATIVE_TO_SELF from 1 to 0 brings the incoming text up from one height below, and the
        // outgoing text moves from 0 to -1, one height upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the texts and shows the first one at once, without animation.
     */
    public void setShowTexts(ArrayList<String> texts) {
        this.texts = texts;
        currentId = 0;
        // setCurrentText skips the animations; an empty list shows an empty string.
        setCurrentText(texts.size() > 0 ? texts.get(0) : "");
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending task, so calling start twice does not double the
        // speed.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, stillTime);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
