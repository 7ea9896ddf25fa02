/*
 * Shows an indeterminate spinner with a loading label on a translucent dark rounded card. The
 * whole view is built in the constructor, and the owner shows and dismisses the dialog.
 * RxFragmentView, for example, builds a new one for every load and drops it on dismiss.
 */
package com.example.sjscshd.dialog.httpcircles;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 描述：网络请求时的加载动画（转圈 + 文字），界面在代码中构建，不依赖布局文件
 * It cannot be dismissed by touching outside; the back key still closes it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        // Must precede setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题栏
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels: density 3.0 gives 60 px. The text is spaced with half of it.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204/255, about 80% opaque black, so the screen behind shows faintly.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        setContentView(layout);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Clears the default window frame so only the rounded card is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
