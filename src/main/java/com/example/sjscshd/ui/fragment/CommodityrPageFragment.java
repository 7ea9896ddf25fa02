/*
 * Shows the commodity page: a filter row (all, on shelf, off shelf), a search bar, and a child
 * CommodityListFragment in frameq that does the actual listing. Every filter or search change
 * builds a new CommodityListFragment with a "state" string (-1 all, 0 on shelf, 1 off shelf) and a
 * "search" string, and integerHome swaps it in for the previous child. The textView field tracks
 * the highlighted filter label, so change and changeinit can restyle the old label and highlight
 * the new one. An EventBus subscription, registered in onViewCreated and removed in onDestroy,
 * switches to an image preview panel when a kind-8 CommodityEvent arrives.
 */
package com.example.sjscshd.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.InputTools;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.CommodityEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityrPageFragment extends RxFragmentView<CommodityrPagePresenter> implements View.OnTouchListener {
    /**
     * Static so other classes can reach this layout; it is set in initComponent and cleared in
     * onDestroyView only while it still points at this instance's view.
     */
    public static RelativeLayout background_view;
    /**
     * Static hand-off: if it is set before this fragment's view is created, onViewCreated uses it
     * as the first search text and then resets it to "", so it is used only once.
     */
    public static String businessId="";//跳转界面后传过来的商品id
    /**
     * Current filter, shared statically: -1 all, 0 on shelf, 1 off shelf; reset to -1 by
     * onViewCreated and changeinit.
     */
    public static int state = -1;
    /**
     * Search text passed to each new list fragment; "" means no search filter.
     */
    private String search = "";
    /**
     * Label currently styled as selected; change and changeinit use it, so onViewCreated seeds it
     * with all_commodity_text before either can run.
     */
    private TextView textView;
    @BindView(R.id.historical_edit)
    TextView historical_edit;
    @BindView(R.id.top_historical_edit)
    EditText top_historical_edit;
    @BindView(R.id.all_commodity_text)
    TextView all_commodity_text;
    @BindView(R.id.aup_shelf_text)
    TextView up_shelf_text;
    @BindView(R.id.down_shelf_text)
    TextView down_shelf_text;
    @BindView(R.id.background_view)
    RelativeLayout view;
    @BindView(R.id.top_rel)
    RelativeLayout top_rel;
    @BindView(R.id.search_top_rel)
    RelativeLayout search_top_rel;
    @BindView(R.id.frameq)
    FrameLayout frameq;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.two)
    RelativeLayout two;

    @NonNull
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_commoditypage;
    }

    @Override
    protected void initComponent() {
        // After injection, the static background_view points at the bound layout, and the page
        // starts with the normal top bar shown and the search bar hidden.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        background_view=view;
        top_rel.setVisibility(View.VISIBLE);
        search_top_rel.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusUtils.register(this);
        // onTouch always returns true, so the root view consumes every touch it receives.
        view.setOnTouchListener(this);
        textView = all_commodity_text;
        state = -1;
        // With no hand-off id, show the full list; with one, move it into search, clear the static
        // value, reset the filter highlight and show the list filtered by it.
        if(TextUtils.isEmpty(businessId)){
            integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        }else{
            frameq.setVisibility(View.VISIBLE);
            search=businessId;
            businessId="";
            changeinit();
            integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        }

        top_historical_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search action runs goToSearch and returns false; every other
                // action returns true and so is reported as handled.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch();
                    return false;
                }
                return true;
            }
        });
    }

    //这是默认点击
    @OnClick(R.id.all_commodity)
    void allClick(){
        // Skips the rebuild when this filter is already active, so repeated taps do not replace
        // the child fragment.
        if (state != -1) {
            state = -1;
            change(all_commodity_text);
            integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        }
    }

    //上架的点击
    @OnClick(R.id.up_shelf)
    void upClick(){
        // Same guard as allClick; switching to on-shelf keeps the current search text.
        if (state != 0) {
            state = 0;
            change(up_shelf_text);
            integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        }
    }

    //下架的点击
    @OnClick(R.id.down_shelf)
    void downClick(){
        // Same guard again; the off-shelf list also keeps the current search text.
        if (state != 1) {
            state = 1;
            change(down_shelf_text);
            integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        }
    }

    //搜索的点击
    @OnClick(R.id.historical_edit)
    void searchClick(){
        // Swaps the top bar for the search bar and hides the list until goToSearch or backClick
        // shows it again.
        top_rel.setVisibility(View.GONE);
        search_top_rel.setVisibility(View.VISIBLE);
        frameq.setVisibility(View.GONE);

        StringUtils.showSoftInputFromWindow(getActivity(),top_historical_edit);

    }

    @OnClick(R.id.top_search_button1)
    void topSearchClick(){
        goToSearch();
    }

    //汇总:点击
    @OnClick(R.id.summary)
    void summaryClick(){
        IntentUtils.myIntent(getContext(), BusinessManagerActivity.class,"kind","1");
    }

    @OnClick(R.id.back)
    void backClick(){
        // Leaving search resets the filter to all, clears the text and reloads the unfiltered
        // list, then restores the top bar.
        changeinit();
        search="";
        top_historical_edit.setText("");
        integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
        top_rel.setVisibility(View.VISIBLE);
        frameq.setVisibility(View.VISIBLE);
        search_top_rel.setVisibility(View.GONE);
        // The keyboard is hidden through a view found under the fragment's root, so getView must
        // still be non-null here.
        InputTools.HideKeyboard(getView().findViewById(R.id.commodity_rel));
    }

    @OnClick(R.id.image_back)
    void imageBackClick(){
        // Goes back from the image preview panel (two) to the main panel (one), the reverse of
        // what onEvent does.
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
    }

    public void goToSearch(){
        frameq.setVisibility(View.VISIBLE);
        // If StringUtils.isEmpty rejects the input, search stays "" and the list shows everything;
        // typing "apple" makes "apple" the search value.
        String HistoricalEdit = top_historical_edit.getText().toString();
        search = "";
        if (!StringUtils.isEmpty(HistoricalEdit)) {
            search = HistoricalEdit;
        }
        // Every search resets the filter to all (-1), so a search started while on-shelf was
        // selected lists every match.
        changeinit();
        integerHome(new CommodityListFragment(), "state", String.valueOf(state), "search", search);
    }

    //全部商品，上架，下架选中改变(变黑，变默认，变自身)
    public void change(TextView textView) {
        // Styles the new label as selected, turns the previously tracked label back to the normal
        // color and weight with a transparent background, then tracks the new label.
        textView.setBackground(getResources().getDrawable(R.drawable.codetrue_background15));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.textView.setTextColor(getResources().getColor(R.color.home_dialog_state));
        this.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.textView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        this.textView = textView;
    }

    public void changeinit() {
        // Forces the all filter both in state and in styling, whatever label was selected before;
        // goToSearch, backClick and the hand-off path rely on it.
        state = -1;
        textView.setTextColor(getResources().getColor(R.color.home_dialog_state));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        all_commodity_text.setBackground(getResources().getDrawable(R.drawable.codetrue_background15));
        all_commodity_text.setTextColor(getResources().getColor(R.color.white));
        all_commodity_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView = all_commodity_text;
    }

    //开始进入首界面
    public void integerHome(Fragment homeFragment, String key, String value,String searchKey,String searchValue) {
        // The child fragment manager keeps the list inside this fragment's frameq, and replace
        // drops the previous list fragment. commitAllowingStateLoss lets the swap go through even
        // after state has been saved, at the cost that it may not survive a restore.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Both values are passed as strings, e.g. state -1 is stored as "-1".
        bundle.putString(key, value);
        bundle.putString(searchKey, searchValue);
        homeFragment.setArguments(bundle);
        transaction.replace(R.id.frameq, homeFragment);
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommodityEvent event) {
        // Only kind 8 is handled. The image field is split on commas, each part gets Util.imageAdd
        // as a prefix, and only the first resulting URL is loaded into the preview; "a.jpg,b.jpg"
        // loads Util.imageAdd + "a.jpg".
        if (event.kind == 8) {
            Log.e("AAA",event.image);
            one.setVisibility(View.GONE);
            two.setVisibility(View.VISIBLE);
            List<String> imageAll=new ArrayList<>();
            String[] images=event.image.split(",");
            for (String s:images){
                imageAll.add(Util.imageAdd+s);
            }
            ImageLoader.load(imageAll.get(0),image);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only if it still points at this fragment's layout, so
        // another instance that has already replaced it keeps its own.
        if (background_view == view) {
            background_view = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
