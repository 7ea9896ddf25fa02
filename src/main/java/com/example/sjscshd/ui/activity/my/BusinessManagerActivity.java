/*
 * Shows the merchant's business manager (name, mobile, email and avatar) and lets the user dial
 * the number or copy the email. onViewCreated reads the "kind" extra and asks the presenter to
 * load. The presenter calls back getBusinessManager, which stores the record and fills the views.
 * When kind is "1", it also opens a popup offering to call the manager. The dial and copy taps
 * read the stored record, so before the load finishes they do nothing.
 */
package com.example.sjscshd.ui.activity.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.BusinessManager;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;

public class BusinessManagerActivity extends RxAppCompatActivityView<BusinessManagerPresenter> {

    /**
     * Null until the presenter delivers a record. photoClick and copyClick check for null, so an
     * early tap is ignored.
     */
    private BusinessManager businessManager;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.wechat)
    TextView wechat;
    private PopupWindow pop;
    private String kind = "0";

    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // This overwrites the "0" default. getStringExtra returns null when the extra is absent,
        // and the later "1".equals(kind) check treats null as "no popup".
        kind = getIntent().getStringExtra("kind");

        mPresenter.businessManager();
    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    @OnClick(R.id.photo_image)
    void photoClick(){
        // Both a missing record and an empty mobile number skip the dial.
        if(businessManager != null && !StringUtils.isEmpty(businessManager.mobile)){
            String number = "tel:" + businessManager.mobile;
            // ACTION_DIAL only opens the dialer with the number filled in. For example, mobile
            // "123" becomes "tel:123", and the user still has to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
            startActivity(intent);
        }
    }

    @OnClick(R.id.copy_image)
    void copyClick(){
        // The email, which the view named wechat displays, is placed on the clipboard as plain
        // text with a null label.
        if(businessManager != null && !TextUtils.isEmpty(businessManager.email)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, businessManager.email));
            Toaster.show("复制成功");
        }
    }

    public void getBusinessManager(BusinessManager businessManager){
        this.businessManager = businessManager;
        name.setText(businessManager.name);
        photo.setText(businessManager.mobile);
        wechat.setText(businessManager.email);
        // The avatar URL is Util.imageAdd followed directly by headUrl, with no separator added
        // here.
        ImageLoader.loadFavicon(Util.imageAdd + businessManager.headUrl, image);
        if("1".equals(kind)) {
            createStockPopwindow(businessManager.mobile);
        }
    }

    /**
     * Builds a full-screen popup from the dialog_back layout with a fixed notice text. Its confirm
     * button is relabelled to dial the number passed in as photo, and cancel just dismisses it.
     * Each call creates a new PopupWindow and replaces pop, which the click handlers use to
     * dismiss.
     */
    public void createStockPopwindow(final String photo){
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_back, null);
        contentView.measure(0, 0);
        pop=new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key goes to the popup rather than the
        // activity.
        pop.setFocusable(true);
        Button confirm = (Button)contentView.findViewById(R.id.confirm);
        Button cancel = (Button)contentView.findViewById(R.id.cancel);
        TextView text = (TextView)contentView.findViewById(R.id.text);
        text.setText("暂不支持在手机端添加商品，可与您的专属商务经理联系，为您添加新商品。");
        confirm.setText("拨打电话");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the captured photo argument, not the businessManager field, so the
                // dialled number is the one passed when the popup was built.
                String number = "tel:" + photo;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                startActivity(intent);
                pop.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The popup is centred in the window. The business view only supplies the window token for
        // showAtLocation.
        pop.showAtLocation((View) findViewById(R.id.business), Gravity.CENTER,0, 0);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_manager;
    }

}
