/*
 * Searches addresses by keyword through AMap input tips and hands the chosen one to a registration
 * screen. A keyword comes from the keyboard's search action or from the search button, and the
 * asynchronous tips callback either fills the list or shows the empty view. Tapping a tip that has
 * a point starts RegistShopActivity when kind equals registshop, or RegistActivity otherwise, with
 * the name, combined address, adcode and coordinates. This screen and any open MapActivity are
 * then finished.
 */
package com.example.sjscshd.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.sjscshd.R;
import com.example.sjscshd.adapter.MapItemSearchAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.ui.activity.RegistActivity;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：地图搜索
 */
public class MapSearchActivity extends RxAppCompatActivityView<MapSearchPresenter> implements Inputtips.InputtipsListener, AdapterView.OnItemClickListener {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.no_search)
    LinearLayout no_search;
    private List<Tip> poiItems;
    private InputtipsQuery inputtipsQuery;
    private String kind;
    private MapItemSearchAdapter mapItemSearchAdapter;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // kind is read here, before the view exists; onItemClick compares it to choose the target
        // screen.
        kind = getIntent().getStringExtra("kind");
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // The adapter starts on an empty list; search results later replace it through setList.
        poiItems = new ArrayList<>();
        mapItemSearchAdapter = new MapItemSearchAdapter(this, poiItems);
        listview.setAdapter(mapItemSearchAdapter);
        listview.setOnItemClickListener(this);
        //键盘搜索键监听
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other actions to
                // default handling. An empty keyword is consumed without a search or a prompt.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String newText = edit.getText().toString();
                    if (TextUtils.isEmpty(newText)) {
                        return true;
                    }
                    search(newText);
                    return true;
                }
                return false;
            }
        });
    }

    //返回
    @OnClick(R.id.back)
    void backOnClick() {
        finish();
    }

    //查询
    @OnClick(R.id.search)
    void searchClick() {
        // Unlike the keyboard path, an empty keyword here shows a prompt instead of silently doing
        // nothing.
        String newText = edit.getText().toString();
        if (!TextUtils.isEmpty(newText)) {
            search(newText);
        } else {
            Toaster.show("请输入地址");
        }
    }

    public void search(String newText) {
        //Keyword 表示检索关键字，city 表示查询城市。
        inputtipsQuery = new InputtipsQuery(newText, "");
        inputtipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputtipsQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 检索回调
     *
     * @param list
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only code 1000 is handled. With tips, the empty view hides and the list shows them. With
        // none, the empty view shows and the list hides, but the adapter and poiItems keep the
        // previous tips.
        if (rCode == 1000) {
            if (!ArrayUtils.isEmpty(list)) {
                no_search.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                poiItems = list;
                mapItemSearchAdapter.setList(poiItems);
                mapItemSearchAdapter.notifyDataSetChanged();
            } else {
                no_search.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tip without a point has no coordinates to pass on, so it is rejected with a prompt.
        if (poiItems.get(position).getPoint() == null) {
            Toaster.show("请选择具体地址");
            return;
        }
        final Intent intent = new Intent();
        // In both branches the address argument joins district, address and name, and the
        // coordinates are passed as strings.
        if (kind.equals("registshop")) {
            RegistShopActivity.start(this, poiItems.get(position).getName(),
                    poiItems.get(position).getDistrict() + poiItems.get(position).getAddress() + poiItems.get(position).getName(),
                    poiItems.get(position).getAdcode(),
                    poiItems.get(position).getPoint().getLatitude() + "",
                    poiItems.get(position).getPoint().getLongitude() + "");
        } else {
            RegistActivity.start(this, poiItems.get(position).getName(),
                    poiItems.get(position).getDistrict() + poiItems.get(position).getAddress() + poiItems.get(position).getName(),
                    poiItems.get(position).getAdcode(),
                    poiItems.get(position).getPoint().getLatitude() + "",
                    poiItems.get(position).getPoint().getLongitude() + "");
        }
        // Also finishes the map screen, so going back skips it, unless it is already destroyed.
        if (MapActivity.context != null)
            MapActivity.context.finish();
        finish();
    }

    @NonNull
    @NotNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_search;
    }
}
