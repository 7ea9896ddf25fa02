/*
 * Shows order detail rows for a product id passed in the intent, with total count and money, a
 * search box and paging. todayOrderMessage replaces the whole list and adapter with a first page.
 * todayOrderMessageFalse appends a later page to the same list, and todayOrderMessageNo clears
 * everything to an empty state. The search field holds the text last sent, so load-more can tell
 * whether the box changed and, if it did, start again from page one with the new text.
 */
package com.example.sjscshd.ui.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.TodayOrderMessageAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.TodayOrderMessage;
import com.example.sjscshd.model.TodayOrderMessageList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class TodayOrderMessageActivity extends RxAppCompatActivityView<TodayOrderMessagePresenter>{

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.all_money)
    TextView all_money;//总营业额
    @BindView(R.id.all_num)
    TextView all_num;//总份数
    @BindView(R.id.historical_edit)
    EditText edit;//搜索条件输入框
    @BindView(R.id.springView)
    SpringView springView;//上拉
    @BindView(R.id.notext)
    ConstraintLayout notext;

    private String productId;
    /**
     * Text of the last search sent. It stays null until the search button is tapped or load-more
     * finds the box changed.
     */
    private String search;
    private TodayOrderMessageAdapter todayOrderMessageAdapter;
    /**
     * Rows shown so far: replaced on each first page and grown in place by later pages.
     */
    private List<TodayOrderMessageList> list;

    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_today_order_message;
    }


    /**
     * refresh() runs first, so the listeners exist before any reply. The first request uses an
     * empty search.
     */
    protected void onViewCreated(Bundle savedInstanceState) {
        refresh();
        productId = getIntent().getStringExtra("productId");
        mPresenter.todayOrderMessage(true,"",productId);
    }

    public void refresh(){//刷新加载更多
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新
                // Refresh requests the first page again and closes the spinner after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // Refresh sends the last search text that was sent, not whatever is typed now.
                mPresenter.todayOrderMessage(true,search,productId);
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

                // Load-more compares the box with the last sent text. If the last text was "abc"
                // and the box still holds "abc", the next page is fetched. If the box holds "abd",
                // that text is stored and page one is requested. If nothing has been searched yet,
                // the box is ignored and the next page is requested with an empty search.
                String e =  edit.getText().toString();
                if(search != null) {
                    if (search.equals(e)) {
                        mPresenter.todayOrderMessage(false, e, productId);
                    } else {
                        search = e;
                        mPresenter.todayOrderMessage(true,e,productId);
                    }
                }else{
                    mPresenter.todayOrderMessage(false,"",productId);
                }

            }
        });

        springView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    /**
     * Finishes the screen, the same as back.
     */
    @OnClick(R.id.summary)
    void summaryClick() {
        finish();
    }

    @OnClick(R.id.search)
    void searchClick() {
        // Stores the text so that later refresh and load-more calls reuse it, then asks for page
        // one.
        search = edit.getText().toString();
        mPresenter.todayOrderMessage(true,search,productId);
    }

    public void bindLoginLose(String message) {
        Toaster.show(message);
    }

    public void todayOrderMessage(TodayOrderMessage todayOrderMessage) {
        // Each first page builds a new list and a new adapter, so earlier rows and appended pages
        // are dropped. An empty reply shows the empty-state view and leaves the footer as it was.
        notext.setVisibility(View.GONE);
        list = null;
        if(!ArrayUtils.isEmpty(todayOrderMessage.list)) {
            list = todayOrderMessage.list;
            if(todayOrderMessage.list.size()<Util.pageSize){
                getfooterView("--  到底了  --");
            }else{
                getfooterView("--  上滑加载更多  --");
            }
        }else{
            notext.setVisibility(View.VISIBLE);
            list = new ArrayList<TodayOrderMessageList>();
        }

        todayOrderMessageAdapter = new TodayOrderMessageAdapter(this,list);
        listview.setAdapter(todayOrderMessageAdapter);

        // Totals come from the reply in both branches; productNumber 3 shows as 3份.
        all_num.setText(todayOrderMessage.productNumber+"份");
        all_money.setText(String.format("%s", todayOrderMessage.totalFee));
    }

    public void todayOrderMessageFalse(TodayOrderMessage todayOrderMessage) {
        // Appends to this.list, the list the adapter was built on, then sets it on the adapter
        // again before notifying. This needs a first page to have set list.
        if(!ArrayUtils.isEmpty(todayOrderMessage.list)){
            for(TodayOrderMessageList item : todayOrderMessage.list){
                this.list.add(item);
            }
            todayOrderMessageAdapter.setListl(this.list);
            todayOrderMessageAdapter.notifyDataSetChanged();
        }
        // A null or short page marks the end, even when it added no rows.
        if(todayOrderMessage.list == null || todayOrderMessage.list.size()<Util.pageSize){
            getfooterView("--  到底了  --");
        }else{
            getfooterView("--  上滑加载更多  --");
        }
    }

    /**
     * Empty state. The list is cleared in place so an existing adapter shows nothing, and an
     * adapter is created only when none exists. If no list exists yet, a new empty one is made and
     * no adapter is set.
     */
    public void todayOrderMessageNo(){
        notext.setVisibility(View.VISIBLE);
        if(list!=null){
            list.clear();
            if(todayOrderMessageAdapter==null) {
                todayOrderMessageAdapter = new TodayOrderMessageAdapter(this,list);
                listview.setAdapter(todayOrderMessageAdapter);
            }else{
                todayOrderMessageAdapter.setListl(list);
                todayOrderMessageAdapter.notifyDataSetChanged();
            }
        }else{
            list = new ArrayList<TodayOrderMessageList>();
        }
        // Removing the footer and setting it to null makes the next getfooterView inflate and add
        // a fresh one.
        if(foot!=null){
            listview.removeFooterView(foot);
            foot=null;
        }
        // Totals reset to 0份 and 0.0.
        all_num.setText("0份");
        all_money.setText(String.format("%s", 0.0));
    }

    TextView textView;
    private View foot;
    /**
     * Inflates and adds the footer once, then only updates its text until todayOrderMessageNo
     * removes it.
     */
    public void getfooterView(String text){//listview 加底部条
        if(foot==null) {
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot,
                    null);
            textView = (TextView) foot.findViewById(R.id.text);
            listview.addFooterView(foot, null, false);
        }
        textView.setText(text);
    }

}
