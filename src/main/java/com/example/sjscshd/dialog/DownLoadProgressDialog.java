/*
 * Modal dialog showing download progress as a bar plus a percentage label. The activity
 * constructor inflates the layout, removes the title, sizes the content to eight tenths of the
 * screen width and applies the cancel options. It then finds the bar and label and resets both to
 * zero. setProgress updates the two together, and dismissDialog hides the dialog only while it is
 * showing.
 */
package com.example.sjscshd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.sjscshd.R;

/**
 *
 *  描述：下载用的进度条
 */
public class DownLoadProgressDialog extends Dialog {
    private boolean isCancelable = false;   //默认设置无法cancel
    private boolean isCancelOutside = false;    //默认设置不可以用点边外部取消
    protected Activity myActivity;
    protected View myLayoutView;
    private ProgressBar pb_download;
    private TextView tv_download_progress;


    /**
     * Order matters: initValue looks views up in myLayoutView, which initDialog inflates.
     */
    public DownLoadProgressDialog(Activity myActivity, int themeResId,
                                  boolean isCancelable, boolean isCancelOutside) {
        super(myActivity, themeResId);
        this.myActivity = myActivity;
        this.isCancelable = isCancelable;
        this.isCancelOutside = isCancelOutside;
        initDialog();
        initValue();
    }

    /**
     * Builds a bare dialog with no layout and no view lookups, so setProgress needs the activity
     * constructor.
     */
    public DownLoadProgressDialog(@NonNull Context context) {
        super(context);
    }


    private void initDialog(){
        myLayoutView = this.myActivity.getLayoutInflater().
                inflate(R.layout.layout_fn_dialog_download_progress, null);

        // Must come before setContentView below, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题栏

        DisplayMetrics dm = new DisplayMetrics();
        this.myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;       //获取手机屏幕的宽度
        int screenHeight = dm.heightPixels;     //获取手机屏幕的高度
        // Divides before multiplying, so the remainder is dropped: a width of 1080 gives 108 × 8 =
        // 864, and a width of 1085 also gives 864.
        int dialogWith = dm.widthPixels / 10 * 8;   //Dialog的宽度占手机屏幕宽度的 8/10
        int dialogHeight = dm.heightPixels;

        this.setCancelable(isCancelable);   //设置是否可以按手机的回退键取消对话框
        this.setCanceledOnTouchOutside(isCancelOutside);    //设置是否可以在边缘区域中点击取消对话框

        if (this.myLayoutView != null){
            // Width is fixed at the computed pixels, and height follows the parent.
            this.setContentView(this.myLayoutView,
                    new LinearLayout.LayoutParams(dialogWith, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 设置Dialog要显示的内容
     */
    private void initValue(){
        pb_download = (ProgressBar) myLayoutView.findViewById(R.id.pb_download);
        tv_download_progress = (TextView) myLayoutView.findViewById(R.id.tv_download_progress);

        // Starts the bar and label in step at 0 and "0%".
        pb_download.setProgress(0);
        tv_download_progress.setText("0%");
    }

    /**
     * 设置下载进度条的值
     * @param progressValue 百分比
     */
    public void setProgress(int progressValue){
        // Passes the value to the bar as given and prints it with a percent sign, so 45 shows
        // "45%". The value is not range-checked here.
        pb_download.setProgress(progressValue);
        tv_download_progress.setText(progressValue + "%");
    }

    /**
     * 将打开的Dialog取消消失
     */
    public void dismissDialog(){
        // The guard makes repeated or early calls harmless when the dialog is not on screen.
        if (this.isShowing()) {    //Dialog是否正在显示中，如果正在显示就取消消失
            this.dismiss();
        }
    }
}
