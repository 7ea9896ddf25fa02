package com.example.sjscshd.utils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sjscshd.R;

/**
 * 底部导航的一项：上图标、下文字
 * <p>
 * Icon and label come from the layout's android:src and android:text. MainActivity switches tabs
 * with setSelected, which reaches both children: an icon given as a selector with
 * state_selected changes with it, and the label takes the highlight colour register2 (as in the
 * time popups) instead of home_dialog_state.
 */
public class TabItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(0));
        addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));

        TextView label = new TextView(context);
        label.setText(a.getText(1));
        a.recycle();
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{context.getResources().getColor(R.color.register2),
                        context.getResources().getColor(R.color.home_dialog_state)}));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (2 * density);
        addView(label, lp);
    }
}
