/*
 * Lists the merchant's shops as a row of tappable entries and shows a FundDetailsFragment for the
 * selected one in the frame. onViewCreated asks FundDetailsPresenter for the shop list. The
 * getShopList callback moves the shop saved in SharedPreferences to the front, builds one row per
 * shop, highlights the first and loads the fragment for the saved shop id. Tapping a row recolours
 * text through the shared old reference and replaces the fragment with one for that shop.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.ui.fragment.FundDetailsFragment;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;

import java.util.Collections;
import java.util.List;

/***
 * 商户资金明细
 *
 */
public class FundDetailsActivity extends RxAppCompatActivityView<FundDetailsPresenter>{

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.image_list)
    LinearLayout image_list;

    /**
     * A single listener instance serves every row; it finds its shop through the tag each row's
     * container gets when it is built.
     */
    private View.OnClickListener shopListener = createShopClickListener();

    private List<ShopListModel> shopListModels;

    /**
     * The TextView last highlighted. getShopList sets it to the first row before any row can be
     * tapped, and the click listener repoints it.
     */
    private TextView old;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .build()
                .inject(this);
        title.setText("资金明细");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Starts the only load; the rows and the first fragment appear when the presenter calls
        // getShopList.
        mPresenter.getShopList();
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    /***
     * 商家列表回调
     */

    public void getShopList(List<ShopListModel> shopListModels) {
        // An empty list leaves the rows, the frame and old unchanged.
        if(!ArrayUtils.isEmpty(shopListModels)) {
            String shopId = SharedPreferencesUtil.getInstance(FundDetailsActivity.this).getSP("shopId");
            //将默认的移到首位
            for(int i = 0; i < shopListModels.size(); i++){
                if(shopListModels.get(i).shopId.equals(shopId)){
                    Collections.swap(shopListModels,i,0);
                }
            }
            this.shopListModels = shopListModels;
            // Clearing first means a repeated callback rebuilds the rows instead of appending to
            // them.
            image_list.removeAllViews();
            for(int i = 0; i < shopListModels.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_fund_details_shop, null);
                TextView textView = (TextView) view.findViewById(R.id.text);
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.const1);
                textView.setText(shopListModels.get(i).shopName);
                // The image address is shopImg appended to Util.imageAdd.
                ImageLoader.load(Util.imageAdd + shopListModels.get(i).shopImg,imageView);
                constraintLayout.setTag(shopListModels.get(i));
                constraintLayout.setOnClickListener(shopListener);
                // Row 0 starts highlighted, which is the saved shop whenever the swap found it.
                if(i == 0) {
                    textView.setTextColor(getResources().getColor(R.color.register2));
                    old = textView;
                }
                image_list.addView(view);
            }
            //默认加载
            integerHome(new FundDetailsFragment(), "shopId", shopId);
        }
    }

    /***
     * 固定提示语回调
     */

    public void bindLoginLose(String message){
        Toaster.show(message);
    }

    /***
     * 商家切换
     */

    private View.OnClickListener createShopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set in getShopList supplies the shop, and the row's own text view is
                // looked up inside the tapped container.
                ShopListModel shopListModel = (ShopListModel) v.getTag();
                TextView textView = (TextView) v.findViewById(R.id.text);
                textView.setTextColor(getResources().getColor(R.color.register2));
                // The previous row's text gets the normal colour, and old then moves to the tapped
                // row.
                old.setTextColor(getResources().getColor(R.color.home_business_true));
                old = textView;
                // Every tap, including one on the shop already shown, replaces the fragment with a
                // new instance.
                integerHome(new FundDetailsFragment(), "shopId", shopListModel.shopId);
            }
        };
    }

    /***
     * Fragment切换
     * @param key 商家id字段名
     * @param value  商家id*/

    public void integerHome(Fragment fragment, String key, String value){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.acitivity_fund_details;
    }

}
