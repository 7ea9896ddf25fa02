package com.example.sjscshd.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * <p>
 * A single column of rows; offset empty rows above and below the items let the first and last
 * item reach the middle row, which is the selection. Indexes reported to the listener count
 * those leading empty rows, so they are the item's list index plus offset. The listener runs
 * when a scroll by the user settles on a row, not on setItems or setSeletion.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout views;
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    /**
     * The items with offset empty strings added at both ends.
     */
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Index of the middle row in items.
     */
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;
    private int lastScrollY;

    /**
     * Polls the scroll position after the finger lifts; once it stops, snaps to the nearest row
     * and reports it.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            int index = Math.round((float) y / itemHeight);
            if (y != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            selectedIndex = index + offset;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * 选中行上下各显示几行，在 setItems 之前设置
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // New items start on the first one.
        removeCallbacks(scrollerTask);
        selectedIndex = offset;
        scrollToSelected();
        requestLayout();
    }

    /**
     * 选中第 position 项（列表下标，从 0 开始）
     */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        scrollToSelected();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Scrolls after layout, when the rows have their height; always to the latest selection.
     */
    private void scrollToSelected() {
        refreshItemColors(selectedIndex);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
    }

    private void refreshItemColors(int middle) {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == middle ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always tall enough for the middle row and offset rows above and below it.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemColors(Math.round((float) t / itemHeight) + offset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Two lines around the middle row, in content coordinates.
        float top = getScrollY() + itemHeight * offset;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
