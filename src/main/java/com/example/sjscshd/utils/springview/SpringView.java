package com.example.sjscshd.utils.springview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载控件
 * <p>
 * Holds one content child from the layout (a ListView, ScrollView, ...). When the content is at
 * its top and is dragged down, or at its bottom and is dragged up, the content moves with the
 * finger at half speed. Released past {@link #LIMIT_DP} it stays open and the listener's
 * onRefresh or onLoadmore runs; it closes again on {@link #onFinishFreshAndLoad()}.
 */
public class SpringView extends FrameLayout {

    /**
     * FOLLOW：头部和底部跟随内容一起移动
     */
    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * Height of the header and footer, which is also the drag distance that triggers them.
     */
    static final int LIMIT_DP = 60;
    static final int STATE_PULL = 0;
    static final int STATE_OVER = 1;
    static final int STATE_BUSY = 2;

    private OnFreshListener listener;
    private DefaultHeader header;
    private DefaultFooter footer;
    private View content;
    private final int limit;
    private final int touchSlop;
    private float downY;
    private float startY;
    private boolean dragging;
    private boolean pullDown;
    /**
     * True from a release past the limit until onFinishFreshAndLoad; no new drag starts meanwhile.
     */
    private boolean busy;
    private float offset;
    private ValueAnimator animator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        limit = (int) (LIMIT_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The only child given in the layout is the content.
        content = getChildAt(0);
    }

    /**
     * FOLLOW is the only type, and moveTo always moves the header and footer with the content.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Placed just above the top edge, so it only shows while the content is pulled down.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.TOP);
        lp.topMargin = -limit;
        addView(header, lp);
        header.setTranslationY(offset);
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        // Placed just below the bottom edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.BOTTOM);
        lp.bottomMargin = -limit;
        addView(footer, lp);
        footer.setTranslationY(offset);
    }

    /**
     * 结束刷新和加载，头部底部收回
     */
    public void onFinishFreshAndLoad() {
        busy = false;
        // A finger already dragging again keeps control of the position.
        if (!dragging) {
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || busy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || busy) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch; keep the gesture to be able to drag.
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev.getY())) {
                    float dy = (ev.getY() - startY) / 2;
                    moveTo(pullDown ? Math.max(dy, 0) : Math.min(dy, 0));
                    int state = Math.abs(offset) >= limit ? STATE_OVER : STATE_PULL;
                    if (pullDown && header != null) header.setState(state);
                    if (!pullDown && footer != null) footer.setState(state);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    /**
     * A drag starts when the finger moved past the touch slop towards an edge the content cannot
     * scroll beyond.
     */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            pullDown = true;
        } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
            pullDown = false;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        startY = y - offset * 2;
        return true;
    }

    private void release() {
        if (Math.abs(offset) < limit) {
            animateTo(0);
            return;
        }
        busy = true;
        animateTo(pullDown ? limit : -limit);
        if (pullDown) {
            if (header != null) header.setState(STATE_BUSY);
            if (listener != null) listener.onRefresh();
        } else {
            if (footer != null) footer.setState(STATE_BUSY);
            if (listener != null) listener.onLoadmore();
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Moves the content, header and footer together (Type.FOLLOW).
     */
    private void moveTo(float y) {
        offset = y;
        if (content != null) content.setTranslationY(y);
        if (header != null) {
            header.setTranslationY(y);
            if (y == 0 && !busy) header.setState(STATE_PULL);
        }
        if (footer != null) {
            footer.setTranslationY(y);
            if (y == 0 && !busy) footer.setState(STATE_PULL);
        }
    }
}
