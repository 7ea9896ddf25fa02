package com.example.sjscshd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.utils.MathUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录
 * Phone number and SMS code login. The token the server answers with is stored as "tokey", which
 * StartActivity and SourceManager read; then MainActivity opens.
 */
public class LoginActivity extends RxAppCompatActivityView<LoginPresenter> {

    @BindView(R.id.login_phone)
    EditText phoneEdit;  //手机号
    @BindView(R.id.login_code)
    EditText codeEdit;  //验证码
    @BindView(R.id.login_code_button)
    TextView code;  //获取验证码
    @BindView(R.id.login_phone_tips)
    TextView phoneTips;  //手机号提示语
    @BindView(R.id.login_code_tips)
    TextView codeTips;  //验证码提示语
    @BindView(R.id.login_submit)
    Button submit;  //登录
    @BindView(R.id.login_agreement)
    TextView agreement;  //协议

    /**
     * Countdown seconds for the code button. 60 means no countdown is running, and codeOnClick
     * only sends a request in that state.
     */
    private int time = 60;
    /**
     * True from a code request until it ends: answered, failed or dropped. LoginPresenter clears it.
     */
    boolean codeRequesting = false;
    private Handler handler = new Handler();
    /**
     * The 5-digit event of the last code request; the login sends it along with the code.
     */
    private String event;

    /**
     * NEW_TASK because callers pass the application context, some from an IO thread; CLEAR_TOP
     * keeps a single login screen when several requests send the user here at once.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * type only tells why login is asked for ("login" when the stored login is missing or
     * refused); the screen is the same.
     */
    public static void start(Context context, String type) {
        start(context);
    }

    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        code.setTextColor(getResources().getColor(R.color.codefalse));
        code.setBackground(getResources().getDrawable(R.drawable.code_false_selector));
        submit.setBackground(getResources().getDrawable(R.drawable.codetrue_background90));
        mPresenter.getInformation();
    }

    @OnClick(R.id.login_code_button)
    void codeOnClick() {
        // Ignored while a countdown runs. A bad number only shows a tip and sends nothing.
        if (time == 60 && !codeRequesting) {
            String phone = phoneEdit.getText().toString();
            phoneTips.setText("");
            if (!StringUtils.isMobilePhone(phone)) {
                phoneTips.setText("请输入正确的手机号码");
            } else {
                event = MathUtils.randomDigitNumber(5);
                codeRequesting = true;
                mPresenter.getcode(phone, event);
            }
        }
    }

    /**
     * The push client id goes along so the server can reach this device.
     */
    @OnClick(R.id.login_submit)
    void submitClick() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        phoneTips.setText("");
        codeTips.setText("");
        if (!StringUtils.isMobilePhone(phone)) {
            phoneTips.setText("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            codeTips.setText("请输入验证码");
            return;
        }
        mPresenter.getLogin(phone, code, PushManager.getInstance().getClientid(this), event);
    }

    @OnClick(R.id.login_regist)
    void registClick() {
        startActivity(new Intent(this, RegistActivity.class));
    }

    /**
     * Starts the countdown only after the server accepted the code request.
     */
    public void getCode() {
        handler.post(myRunnale);
    }

    public void bindCode(String message) {
        Toaster.show(message);
    }

    /**
     * The login answer is the token.
     */
    public void bindLogin(String id) {
        SharedPreferencesUtil.getInstance(this).putSP("tokey", id);
        MainActivity.start(this);
        finish();
    }

    public void bindLoginLose(String msg) {
        Toaster.show(msg);
    }

    /**
     * The server refused this phone number for login.
     */
    public void bindLoginLosePhoto(String msg) {
        phoneTips.setText(msg);
    }

    /**
     * Links every agreement title, like the consent dialog of StartActivity.
     */
    public void getInformation(List<Information> informations) {
        String con = "";
        for (int i = 0; i < informations.size(); i++) {
            if (i == 0) {
                con = "《" + informations.get(i).title + "》";
            } else if (i == informations.size() - 1) {
                con += "和《" + informations.get(i).title + "》";
            } else {
                con += "，《" + informations.get(i).title + "》";
            }
        }
        if (TextUtils.isEmpty(con)) {
            return;
        }
        String text = "登录即表示您已阅读并同意" + con;
        SpannableString styledText = new SpannableString(text);
        for (final Information item : informations) {
            Matcher m = Pattern.compile(Pattern.quote(item.title)).matcher(text);
            while (m.find()) {
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CommodityAgreementActivity.start(LoginActivity.this, item);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                // One character wider on each side to cover the 《》 brackets.
                styledText.setSpan(span, m.start() - 1, m.end() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(Color.BLUE), m.start() - 1, m.end() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        agreement.setText(styledText);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same countdown as RegistActivity: about 61 seconds until the button works again.
     */
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                code.setText(time + "秒后重发");
                code.setTextColor(getResources().getColor(R.color.codetrue));
                code.setBackground(getResources().getDrawable(R.drawable.code_true_selector));
                handler.postDelayed(myRunnale, 1000);
            } else {
                time = 60;
                code.setText("获取验证码");
                code.setTextColor(getResources().getColor(R.color.codefalse));
                code.setBackground(getResources().getDrawable(R.drawable.code_false_selector));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        time = 0;
        handler.removeCallbacks(myRunnale);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }
}
