/*
 * Builds a ViewPager and a row of dot views in code, fills the pager from a list of image URLs
 * loaded through ImageLoader, and keeps the dots and an optional "page/total" TextView in step
 * with the selected page. A Handler task moves forward one page every three seconds and wraps from
 * the last page to the first. noPlay posts that task; setImagesUrl and onAttachedToWindow both
 * call noPlay, and onDetachedFromWindow removes the task. The banner, the task and the adapter
 * share one URL list by reference, so new images go through setImagesUrl, which rebuilds the dots
 * and the adapter.
 */
package com.example.sjscshd.utils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sjscshd.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络图片轮播
 * <p>
 * A swipeable pager of images with a row of points at the bottom. Pages by itself every few
 * seconds unless noPlay(false) turned that off; a TextView given with setTextView shows
 * "page/total".
 */
public class FlyBanner extends FrameLayout {

    private static final long PLAY_DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout points;
    /**
     * A Handler created with no Looper argument runs playTask on the thread that built the view.
     */
    private final Handler handler = new Handler();
    private List<String> urls = new ArrayList<>();
    /**
     * The wanted auto-play setting; setImagesUrl and a re-attach read it so that both restart the
     * timer only when it is true.
     */
    private boolean play = true;
    /**
     * Page to open on at the next setImagesUrl, counted from 1.
     */
    private int currentPositon = 1;
    private TextView textView;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // The modulo wraps past the end: with 4 URLs, page 3 goes to (3+1)%4 = 0, and the
                // page change reaches onPageSelected, which updates the dots and the text.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            }
            // Reposts itself even with one URL or none, so the loop runs until noPlay(false) or a
            // detach removes it.
            handler.postDelayed(this, PLAY_DELAY);
        }
    };

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(points, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /**
     * 是否自动轮播，false 为停在当前图片
     */
    public void noPlay(boolean play) {
        this.play = play;
        // Removing before posting leaves at most one pending task, so repeated calls do not make
        // the paging faster.
        handler.removeCallbacks(playTask);
        if (play) {
            handler.postDelayed(playTask, PLAY_DELAY);
        }
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 打开时显示第几张，从 1 开始；在 setImagesUrl 之前设置
     */
    public void setCurrentPositon(int position) {
        currentPositon = position;
    }

    /**
     * 显示“当前/总数”的文字
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setImagesUrl(List<String> urls) {
        this.urls = urls;
        // One dot is created per URL; showPosition sets their colours.
        points.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            points.addView(point, lp);
        }
        pager.setAdapter(new ImageAdapter());
        // Clamps the 1-based start page into 0..size-1: with 5 URLs, 0 gives 0, 3 gives 2 and 9
        // gives 4; an empty list gives 0.
        int position = Math.min(Math.max(currentPositon - 1, 0), Math.max(urls.size() - 1, 0));
        pager.setCurrentItem(position, false);
        // Sets the dots and text for the start page right away instead of waiting for the pager's
        // listener.
        showPosition(position);
        // Restarts the timer with the stored setting, so the first automatic turn comes a full
        // delay after the new images appear.
        noPlay(play);
    }

    private void showPosition(int position) {
        if (textView != null) {
            // The text is 1-based: position 2 of 5 shows "3/5", and an empty list shows "0/0".
            textView.setText(String.format("%s/%s", urls.isEmpty() ? 0 : position + 1, urls.size()));
        }
        for (int i = 0; i < points.getChildCount(); i++) {
            // A new oval is made for every dot on each call: white at the selected index, grey
            // everywhere else.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            points.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts the timer again after a re-attach, but only once images have been set.
        if (play && pager.getAdapter() != null) {
            noPlay(play);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Truncates to whole pixels, so 6 dp at density 2.75 gives 16 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that is added to the container and returned as its own
            // key, which isViewFromObject compares by identity and destroyItem removes.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(urls.get(position), image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
