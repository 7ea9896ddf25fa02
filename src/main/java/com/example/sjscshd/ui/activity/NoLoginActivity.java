/*
 * Shows the merchant read-me screen to a user who is not logged in. On creation it injects its
 * NoLoginPresenter through the activity component, then asks the presenter for information. The
 * result comes back through getInformation, which fills the image and text from the first entry.
 * Tapping the header or the second tab opens LoginActivity in login mode and closes this screen.
 */
package com.example.sjscshd.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;

import java.util.List;

public class NoLoginActivity extends RxAppCompatActivityView<NoLoginPresenter> {

    @BindView(R.id.image_head)
    ImageView image_head;

    @BindView(R.id.image_content)
    ImageView image_content;

    @BindView(R.id.text_content)
    TextView text_content;

    @Override
    protected void initComponent() {
        // Building the component and injecting here sets mPresenter, which onViewCreated relies
        // on.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_no_login;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        mPresenter.getInformation();
    }

    @OnClick(R.id.text_head)
    void headClick() {
        LoginActivity.start(this, "login");
        // finish() removes this screen, so pressing back from login does not return to it.
        finish();
    }

    @OnClick(R.id.const2)
    void tabsClick() {
        LoginActivity.start(this, "login");
        finish();
    }

    public void getInformation(List<Information> informations) {
        // An empty list leaves the views unchanged, and only the first entry is shown. Its mainImg
        // is appended to the Util.imageAdd prefix to form the image address.
        if (!ArrayUtils.isEmpty(informations)) {
            ImageLoader.load(Util.imageAdd + informations.get(0).mainImg, image_content);
            text_content.setText(StringUtils.context(informations.get(0).details));
        }
    }
}
