/*
 * Shows a list of agreement documents and opens the tapped one in a detail screen. initComponent
 * sets a light status bar, injects the presenter through the Dagger component and sets a fixed
 * title. onViewCreated then asks the presenter to load the list. The presenter hands the result
 * back through getInformation, which keeps the list, builds the adapter and only then registers
 * the item-click listener.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.AgreementAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementActivity extends RxAppCompatActivityView<AgreementPresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    AgreementAdapter agreementAdapter;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * The same list object given to the adapter, so a row position in onItemClick indexes the
     * matching document.
     */
    private List<Information> information;

    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This injection fills mPresenter, which onViewCreated dereferences, so it has to happen
        // before any presenter call.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
        title.setText("晨光优选协议");

    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        mPresenter.getInformation();
    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    public void getInformation(List<Information> information){
        this.information = information;
        agreementAdapter = new AgreementAdapter(this,information);
        listview.setAdapter(agreementAdapter);
        // The listener is registered only after data arrives, so a tap can never reach onItemClick
        // while information is still null.
        listview.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommodityAgreementActivity.start(this,information.get(position));

    }

    @NonNull
    @NotNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

}
