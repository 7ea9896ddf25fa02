/*
 * Screen for changing the account's phone number. Tapping the code view checks the phone, creates
 * a random five-digit event token and asks the presenter to send a verification code. When that
 * succeeds, the presenter calls getCode, which starts a countdown runnable on a Handler that
 * relabels the code view once a second. Tapping apply checks the phone and code and sends them
 * with the same event token; on success the presenter calls getNewPhoto, which shows a full-screen
 * popup. The time field is shared by the countdown and the click handler, and 60 means no
 * countdown is running.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.utils.MathUtils;
import com.example.sjscshd.utils.StringUtils;

public class NewPhotoActivity extends RxAppCompatActivityView<NewPhotoPresenter> {
    @BindView(R.id.photoedit)
    EditText photoedit;
    @BindView(R.id.codeedit)
    EditText codeedit;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.phototext)
    TextView phototext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.codetext)
    TextView codetext;
    /**
     * Created on each code request and sent again with the change request, so apply uses the token
     * from the latest code request; it stays null if no code was requested.
     */
    private String event;

    private PopupWindow statePopwindow;

    /**
     * Seconds left before another code may be requested; 60 marks the idle state.
     */
    private int time=60;
    private Handler handler = new Handler();
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            // Each run decrements and reposts itself after one second, e.g. 60 becomes 59 on the
            // first tick, until time reaches 0; the next run then restores 60 and the idle label
            // without reposting, which ends the cycle.
            if (time > 0){
                time --;
                code.setText(time+"秒后重发");
                code.setTextColor(getResources().getColor(R.color.codetrue));
                code.setBackground(getResources().getDrawable(R.drawable.code_true_selector));
                handler.postDelayed(this,1000);
            }else {
                time = 60;
                code.setText("获取验证码");
                code.setTextColor(getResources().getColor(R.color.codefalse));
                code.setBackground(getResources().getDrawable(R.drawable.code_false_selector));
            }

        }
    };

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        title.setText("设置新手机号码");
    }

    @OnClick(R.id.back)
    void backOnClick() {
        finish();
    }

    @OnClick(R.id.code)
    void codeOnClick(){
        // Taps while the countdown runs (time below 60) are ignored, so a new code can only be
        // requested after the reset to 60.
        if (time == 60){
            String phone = photoedit.getText().toString();
            // Clears any earlier phone error before validating again.
            phototext.setText("");
            if (!StringUtils.isMobilePhone(phone))
                phototext.setText("请输入正确的手机号码");
            else {
                event = MathUtils.randomDigitNumber(5);
                mPresenter.getcode(phone,event);
            }
        }
    }

    @OnClick(R.id.apply)
    void applyClick(){
        String phone = photoedit.getText().toString();
        String code = codeedit.getText().toString();
        // Checks stop at the first failure, so the phone is validated before the code is looked
        // at.
        if (!StringUtils.isMobilePhone(phone)){
            phototext.setText("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            codetext.setText("请输入验证码");
            return;
        }
        mPresenter.newPhoto(phone,code,event);
    }

    /**
     * Called by the presenter after the code request succeeds; posting the runnable starts the
     * first tick at once on the main thread.
     */
    public void getCode(){
        handler.post(myRunnale);
    }

    public void getNewPhoto(){
        createStstePopwindow();
    }

    public void createStstePopwindow(){
        View viewPopwindow = LayoutInflater.from(this).inflate(R.layout.dialog_new_photo, null);
        viewPopwindow.measure(0, 0);
        // The popup fills the whole window, and its left button is the only wired control, which
        // dismisses it.
        statePopwindow = new PopupWindow(viewPopwindow, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        Button leftButton = (Button) viewPopwindow.findViewById(R.id.leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statePopwindow.dismiss();
            }
        });

        statePopwindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return  R.layout.activity_new_photo;
    }

    /**
     * Setting time to 0 and removing pending callbacks stops the countdown, so the runnable stops
     * updating views after the activity is destroyed.
     */
    @Override public void onDestroy(){
        super.onDestroy();
        time = 0;
        handler.removeCallbacks(myRunnale);
    }
}
