/*
 * Screen that lists SMS recharge packages and shows the remaining message count. When its view is
 * created it asks SmsPresenter to load data. The presenter calls back getSmsPackage with the
 * package list and getNoteLook with the count. Tapping a grid cell opens PayActivity with that
 * package's id and amount, then closes this screen.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.SmsPackageGridAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.SmsPackage;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.IntentUtils;

import java.util.List;

public class SmsActivity extends RxAppCompatActivityView<SmsPresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.sms_num)
    TextView sms_num;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.title)
    TextView title;
    private SmsPackageGridAdapter smsPackageGridAdapter;
    /**
     * Held so onItemClick can map a grid position back to its package. It stays null until a
     * non-empty list arrives.
     */
    private List<SmsPackage> list;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        mPresenter.smsPackage();
        title.setText("我的短信");
    }


    /**
     * A null or empty result is ignored, which leaves the grid without an adapter. Otherwise
     * isclick is set on the first package before the list goes to the adapter, and the grid
     * becomes clickable only from this point.
     */
    public void  getSmsPackage(List<SmsPackage> list1){
        if(!ArrayUtils.isEmpty(list1)){
            list1.get(0).isclick = true;
            list = list1;
            smsPackageGridAdapter = new SmsPackageGridAdapter(this,list);
            gridview.setAdapter(smsPackageGridAdapter);
            gridview.setOnItemClickListener(this);
        }
    }

    public  void getNoteLook(String s){
        // Appends the count unit, so "25" is shown as "25条".
        sms_num.setText(String.format("%s条",s));
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the package id and the recharge amount, as a string, under the keys setMealId and
        // money. The position indexes into list, the same list that backs the grid.
        IntentUtils.myIntent(this, PayActivity.class,
                "setMealId",
                "money",
                list.get(position).id,
                String.valueOf(list.get(position).rechargeAmount));
        finish();
    }
}
