/*
 * Shows the user's shops in a list and lets them pick one. On creation it asks its presenter for
 * the list, and the presenter calls back getShopList with the data. That method fills the adapter
 * and only then starts listening for taps. A tap stores the chosen shop's id in shared preferences
 * and closes the screen, and the register button opens RegistShopActivity.
 */
package com.example.sjscshd.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.SwitchShopAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Toaster;

import java.util.List;

public class SwitchShopActivity extends RxAppCompatActivityView<SwitchShopPresenter> implements AdapterView.OnItemClickListener {
    @BindView(R.id.register_shop)
    TextView register_shop;
    @BindView(R.id.listview)
    ListView listview;
    private SwitchShopAdapter switchShopAdapter;
    private List<ShopListModel> shopListModels;
    @Override
    protected void initComponent() {
        // Asks for dark status-bar icons, then builds the activity component from the app
        // component and injects mPresenter, which onViewCreated needs.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
            mPresenter.getShopList();
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_switch_shop;
    }

    public void getShopList(List<ShopListModel> shopList) {
        // The list is kept so onItemClick can map a row position back to its model. The tap
        // listener is attached only after the list is stored, so a tap cannot index a null list.
        shopListModels=shopList;
        switchShopAdapter=new SwitchShopAdapter(this,shopList);
        listview.setAdapter(switchShopAdapter);
        listview.setOnItemClickListener(this);
    }

    /**
     * Called by the presenter with the message of a ResponseModel.RspException, which is shown as
     * a toast.
     */
    public void bindLoginLose(String message) {
        Toaster.show(message);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.register_shop)
    void registerShopClick() {
        IntentUtils.myIntent(this, RegistShopActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the tapped row's shopId under the "shopId" key, then finishes. For example,
        // tapping position 2 stores shopListModels.get(2).shopId.
        SharedPreferencesUtil.getInstance(this).putSP("shopId", shopListModels.get(position).shopId);
        finish();
    }
}
