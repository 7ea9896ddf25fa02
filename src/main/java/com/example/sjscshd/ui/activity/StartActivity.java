/*
 * Runs the launch screen: on first run it shows an agreement dialog whose text is built from
 * information fetched by StartPresenter, and after acceptance it moves on to the main or login
 * screen. onViewCreated records the start time and checks the stored "agree" preference. When that
 * preference is empty it asks the presenter for data, which comes back through getInformation;
 * getInformation joins the titles and hands the sentence to click, which turns each title into a
 * blue link. toMain and toLogin hold navigation until about two seconds after creation.
 */
package com.example.sjscshd.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StartActivity extends RxAppCompatActivityView<StartPresenter> {

    /**
     * Token read from preferences in onViewCreated; a non-empty value sends the user to the main
     * screen instead of login.
     */
    public String tokey;

    /**
     * Creation timestamp; toLogin and toMain subtract it from the two-second wait.
     */
    private long mCurrentTimeMillis;
    /**
     * Joined agreement titles; it stays empty until getInformation runs, so an early decline shows
     * a sentence with no titles.
     */
    private String con = "";
    @BindView(R.id.start_dialog)
    LinearLayout start_dialog;
    @BindView(R.id.start_dialog_text)
    TextView start_dialog_text;
    @BindView(R.id.no_agree)
    TextView no_agree;
    @BindView(R.id.start_title)
    TextView start_title;
    @BindView(R.id.start_content1)
    TextView start_content1;
    SpannableString mStyledText;

    public static String json;
    private List<Information> information;

    @Override
    @NonNull
    @NotNull
    protected int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        mCurrentTimeMillis = System.currentTimeMillis();
        tokey = SharedPreferencesUtil.getInstance(this).getSP("tokey");
        json = getIntent().getStringExtra("content");
        // Any non-empty "agree" value counts as accepted; agree() writes it, so the dialog appears
        // only until the user first accepts.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("agree"))) {
            mPresenter.getInformation();
            start_dialog.setVisibility(View.VISIBLE);
        } else {
            start_dialog.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tokey)) {
                toMain();
            } else {
                toLogin();
            }
        }
    }

    @OnClick(R.id.no_agree)
    void noAgree() {
        // The button label doubles as state: the first press changes it, so a second press exits
        // the activity.
        if (no_agree.getText().toString().equals("暂不同意")) {
            start_title.setText("确认提示");
            no_agree.setText("退出应用");
            start_content1.setVisibility(View.GONE);
            click("进入应用前，您需先同意" + con + "，否则将退出应用。");
        } else {
            finish();
        }
    }

    @OnClick(R.id.agree)
    void agree() {
        SharedPreferencesUtil.getInstance(this).putSP("agree", "agree");
        if (!TextUtils.isEmpty(tokey)) {
            toMain();
        } else {
            toLogin();
        }
    }

    public void getInformation(List<Information> information) {
        this.information = information;
        // Joins titles into one phrase, e.g. A, B, C gives 《A》，《B》和《C》, two give 《A》和《B》, one
        // gives 《A》; an empty list leaves con empty.
        for (int i = 0; i < information.size(); i++) {
            if (i == 0) {
                con = "《" + information.get(i).title + "》";
            } else if (i == information.size() - 1) {
                con += "和《" + information.get(i).title + "》";
            } else {
                con += "，《" + information.get(i).title + "》";
            }
        }
        click("您可阅读" + con + "了解详细信息。如果您同意，请点击下面按钮开始接受我们的服务。");
    }

    public void click(String agreement) {
        mStyledText = new SpannableString(agreement);
        // Null before the presenter answers, so text shown then is plain, without links.
        if (information != null) {
            for (int i = 0; i < information.size(); i++) {
                // Quoting matches each title literally, so regex characters in a title cannot
                // change the search; every occurrence gets a link.
                Matcher m = Pattern.compile(Pattern.quote(information.get(i).title)).matcher(agreement);
                // Effectively final copy of i so the anonymous span can open the matching item
                // later.
                int j = i;
                while (m.find()) {

                    ClickableSpan span = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            CommodityAgreementActivity.start(StartActivity.this, information.get(j));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    };
                    // Widen the span by one character on each side to cover the surrounding 《》 brackets
                    mStyledText.setSpan(span, m.start() - 1, m.end() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mStyledText.setSpan(new ForegroundColorSpan(Color.BLUE), m.start() - 1, m.end() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        start_dialog_text.setText(mStyledText);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        start_dialog_text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void toLogin() {
        long mTime = System.currentTimeMillis() - mCurrentTimeMillis;
        // A negative delay, when more than two seconds have passed, is treated by Handler as zero,
        // so navigation then runs at once.
        new Handler().postDelayed(() -> {
            LoginActivity.start(this);
            finish();
        }, 2000 - mTime);
    }

    public void toMain() {
        long mTime = System.currentTimeMillis() - mCurrentTimeMillis;
        new Handler().postDelayed(() -> {
            MainActivity.start(this);
            finish();
        }, 2000 - mTime);
    }
}
