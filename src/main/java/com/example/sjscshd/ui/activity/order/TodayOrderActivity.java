/*
 * Shows today's orders in a list that the user can sort three ways: default (orderByType 0), money
 * (1) or num (2). Each way keeps its own cached list and footer text. detaiList fills a cache from
 * a first page and detaiListFalse appends later pages; the presenter calls both with the type the
 * request was made for. One shared adapter shows whichever cache orderByType picks. The sort
 * handlers first dim the old tab through change(), then switch type and either reuse the cache or
 * ask for page one.
 */
package com.example.sjscshd.ui.activity.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.TodayOrderAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.OrderSubList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.DefaultHeader;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TodayOrderActivity extends RxAppCompatActivityView<TodayOrderPresenter> implements AdapterView.OnItemClickListener{


    @BindView(R.id.default_sort_image)
    ImageView default_sort_image;
    @BindView(R.id.default_sort_text)
    TextView default_sort_text;
    @BindView(R.id.default_sort_view)
    View default_sort_view;
    @BindView(R.id.money_sort_image)
    ImageView money_sort_image;
    @BindView(R.id.money_sort_text)
    TextView money_sort_text;
    @BindView(R.id.money_sort_view)
    View money_sort_view;
    @BindView(R.id.num_sort_image)
    ImageView num_sort_image;
    @BindView(R.id.num_sort_text)
    TextView num_sort_text;
    @BindView(R.id.num_sort_view)
    View num_sort_view;
    @BindView(R.id.mylistview)
    MyListView mylistview;//今日订单列表
    @BindView(R.id.all_money)
    TextView all_money;//总营业额
    @BindView(R.id.springView)
    SpringView springView;//上拉
    @BindView(R.id.notext)
    ConstraintLayout notext;


    /**
     * Picks which of the three caches is on screen, and is sent with every list request. A value
     * outside 0–2 matches no switch case, so nothing would be stored or shown.
     */
    private int orderByType;//0默认，1营业额，2订单数
    private TodayOrderAdapter todayOrderAdapter;
    /**
     * Each cache is null until its first page arrives. detaiList then sets it to the result or to
     * a new empty list. The sort handlers treat null and empty alike and request page one again.
     */
    private List<OrderSubList> defaultList; //默认顺序的list
    private List<OrderSubList> moneyList; //营业额排序的list
    private List<OrderSubList> numList; //订单数排序的list
    /**
     * Footer text for each ordering, kept so that switching tabs restores whether that list has
     * more pages. Each stays null until that ordering's first page arrives.
     */
    private String defaultString;
    private String moneyString;
    private String numString;

    /**
     * Injects the presenter, resets to the default ordering, and attaches the pull-to-refresh and
     * load-more listeners.
     */
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        orderByType=0;
        refresh();
    }

    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_today_order;
    }

    /**
     * Requests the first default page and the day's total, marks the default tab with colour and
     * underline view, and sends item taps to onItemClick.
     */
    protected void onViewCreated(Bundle savedInstanceState) {
        mPresenter.todayOrderList(true,orderByType);
        mPresenter.todayOrderAllMoney();
        default_sort_text.setTextColor(getResources().getColor(R.color.register2));
        default_sort_view.setVisibility(View.VISIBLE);
        mylistview.setOnItemClickListener(this);
    }

    /**
     * Both gestures close the spinner on a fixed 1000 ms timer, not when the reply arrives. Both
     * send the current orderByType, so the reply is filed under the tab that was chosen when the
     * request was made.
     */
    public void refresh(){//刷新加载更多
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unbinding sets the bound field to null, and that can happen before this
                        // delayed task runs, so the view is looked up again. If that lookup also
                        // finds nothing, the finish call is skipped.
                        if(springView==null){
                            springView = (SpringView) findViewById(R.id.springView);
                        }
                        if(springView!=null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);

                // Pull-down asks for page one, which replaces the cache for this type.
                mPresenter.todayOrderList(true,orderByType);
            }

            @Override
            public void onLoadmore() {//加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(springView==null){
                            springView = (SpringView) findViewById(R.id.springView);
                        }
                        if(springView!=null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // Pull-up sends false to ask for the next page, which is appended to the cache for
                // this type.
                mPresenter.todayOrderList(false,orderByType);
            }
        });

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    @OnClick(R.id.details_order)
    void detailsClick(){  //查看全部
        // Opens the detail screen with an empty productId. onItemClick opens the same screen with
        // one product's id.
        IntentUtils.myIntent(this,TodayOrderMessageActivity.class, "productId", "");
    }

    @OnClick(R.id.default_sort)
    void defaultClick(){  //默认
        // Tapping the tab already chosen does nothing. change() must run before orderByType is
        // reassigned, because it dims the tab that the old value names.
        if(orderByType != 0) {             //不是默认的点击

            change();                      //样式更改
            orderByType = 0;
            // A non-empty cache is shown at once with no request. A null or empty cache triggers a
            // first-page request for this type, and detaiList shows the reply because orderByType
            // already matches.
            if(!ArrayUtils.isEmpty(defaultList)){                    //不为空的情况下
                todayOrderAdapter.setList(defaultList);
                todayOrderAdapter.notifyDataSetChanged();
                notext.setVisibility(View.GONE);
            }else{                                                   //为空的情况下,加载
                mPresenter.todayOrderList(true,orderByType);
            }
            default_sort_text.setTextColor(getResources().getColor(R.color.register2));
            default_sort_view.setVisibility(View.VISIBLE);
            default_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Restores this ordering's stored footer text, which is null until its first page has
            // arrived.
            getfooterView(defaultString);
        }
    }

    @OnClick(R.id.money_sort)
    void moneyClick(){ //营业额
        // Same steps as defaultClick, for ordering 1 with moneyList and moneyString.
        if (orderByType != 1) {
            change();
            orderByType = 1;
            if (!ArrayUtils.isEmpty(moneyList)) {
                todayOrderAdapter.setList(moneyList);
                todayOrderAdapter.notifyDataSetChanged();
                notext.setVisibility(View.GONE);
            } else {
                mPresenter.todayOrderList(true,orderByType);
            }
            money_sort_text.setTextColor(getResources().getColor(R.color.register2));
            money_sort_view.setVisibility(View.VISIBLE);
            money_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            getfooterView(moneyString);
        }
    }

    @OnClick(R.id.num_sort)
    void numClick(){  //订单数
        // Same steps as defaultClick, for ordering 2 with numList and numString.
        if (orderByType != 2) {
            change();
            orderByType = 2;
            if (!ArrayUtils.isEmpty(numList)) {
                todayOrderAdapter.setList(numList);
                todayOrderAdapter.notifyDataSetChanged();
                notext.setVisibility(View.GONE);
            } else {
                mPresenter.todayOrderList(true,orderByType);
            }
            num_sort_text.setTextColor(getResources().getColor(R.color.register2));
            num_sort_view.setVisibility(View.VISIBLE);
            num_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            getfooterView(numString);
        }
    }


    /**
     * Resets the tab that the current orderByType names to normal weight, the home_business_true
     * colour and a hidden underline. INVISIBLE keeps the underline's layout space, so the tabs do
     * not shift.
     */
    public void change(){//改变文字亮灰
        switch (orderByType){
            case 0:
                default_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                default_sort_text.setTextColor(getResources().getColor(R.color.home_business_true));
                default_sort_view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                money_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                money_sort_text.setTextColor(getResources().getColor(R.color.home_business_true));
                money_sort_view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                num_sort_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                num_sort_text.setTextColor(getResources().getColor(R.color.home_business_true));
                num_sort_view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void bindCode(String message) {
        Toaster.show(message);
    }

    /**
     * A null total shows 0. Otherwise the Double's own string form is shown, so 12.5 shows as 12.5
     * and 12.0 as 12.0.
     */
    public void todayOrderAllMoney(Double allMoneys) {//订单总额
        if(allMoneys!=null) {
            all_money.setText(String.format("%s", allMoneys));
        }else{
            all_money.setText(String.format("%s", 0));
        }
    }

    /**
     * Handles a first-page result for the order type it was asked for. The list and footer text
     * are stored under that type; they are shown only while its tab is still the chosen one.
     */
    public void detaiList(List<OrderSubList> list, int type) {//订单列表
        // Hides the empty-state view first; the empty branch below shows it again.
        if(type == orderByType) notext.setVisibility(View.GONE);
        if(!ArrayUtils.isEmpty(list)){
            switch (type){
                case 0:
                    defaultList = list;
                    break;
                case 1:
                    moneyList = list;
                    break;
                case 2:
                    numList = list;
                    break;
            }

            // A page shorter than Util.pageSize is the last one. If pageSize were 10, a page of 7
            // rows marks the end, while exactly 10 rows still offers more even when none remain.
            if(list.size()<Util.pageSize){
                switch (type){
                    case 0:
                        defaultString=("--  到底了  --");
                    break;
                    case 1:
                        moneyString=("--  到底了  --");
                    break;
                    case 2:
                        numString=("--  到底了  --");
                    break;
                }
                if(type == orderByType) getfooterView("--  到底了  --");
            }else{
                switch (type){
                    case 0:
                        defaultString=("--  上滑加载更多  --");
                    break;
                    case 1:
                        moneyString=("--  上滑加载更多  --");
                    break;
                    case 2:
                        numString=("--  上滑加载更多  --");
                    break;
                }
                if(type == orderByType) getfooterView("--  上滑加载更多  --");
            }
        }else{
            // A null or empty reply stores a new empty list rather than null, so later pages can
            // be appended to it. The stored footer text for this type is left as it was.
            switch (type){
                case 0:
                    defaultList = new ArrayList<OrderSubList>();
                    break;
                case 1:
                    moneyList = new ArrayList<OrderSubList>();
                    break;
                case 2:
                    numList = new ArrayList<OrderSubList>();
                    break;
            }
            if(type == orderByType) notext.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first result, empty, so a tab can show its cached list
        // even when that result was for another tab. Only the chosen tab's list is then shown.
        if(todayOrderAdapter==null) {
            todayOrderAdapter = new TodayOrderAdapter(this,new ArrayList<OrderSubList>());
            mylistview.setAdapter(todayOrderAdapter);
        }
        if(type != orderByType) return;
        switch (type){
            case 0:
                todayOrderAdapter.setList(defaultList);
                break;
            case 1:
                todayOrderAdapter.setList(moneyList);
                break;
            case 2:
                todayOrderAdapter.setList(numList);
                break;
        }
        todayOrderAdapter.notifyDataSetChanged();
    }
    /**
     * Appends a next-page result to the list of the order type it was asked for, shown only while
     * that tab is still the chosen one. An empty page adds nothing but still marks the end, since
     * its size is below Util.pageSize.
     */
    public void detaiListFalse(List<OrderSubList> list, int type) {
        // Appends in place, so the list the adapter already holds grows too. This needs the cache
        // for this type to exist, which means its first page must have been handled.
        if(!ArrayUtils.isEmpty(list)){
            switch (type){
                case 0:
                    for(OrderSubList item : list){
                        defaultList.add(item);
                    }
                    if(type == orderByType) todayOrderAdapter.setList(defaultList);
                    break;
                case 1:
                    for(OrderSubList item : list){
                        moneyList.add(item);
                    }
                    if(type == orderByType) todayOrderAdapter.setList(moneyList);
                    break;
                case 2:
                    for(OrderSubList item : list){
                        numList.add(item);
                    }
                    if(type == orderByType) todayOrderAdapter.setList(numList);
                    break;
            }
        }
        // A null or short page marks the end for this type, even when it added no rows.
        if(list == null || list.size()<Util.pageSize){
            switch (type){
                case 0:
                    defaultString=("--  到底了  --");
                break;
                case 1:
                    moneyString=("--  到底了  --");
                break;
                case 2:
                    numString=("--  到底了  --");
                break;
            }
            if(type == orderByType) getfooterView("--  到底了  --");
        }else{
            switch (type){
                case 0:
                    defaultString=("--  上滑加载更多  --");
                    break;
                case 1:
                    moneyString=("--  上滑加载更多  --");
                    break;
                case 2:
                    numString=("--  上滑加载更多  --");
                    break;
            }
            if(type == orderByType) getfooterView("--  上滑加载更多  --");
        }
        // Replies for a tab that is not on screen change only its cache and footer text, without
        // redrawing.
        if(type == orderByType) todayOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the cache of the current ordering, which is the list the adapter
        // shows. The footer row is added with isSelectable false.
        switch (orderByType){
            case 0:
                IntentUtils.myIntent(this,TodayOrderMessageActivity.class, "productId", defaultList.get(i).productId);
                break;
            case 1:
                IntentUtils.myIntent(this,TodayOrderMessageActivity.class, "productId", moneyList.get(i).productId);
                break;
            case 2:
                IntentUtils.myIntent(this,TodayOrderMessageActivity.class, "productId", numList.get(i).productId);
                break;
        }
    }

    TextView textView;
    private View foot;
    /**
     * The footer row is inflated and added once, on first use; later calls only change its text.
     * The same row serves all three orderings.
     */
    public void getfooterView(String text){//listview 加底部条
        if(foot==null) {
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot,
                    null);
            textView = (TextView) foot.findViewById(R.id.text);
            mylistview.addFooterView(foot, null, false);
        }
        textView.setText(text);
    }

}
