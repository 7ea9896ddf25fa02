/*
 * Displays one agreement carried in the launching intent. initComponent sets a light status bar
 * and injects the presenter. onViewCreated then reads the Information extra and fills the image,
 * title and web view. The back button finishes the screen.
 */
package com.example.sjscshd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.Util;

/**
 * 协议详情
 * Shows one agreement the way SystemActivity shows an article: its image, title and HTML
 * details.
 */
public class CommodityAgreementActivity extends RxAppCompatActivityView<CommodityAgreementPresenter> {

    private static final String INFORMATION = "INFORMATION";

    /**
     * The agreement travels as a Parcelable extra; onViewCreated expects it.
     */
    public static void start(Context context, Information information) {
        Intent starter = new Intent(context, CommodityAgreementActivity.class);
        starter.putExtra(INFORMATION, information);
        context.startActivity(starter);
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void initComponent() {
        // The light status bar flag makes the system draw dark status icons for a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Expects the extra that start() puts in; the field reads below assume it is present.
        Information information = getIntent().getParcelableExtra(INFORMATION);
        // mainImg is appended to Util.imageAdd to form the full image address.
        ImageLoader.load(Util.imageAdd + information.mainImg, image);
        title.setText(information.title);
        // A null base URL loads the HTML as standalone content with the given MIME type and
        // encoding; the last null is the history URL.
        webView.loadDataWithBaseURL(null, information.details, "text/html", "utf-8", null);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        // The layout is shared, so it must contain the image, title, web and back ids that the
        // binding looks up.
        return R.layout.item_system;
    }
}
