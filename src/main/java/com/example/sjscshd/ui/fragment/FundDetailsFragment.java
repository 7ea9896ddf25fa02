/*
 * Shows a shop's fund flow records for a date range in a paged list with three tabs, whose kind
 * values 1, 2 and 3 are sent to the presenter for the all, income and expenditure tabs.
 * onViewCreated sets a default range that ends now and asks the presenter for page one. The
 * presenter answers through getFundDetails for a first page and getFundDetailsFalse for later
 * pages, and calls getfooterView when a later page is empty. Each tab keeps its own cached row
 * list, so switching tabs either reuses that list or refetches when it is empty. A TimeEvent
 * received on the event bus replaces the range, clears all three caches and refetches the current
 * tab.
 */
package com.example.sjscshd.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.FundDetailsAdapter;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.dialog.popwindow.TimePopwindow;
import com.example.sjscshd.model.FundDetails;
import com.example.sjscshd.model.FundDetailsRows;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TimeEvent;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundDetailsFragment extends RxFragmentView<FundDetailsFragmentPresenter> {
    @BindView(R.id.const1)
    ConstraintLayout const1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.all)
    ConstraintLayout all;
    @BindView(R.id.alltext)
    TextView alltext;
    @BindView(R.id.allview)
    View allview;
    @BindView(R.id.income)
    ConstraintLayout income;
    @BindView(R.id.incometext)
    TextView incometext;
    @BindView(R.id.incomeview)
    View incomeview;
    @BindView(R.id.expenditure)
    ConstraintLayout expenditure;
    @BindView(R.id.expendituretext)
    TextView expendituretext;
    @BindView(R.id.expenditureview)
    View expenditureview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Selected tab, and the kind value sent with every request: 1 for all, 2 for income, 3 for
     * expenditure. It starts at 1, the tab whose views initComponent stores as the highlighted
     * pair.
     */
    private int kind = 1;
    private String shopId;//查询对象id
    private String startTiemRequest;//记录开始时间
    private String stopTiemRequest;//记录结束时间
    private String startTiemText; //显示开始时间
    private String stopTiemText; //显示结束时间
    /**
     * These lists stay null until their tab gets a non-empty first page. onEvent sets all three
     * back to null, so the next switch to any tab refetches under the new range.
     */
    public List<FundDetailsRows> allrows;//所有资金流水数据
    public List<FundDetailsRows> incomerows; //收入资金流水数据
    public List<FundDetailsRows> expenditurerows; //支出数据
    FundDetailsAdapter adapter;//适配器
    /**
     * dataText formats the dates shown in the time label and dataRequest formats the request
     * timestamps; both are created in onViewCreated.
     */
    private SimpleDateFormat dataText, dataRequest;
    /**
     * head is the empty-result layout added as a list header and foot is the end-of-data layout
     * added as a footer. Each is null while it is not shown, which removeView and getfooterView
     * rely on.
     */
    private View head,foot;
    /**
     * Date parts copied from the last TimeEvent: the start of the range here, and the end of the
     * range in the fields ending in Now.
     */
    private String yearTime;
    private String monthTime;
    private String dayTime;
    private String yearTimeNow;
    private String monthTimeNow;
    private String dayTimeNow;

    /**
     * Text and underline of the tab that is highlighted now; change() resets this pair before it
     * highlights the new one.
     */
    TextView textView;
    View view;

    @Override
    protected void initComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // The all tab starts as the highlighted pair. This needs alltext and allview to be bound
        // when initComponent runs, or the first change() would fail on a null view.
        textView = alltext;
        view = allview;

    }

    @NonNull
    @Override
    protected int getLayoutRes() {
        return R.layout.item_fund_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBusUtils.register(this);
        // The fragment must be created with arguments that carry shopId, because every request
        // sends it.
        shopId = getArguments().getString("shopId");

        //设置起始日期
        dataText = new SimpleDateFormat("yyyy年MM月dd日");
        dataRequest = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();

        // Calendar is lenient by default, so a day below 1 rolls back into the previous month: on
        // the 3rd, after a 30-day month, the day becomes -4 and normalizes to the 26th of that
        // month.
        calendar.setTime(date);
        //设置为七天前的时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        stopTiemText = dataText.format(date);
        startTiemText = dataText.format(calendar.getTime());
        // These request strings carry both date and time, with the end set to the current moment.
        // onEvent later replaces both with date-only strings.
        stopTiemRequest = dataRequest.format(date);
        startTiemRequest = dataRequest.format(calendar.getTime());
        time.setText(String.format("%s - %s", startTiemText, stopTiemText));
        // Requests the first page of the all tab. Because isRefresh is true, the presenter resets
        // its page counter to 1 and shows the loading indicator.
        mPresenter.fundDetails(true, shopId, kind, startTiemRequest, stopTiemRequest);
        refresh();
    }

    /**
     * Wires the pull gestures. Pulling down sends no request and only ends the spring animation
     * after one second. Pulling up requests the next page with isRefresh false and ends the
     * animation the same way.
     */
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        //回调监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind sets springView to null, so a delayed callback that fires after
                        // the view is gone must skip it.
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // The presenter keeps the page number and advances it after each non-empty page,
                // so this asks for the page after the last one that had rows.
                mPresenter.fundDetails(false, shopId, kind, startTiemRequest, stopTiemRequest);
            }
        });
        //加载默认尾部
        springView.setFooter(new DefaultFooter(getContext()));
    }


    //获取列表数据
    public void getFundDetails(FundDetails fundDetails) {
        // A first page replaces what is shown, so any empty-result header or end footer left from
        // the previous result is removed first.
        removeView();
        if (!ArrayUtils.isEmpty(fundDetails.rows)) {
            switch (kind) {

                // The all tab always gets a new adapter over the fresh rows, while the income and
                // expenditure tabs reuse the adapter and swap its list.
                case 1:
                    allrows = fundDetails.rows;
                    adapter = new FundDetailsAdapter(getContext(), allrows);
                    listview.setAdapter(adapter);
                    break;
                case 2:
                    incomerows = fundDetails.rows;
                    // adapter is null only when no earlier result has created one, for example
                    // when the first response to arrive is for this tab.
                    if (adapter == null) {
                        adapter = new FundDetailsAdapter(getContext(), incomerows);
                        listview.setAdapter(adapter);
                    }
                    adapter.setList(incomerows);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    expenditurerows = fundDetails.rows;
                    if (adapter == null) {
                        adapter = new FundDetailsAdapter(getContext(), expenditurerows);
                        listview.setAdapter(adapter);
                    }
                    adapter.setList(expenditurerows);
                    adapter.notifyDataSetChanged();
                    break;

            }
        } else {
            // On an empty first page the list is emptied, or set up with an empty list if no
            // adapter exists yet. The no-records layout is then added as a header, which also
            // stops getfooterView from adding the end footer.
            if (adapter == null) {
                allrows = new ArrayList<>();
                adapter = new FundDetailsAdapter(getContext(), allrows);
                listview.setAdapter(adapter);
            } else {
                List<FundDetailsRows> list = new ArrayList<>();
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            head = LayoutInflater.from(getContext()).inflate(R.layout.item_no_order, null);
            listview.addHeaderView(head);
        }


    }

    /**
     * Handles a later page by appending its rows to the current tab's cached list and refreshing
     * the adapter. It needs an adapter from an earlier first page. An empty page changes nothing
     * here, and the presenter then calls getfooterView.
     */
    public void getFundDetailsFalse(FundDetails fundDetails){
        if (!ArrayUtils.isEmpty(fundDetails.rows)) {
            switch (kind) {

                case 1:
                    // Appends to the list that an earlier non-empty refresh of this tab stored,
                    // or to a new one when none is stored.
                    if (allrows == null) {
                        allrows = new ArrayList<>();
                    }
                    for (FundDetailsRows item : fundDetails.rows) {
                        allrows.add(item);
                    }
                    adapter.setList(allrows);

                    break;
                case 2:
                    if (incomerows == null) {
                        incomerows = new ArrayList<>();
                    }
                    for (FundDetailsRows item : fundDetails.rows) {
                        incomerows.add(item);
                    }
                    adapter.setList(incomerows);
                    break;
                case 3:
                    if (expenditurerows == null) {
                        expenditurerows = new ArrayList<>();
                    }
                    for (FundDetailsRows item : fundDetails.rows) {
                        expenditurerows.add(item);
                    }
                    adapter.setList(expenditurerows);
                    break;

            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Adds the end-of-data footer at most once. It is skipped while the empty-result header is
     * shown or a footer is already there.
     */
    public  void getfooterView(){
        if (head==null&&foot==null){
            foot=LayoutInflater.from(getContext()).inflate(R.layout.item_foot,null);
            listview.addFooterView(foot);
        }
    }
    /**
     * Removes both extra list views and clears their fields, so the next result or tab starts with
     * a bare list.
     */
    public void removeView(){

        if (head!=null){
            listview.removeHeaderView(head);
            head=null;
        }
        if (foot!=null){
            listview.removeFooterView(foot);
            foot=null;
        }

    }

    @OnClick(R.id.all)
    void allClick() {
        // Acts only when the tab changes. A cached non-empty list is shown at once. Otherwise page
        // one of this kind is requested, which resets the presenter's page counter that all tabs
        // share.
        if (kind != 1) {
            removeView();
            kind = 1;
            change(alltext, allview);
            if (ArrayUtils.isEmpty(allrows)) {
                mPresenter.fundDetails(true, shopId, kind, startTiemRequest, stopTiemRequest);
            } else {
                adapter.setList(allrows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.income)
    void incomeClick() {
        // Same flow as allClick, for kind 2.
        if (kind != 2) {
            removeView();
            kind = 2;
            change(incometext, incomeview);
            if (ArrayUtils.isEmpty(incomerows)) {
                mPresenter.fundDetails(true, shopId, kind, startTiemRequest, stopTiemRequest);
            } else {
                adapter.setList(incomerows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.expenditure)
    void expenditureClick() {
        // Same flow as allClick, for kind 3.
        if (kind != 3) {
            removeView();
            kind = 3;
            change(expendituretext, expenditureview);
            if (ArrayUtils.isEmpty(expenditurerows)) {
                mPresenter.fundDetails(true, shopId, kind, startTiemRequest, stopTiemRequest);
            } else {
                adapter.setList(expenditurerows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.const1)
    void constClick(){
        // The picker opens with the date part of the current range. The chosen range comes back through onEvent.
        TimePopwindow popwindow=new TimePopwindow(getContext(),7,startTiemRequest.split(" ")[0],stopTiemRequest.split(" ")[0]);
        // Anchors the picker at the bottom centre, relative to the R.id.fund_details view in this
        // fragment's layout.
        popwindow.showAtLocation((View) getView().findViewById(R.id.fund_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeEvent event) {
        // The annotation delivers this on the main thread, so the label below can be set directly.
        yearTime=event.yearTime;
        monthTime=event.monthTime;
        dayTime=event.dayTime;
        yearTimeNow=event.yearTimeNow;
        monthTimeNow=event.monthTimeNow;
        dayTimeNow=event.dayTimeNow;
        // The parts are joined with dashes as given and with no time part. constClick's split("
        // ")[0] still returns the whole string.
        startTiemRequest=String.format("%s-%s-%s",yearTime,monthTime,dayTime);
        stopTiemRequest=String.format("%s-%s-%s",yearTimeNow,monthTimeNow,dayTimeNow);
        startTiemText=String.format("%s年%s月%s日",yearTime,monthTime,dayTime);
        stopTiemText=String.format("%s年%s月%s日",yearTimeNow,monthTimeNow,dayTimeNow);
        Log.e("setText",String.format("%s - %s", startTiemText, stopTiemText));
        time.setText(String.format("%s - %s", startTiemText, stopTiemText));
        // Clearing every cache makes each tab refetch under the new range when it is next
        // selected; only the current tab is fetched now.
        allrows=null;
        incomerows=null;
        expenditurerows=null;
        mPresenter.fundDetails(true,shopId,kind,startTiemRequest,stopTiemRequest);

    }


    /**
     * Highlights the given text and underline, resets the previous pair and stores the new one.
     * Passing the tab that is already highlighted would leave it reset, which the click handlers
     * avoid by checking kind first.
     */
    public void change(TextView textView1, View view1) {
        textView1.setTextColor(getResources().getColor(R.color.register2));
        textView1.setTypeface(null, Typeface.BOLD);
        view1.setVisibility(View.VISIBLE);

        this.textView.setTextColor(getResources().getColor(R.color.home_dialog_state));
        this.textView.setTypeface(null,Typeface.NORMAL);
        this.view.setVisibility(View.INVISIBLE);

        this.textView = textView1;
        view = view1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the event bus's reference to this fragment, so no TimeEvent reaches
        // it after it is destroyed.
        EventBusUtils.unregister(this);
    }
}
