/*
 * Shows a confirm/cancel dialog from an inflated layout, sized to eight tenths of the screen
 * width. Whichever button is pressed closes the dialog, and the one optional listener is then told
 * 0 for confirm or 1 for cancel. Only the Activity constructor inflates the layout and looks up
 * its views, so the text setters work only on dialogs built that way; on others the views stay
 * null and the setters do nothing.
 */
package com.example.sjscshd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;

public class TowButtonDialog extends Dialog implements View.OnClickListener{

    private TextView tv_title;
    private TextView tvContent;
    private RelativeLayout rlDialogConfirm;
    private TextView tvConfirm;
    private RelativeLayout rlDialogCancel;
    private TextView tvCancel;

    /**
     * Applied by initDialog through setCancelable and setCanceledOnTouchOutside; the Context-only
     * constructor never sets or applies them.
     */
    private boolean isCancelable = false;
    private boolean isCancelOutside = false;
    /**
     * Set only by the Activity constructor; initDialog needs it for the inflater and the display
     * size.
     */
    protected Activity myActivity = null;
    protected View myLayoutView = null;
    private OnDialogButtonClickListener listener;

    /**
     * Receives 0 after a confirm click and 1 after a cancel click; nothing else is reported.
     */
    public interface OnDialogButtonClickListener {
        void onClickListener(int position);
    }

    /**
     * The fields must be assigned before initDialog, which reads myActivity and both flags, and
     * initDialog must run before initValue, which looks up views in the layout initDialog
     * inflates.
     */
    public TowButtonDialog(Activity context, int theme, boolean isCancelable, boolean isCancelOutside) {
        super(context, theme);
        this.myActivity = context;
        this.isCancelable = isCancelable;
        this.isCancelOutside = isCancelOutside;
        initDialog();
        initValue();
    }

    /**
     * Inflates nothing and wires no clicks, so every view field stays null and the setters below
     * are no-ops.
     */
    public TowButtonDialog(@NonNull Context context) {
        super(context);
    }

    private void initDialog() {
        // Inflated without a parent, so the layout root's own size is not applied; setContentView
        // below supplies the size instead.
        myLayoutView = myActivity.getLayoutInflater().inflate(R.layout.layout_fn_dialog_two_button, null);
        // Must precede setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Divides before multiplying, so the remainder is dropped first: 1080 gives 108 * 8 = 864,
        // and 1085 also gives 864.
        int dialogWidth = screenWidth / 10 * 8;
        int dialogHeight = dm.heightPixels;
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelOutside);
        if (myLayoutView != null) {
            setContentView(myLayoutView, new LinearLayout.LayoutParams(dialogWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initValue() {
        tv_title = (TextView) myLayoutView.findViewById(R.id.tv_title);
        tvContent = (TextView) myLayoutView.findViewById(R.id.tv_content);
        rlDialogConfirm = (RelativeLayout) myLayoutView.findViewById(R.id.rl_dialog_confirm);
        tvConfirm = (TextView) myLayoutView.findViewById(R.id.tv_confirm);
        rlDialogCancel = (RelativeLayout) myLayoutView.findViewById(R.id.rl_dialog_cancel);
        tvCancel = (TextView) myLayoutView.findViewById(R.id.tv_cancel);
        // The RelativeLayout containers, not the TextViews, receive the clicks; onClick tells the
        // two apart by view id.
        rlDialogConfirm.setOnClickListener(this);
        rlDialogCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two button containers fall through with no effect.
        switch (v.getId()) {
            case R.id.rl_dialog_confirm:
                // Dismissing comes first, so the listener runs after the dialog has closed; with
                // no listener set, the click only closes the dialog.
                dismissDialog();
                if (listener != null) {
                    listener.onClickListener(0);//0确认按钮点击
                }
                break;

            case R.id.rl_dialog_cancel:
                dismissDialog();
                if (listener != null) {
                    listener.onClickListener(1);//1取消按钮点击
                }
                break;
        }
    }

    /**
     * 设置dialog的标题内容
     *
     * @param title
     */
    public void setTitle(String title) {
        // Visibility is set on every call, so the title shows even if its view had been hidden
        // before.
        if (tv_title != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    /**
     * 设置dialog的显示内容
     *
     * @param content
     */
    public void setContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    /**
     * 设置确定按钮文字
     *
     * @param ConfirmButtonText
     */
    public void setConfirmButtonText(String ConfirmButtonText) {
        if (tvConfirm != null) {
            tvConfirm.setText(ConfirmButtonText);
        }
    }

    /**
     * 设置取消按钮文字
     *
     * @param cancelButtonText
     */
    public void setCancelButtonText(String cancelButtonText) {
        if (tvCancel != null) {
            tvCancel.setText(cancelButtonText);
        }
    }

    /**
     * 设置按钮事件监听
     *
     * @param onDialogButtonClickListener
     */
    public void setOnDialogButtonClickListener(OnDialogButtonClickListener onDialogButtonClickListener) {
        this.listener = onDialogButtonClickListener;
    }

    /**
     * Dismiss 掉Dialog
     */
    private void dismissDialog() {
        // The guard means dismiss is called only while the dialog is actually showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
