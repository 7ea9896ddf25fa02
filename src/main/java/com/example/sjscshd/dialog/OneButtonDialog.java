/*
 * Modal prompt with an optional title, a message and a single confirm button. The activity
 * constructor inflates and sizes the layout the same way the download dialog does, then looks up
 * the three views and registers itself as the button's click handler. A press hides the dialog and
 * then notifies the listener set through setOnDialogButtonClickListener, if one is set. The text
 * setters write to the looked-up views and do nothing when a view was not found.
 */
package com.example.sjscshd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sjscshd.R;

/**
 *
 *  描述：带一个按钮的提示框(可显示标题、内容、按钮)
 */
public class OneButtonDialog extends Dialog implements View.OnClickListener{
    private boolean isCancelable = false;   //默认设置无法cancel
    private boolean isCancelOutside = false;    //默认设置不可以用点边外部取消
    protected Activity myActivity;
    protected View myLayoutView;
    private TextView tv_title;
    private TextView tv_content;
    private Button btn_dialog_confirm;
    private OnDialogButtonClickListener listener;


    /**
     * initDialog must run before initValue, which searches the inflated layout.
     */
    public OneButtonDialog(Activity myActivity, int themeResId,
                                  boolean isCancelable, boolean isCancelOutside) {
        super(myActivity, themeResId);
        this.myActivity = myActivity;
        this.isCancelable = isCancelable;
        this.isCancelOutside = isCancelOutside;
        initDialog();
        initValue();
    }

    /**
     * No layout is inflated, so the view fields stay null and the text setters silently do
     * nothing.
     */
    public OneButtonDialog(@NonNull Context context) {
        super(context);
    }


    private void initDialog(){
        myLayoutView = this.myActivity.getLayoutInflater().
                inflate(R.layout.layout_fn_dialog_one_button, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题栏

        DisplayMetrics dm = new DisplayMetrics();
        this.myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;       //获取手机屏幕的宽度
        int screenHeight = dm.heightPixels;     //获取手机屏幕的高度
        // Integer division first: 720 pixels gives 72 × 8 = 576 pixels of dialog width.
        int dialogWith = dm.widthPixels / 10 * 8;   //Dialog的宽度占手机屏幕宽度的 8/10
        int dialogHeight = dm.heightPixels;

        this.setCancelable(isCancelable);   //设置是否可以按手机的回退键取消对话框
        this.setCanceledOnTouchOutside(isCancelOutside);    //设置是否可以在边缘区域中点击取消对话框

        if (this.myLayoutView != null){
            this.setContentView(this.myLayoutView,
                    new LinearLayout.LayoutParams(dialogWith, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 获取控件实例
     */
    private void initValue(){
        tv_title = (TextView) myLayoutView.findViewById(R.id.tv_title);
        tv_content = (TextView) myLayoutView.findViewById(R.id.tv_content);
        btn_dialog_confirm = (Button) myLayoutView.findViewById(R.id.btn_dialog_confirm);

        // The dialog itself handles the click, so onClick must recognise the button by its id.
        btn_dialog_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered, so every other id falls through without action.
        switch (view.getId()){
            case R.id.btn_dialog_confirm:
                // The dialog is hidden before the listener runs, so the callback sees it already
                // dismissed.
                dismissDialog();
                // A listener is optional; with none set, a press only hides the dialog.
                if (listener != null){
                    listener.onClickListener();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param title 设置标题
     */
    public void setTitle(String title){
        if (tv_title != null){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    /**
     * @param content 设置Dialog的内容
     */
    public void setContent(String content){
        if (tv_content != null){
            tv_content.setText(content);
        }
    }

    /**
     * @param text 设置Button的名字
     */
    public void setButtonText(String text){
        if (btn_dialog_confirm != null){
            btn_dialog_confirm.setText(text);
        }
    }

    /**
     * Callback for the confirm press, invoked after the dialog is dismissed.
     */
    public interface OnDialogButtonClickListener{
        public void onClickListener();

    }

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener){
        // Replaces any earlier listener; passing null turns the callback off.
        this.listener = listener;
    }

    /**
     * 将打开的Dialog取消消失
     */
    public void dismissDialog(){
        // Guarded so that a confirm press or an outside call on an already hidden dialog does
        // nothing.
        if (this.isShowing()) {    //Dialog是否正在显示中，如果正在显示就取消消失
            this.dismiss();
        }
    }
}
