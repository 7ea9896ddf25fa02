/*
 * Builds an alert dialog entirely in code. The constructor stacks an icon, a title, the content
 * and a row of two buttons on a white rounded card, then applies the alert type. Title, content
 * and the cancel button start hidden and appear only when given non-empty text. The confirm button
 * is always shown. Both buttons route through the single onClick, which picks the listener for the
 * button that was pressed.
 */
package com.example.sjscshd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：提示框（图标、标题、内容、取消/确定按钮），界面在代码中构建，不依赖布局文件
 * The setters return this dialog so calls can be chained before show(). A button whose listener
 * was never set just closes the dialog; the cancel button shows only once cancel text is set.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    //普通提示，不显示图标
    public static final int NORMAL_TYPE = 0;
    //错误/警告提示，显示警告图标
    public static final int ERROR_TYPE = 1;

    private ImageView mIcon;
    private TextView mTitle;
    private TextView mContent;
    private Button mCancelButton;
    private Button mConfirmButton;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;

    public SweetAlertDialog(@NonNull Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(@NonNull Context context, int alertType) {
        super(context);
        // Window features must be requested before setContentView below, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题栏
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp converted to pixels: at density 2.0 this is 40 px. The card edges and the button
        // row use all of it, and the title and content use half.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        // The rounded white card is drawn by the layout itself; the window background is cleared
        // further down so the corners show.
        layout.setBackground(background);

        mIcon = new ImageView(context);
        mIcon.setImageResource(android.R.drawable.ic_dialog_alert);
        layout.addView(mIcon);

        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setTextColor(0xFF575757);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(0, padding / 2, 0, 0);
        mTitle.setVisibility(View.GONE);
        layout.addView(mTitle);

        mContent = new TextView(context);
        mContent.setTextSize(15);
        mContent.setTextColor(0xFF797979);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(0, padding / 2, 0, 0);
        mContent.setVisibility(View.GONE);
        layout.addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, padding, 0, 0);
        mCancelButton = new Button(context);
        mCancelButton.setVisibility(View.GONE);
        mCancelButton.setOnClickListener(this);
        // Width 0 with weight 1 on both buttons splits the row evenly; while cancel is GONE,
        // confirm takes the whole row.
        buttons.addView(mCancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirmButton = new Button(context);
        mConfirmButton.setText("确定");
        mConfirmButton.setOnClickListener(this);
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        //Dialog的宽度占手机屏幕宽度的 8/10
        int width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        // The division runs before the multiplication: a 1080 px wide screen gives 1080 / 10 * 8 =
        // 864 px for the root view's width.
        setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // Removes the default window background so only the rounded card is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs last, once mIcon exists.
        changeAlertType(alertType);
    }

    /**
     * 切换提示框类型：ERROR_TYPE 显示警告图标，其他类型不显示图标
     */
    public void changeAlertType(int alertType) {
        // Any value other than ERROR_TYPE, including NORMAL_TYPE, hides the icon. It can be called
        // again after construction to switch type.
        mIcon.setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        // Null or empty text hides the title, so passing either clears an earlier title.
        mTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContent.setText(text);
        mContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelButton.setText(text);
        // Passing null or empty text hides the cancel button again, and confirm then spans the
        // full row.
        mCancelButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        // Visibility is left alone, so the confirm button stays visible even with empty text.
        mConfirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        // Passing null restores the default of closing the dialog on click.
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the cancel button counts as confirm; only the two buttons register
        // this listener.
        OnSweetClickListener listener = v == mCancelButton ? mCancelClickListener : mConfirmClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            // Without a listener the click simply closes the dialog.
            dismiss();
        }
    }

    /**
     * 按钮点击回调，由回调自己决定是否关闭提示框
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
