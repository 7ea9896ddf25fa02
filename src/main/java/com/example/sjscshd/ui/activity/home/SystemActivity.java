/*
 * Displays one Information item. start packs the item into the launch intent as a parcelable
 * extra. onViewCreated reads it back to load the main image, set the title and render the details
 * as HTML in a WebView. The back button only finishes the activity, and the injected presenter is
 * not called here.
 */
package com.example.sjscshd.ui.activity.home;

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

public class SystemActivity extends RxAppCompatActivityView<SystemPresenter> {

    private static final String INFORMATION = "INFORMATION";

    /**
     * Open this screen through start, because onViewCreated reads the item from the INFORMATION
     * extra that start puts in.
     */
    public static void start(Context context, Information information) {
        Intent starter = new Intent(context, SystemActivity.class);
        starter.putExtra(INFORMATION, information);
        context.startActivity(starter);
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView webView;
    Information information;
    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        information =getIntent().getParcelableExtra(INFORMATION);
        // The image address is Util.imageAdd followed by the item's mainImg value.
        ImageLoader.load(Util.imageAdd+information.mainImg,image);
        title.setText(information.title);
        // A null base URL and null history URL render the details text as UTF-8 HTML. For example,
        // "<p>Hi</p>" shows as a paragraph.
        webView.loadDataWithBaseURL(null,information.details.toString(),"text/html","utf-8",null);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.item_system;
    }
}
