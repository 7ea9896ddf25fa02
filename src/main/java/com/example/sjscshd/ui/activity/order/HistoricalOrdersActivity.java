/*
 * Shows the user's historical orders in three tabs (all, abnormal events and refunded) plus a
 * search mode, over a date range that starts as the last 60 days. Tab clicks, date-range events
 * and pull-up loading ask the presenter for pages. Results come back through the public list
 * methods. The plain methods replace a tab's cached list and rebuild the adapter only when that
 * tab is current. The methods ending in False append a page. Shared state is the current tab
 * (state), the search flag (kind), the highlighted tab widgets and the list's header and footer
 * views. onViewCreated uses the date strings that initComponent sets.
 */
package com.example.sjscshd.ui.activity.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.HistoricalOrdersAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.TimePopwindow;
import com.example.sjscshd.model.HistoricalOrderList;
import com.example.sjscshd.model.HistoricalOrderListRows;
import com.example.sjscshd.model.up.HistoricalOrderRequest;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.InputTools;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;
import com.example.sjscshd.utils.event.TimeEvent;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史订单
 */
public class HistoricalOrdersActivity extends RxAppCompatActivityView<HistoricalOrdersPresenter> {

    /**
     * Each tab is made of a label, a count text and an underline view; the all, abnormal-event and
     * refund tabs correspond to state 1, 2 and 3.
     */
    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.all_text_num)
    TextView all_text_num;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.abnormal_event_text)
    TextView abnormal_event_text;
    @BindView(R.id.abnormal_event_text_num)
    TextView abnormal_event_text_num;
    @BindView(R.id.abnormal_event_view)
    View abnormal_event_view;
    @BindView(R.id.drawback_text)
    TextView drawback_text;
    @BindView(R.id.drawback_text_num)
    TextView drawback_text_num;
    @BindView(R.id.drawback_view)
    View drawback_view;
    /**
     * The tab bar; searchList hides it together with the date bar const1, and backClick shows both
     * again.
     */
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Shared by all tabs and by search; its adapter is replaced or refilled whenever the shown
     * data set changes.
     */
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.spring)
    SpringView springView;
    /**
     * Tapping this enters search mode through change.
     */
    @BindView(R.id.his_rel)
    RelativeLayout his_rel;

    //viewHeader 页头
    //foot 页尾
    private View viewHeader, foot;
    //历史订单状态 status = 1 为所有历史订单
    private int state = 1;
    //历史订单适配器
    private HistoricalOrdersAdapter historicalOrdersAdapter;
    //搜索框
    @BindView(R.id.search_edit)
    EditText search_edit;
    //全部
    private List<HistoricalOrderListRows> historicalList;
    //异常事件
    private List<HistoricalOrderListRows> hasExceptionList;
    //已退款
    private List<HistoricalOrderListRows> hasServiceList;
    //搜索
    private List<HistoricalOrderListRows> searchList;

    /**
     * Widgets of the currently highlighted tab, kept so that switchButton can reset them to the
     * normal style when another tab is chosen.
     */
    private TextView text, num;
    private View view;

    /**
     * dataText formats dates for display and dataRequest formats them as yyyy-MM-dd for requests.
     */
    private SimpleDateFormat dataText, dataRequest;
    /**
     * The current range in request form and display form; onEvent(TimeEvent) replaces all four
     * values.
     */
    private String startTiemRequest, stopTiemRequest, startTiemText, stopTiemText;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.history)
    RelativeLayout history;
    @BindView(R.id.const1)
    ConstraintLayout const1;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.alp_view)
    View alp_view;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    @BindView(R.id.scroll)
    ScrollView scroll;


    /**
     * Date parts copied from the last TimeEvent.
     */
    private String yearTime, monthTime, dayTime, yearTimeNow, monthTimeNow, dayTimeNow;


    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_historical_orders;
    }

    /**
     * Label inside the footer view; getfooterView assigns it when it inflates the footer.
     */
    TextView textView;


    /**
     * Injects the presenter, marks the all tab as highlighted and computes the default 60-day
     * range, then installs the pull listeners.
     */
    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // switchButton restyles these fields, so they must not be null before the first tab click.
        text = all_text;
        num = all_text_num;
        view = all_view;


        dataText = new SimpleDateFormat("yyyy年MM月dd日");
        dataRequest = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Calendar is lenient by default, so a negative day rolls back across months: day 10 minus
        // 60 gives -50, which is normalised into a date about two months earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 60);
        stopTiemText = dataText.format(currentTime);
        startTiemText = dataText.format(calendar.getTime());
        stopTiemRequest = dataRequest.format(currentTime);
        startTiemRequest = dataRequest.format(calendar.getTime());
        // Shows the range as "start - end" in the display format.
        time.setText(String.format("%s - %s", startTiemText, stopTiemText));

        refresh();
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Registration is needed for both onEvent handlers and is undone in onDestroy.
        EventBusUtils.register(this);
        // The tab to open comes from the intent extra and defaults to the all tab; only 1, 2 and 3
        // highlight a tab.
        state = getIntent().getIntExtra("state", 1);
        switch (state) {
            case 1:
                switchButtonstate(1, all_text, all_text_num, all_view);
                break;
            case 2:
                switchButtonstate(2, abnormal_event_text, abnormal_event_text_num, abnormal_event_view);
                break;
            case 3:
                switchButtonstate(3, drawback_text, drawback_text_num, drawback_view);
                break;
        }
        // All three tabs are loaded up front so that every count is filled in; only the response
        // for the current tab builds the adapter.
        mPresenter.historyOrderList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        mPresenter.hasExceptionList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        mPresenter.hasServiceList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));

        //键盘搜索按钮监听
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch();
                    return false;
                }
                return true;
            }
        });

    }

    /**
     * Pull-down only ends the spring animation after one second. Load-more ends it the same way
     * and also requests the next page, either of the search results or of the current tab, with
     * the first-page flag set to false.
     */
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread, so the delayed finish runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                        // The view is looked up again in case the bound field has been cleared.
                        if (springView == null) {
                            springView = findViewById(R.id.spring);
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }

                    }
                }, 1000);
                // In search mode the next page is asked for with the last submitted text; if
                // nothing was searched, no request is made.
                if (kind) {//搜索
                    if (!TextUtils.isEmpty(seachText)) {
                        // A search request carries only the search value and no date range.
                        HistoricalOrderRequest request = new HistoricalOrderRequest();
                        request.setSearchValue(seachText);
                        mPresenter.searchList(false, request);
                    }
                } else {
                    switch (state) {
                        case 1:
                            mPresenter.historyOrderList(false,
                                    new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
                            break;
                        case 2:
                            mPresenter.hasExceptionList(false,
                                    new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
                            break;
                        case 3:
                            mPresenter.hasServiceList(false,
                                    new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
                            break;
                    }
                }

            }
        });
        springView.setFooter(new DefaultFooter(HistoricalOrdersActivity.this));

    }


    /**
     * In search mode, back leaves search and shows the current tab's cached list again, without a
     * new request; otherwise it closes the screen.
     */
    @OnClick(R.id.back)
    void backClick() {
        if (kind) {
            // kind is true here, so change takes its cancel branch and sets kind to false.
            change();
            lin.setVisibility(View.VISIBLE);
            const1.setVisibility(View.VISIBLE);
            switch (state) {
                case 1:
                    historicalOrdersAdapter.setList(historicalList);
                    noData(historicalList);
                    break;
                case 2:
                    historicalOrdersAdapter.setList(hasExceptionList);
                    noData(hasExceptionList);
                    break;
                case 3:
                    historicalOrdersAdapter.setList(hasServiceList);
                    noData(hasServiceList);
                    break;
            }
            historicalOrdersAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @OnClick(R.id.his_rel)
    void hisRelClick() {
        change();
    }

    @OnClick(R.id.alp_view)
    void alpClick() {
        change();
    }

    /**
     * Toggles search mode on kind. Cancelling restores the header background, hides the search bar
     * and the alp_view overlay, and hides the keyboard. Entering clears the field, shows the
     * search bar and the overlay, focuses the field and shows the keyboard. Tapping the overlay
     * calls this again, which cancels search.
     */
    public void change() {
        if (kind) {//取消搜索
            rel.setBackground(getResources().getDrawable(R.mipmap.historical_orders_top));
            alp_view.setVisibility(View.GONE);
            search_rel.setVisibility(View.GONE);
            his_rel.setVisibility(View.VISIBLE);
            kind = false;
            InputTools.HideKeyboard(findViewById(R.id.history));
        } else {//搜索
            // The field is cleared so that text from an earlier search does not reappear.
            search_edit.setText("");
            rel.setBackground(getResources().getDrawable(R.mipmap.history_order_top_short));
            alp_view.setVisibility(View.VISIBLE);
            search_rel.setVisibility(View.VISIBLE);
            his_rel.setVisibility(View.GONE);
            // The field is made focusable in touch mode so that requestFocus succeeds and the
            // shown keyboard types into it.
            search_edit.setEnabled(true);
            search_edit.setFocusable(true);
            search_edit.setFocusableInTouchMode(true);
            search_edit.requestFocus();
            kind = true;
            InputTools.ShowKeyboard(HistoricalOrdersActivity.this);
        }
    }

    @OnClick(R.id.search_rel)
    void searchBUttonClick() {//搜索点击
        goToSearch();
    }

    /**
     * The text is stored in seachText so that load-more can page through the same search; empty
     * input sends nothing and leaves the overlay showing.
     */
    public void goToSearch() {
        seachText = search_edit.getText().toString();
        if (!TextUtils.isEmpty(seachText)) {
            HistoricalOrderRequest request = new HistoricalOrderRequest();
            request.setSearchValue(seachText);
            mPresenter.searchList(true, request);
            // The overlay is hidden so the results underneath are visible and can be touched.
            alp_view.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.const1)
    void constClick() {
        // Opens the date picker at the bottom of the root layout, starting from the current
        // request range.
        TimePopwindow timePopwindow = new TimePopwindow(HistoricalOrdersActivity.this, 60,
                startTiemRequest, stopTiemRequest);
        timePopwindow.showAtLocation((View) findViewById(R.id.history), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Last submitted search text, used again by load-more in search mode.
     */
    private String seachText;

    /**
     * Highlights the tab and runs noData on the cache first, so an empty or missing cache shows
     * the no-order header until a response arrives. A non-empty cache is shown without a request;
     * otherwise the first page is fetched again.
     */
    @OnClick(R.id.all)
    void allClick() {
        switchButton(1, all_text, all_text_num, all_view);
        noData(historicalList);
        if (!ArrayUtils.isEmpty(historicalList)) {
            historicalOrdersAdapter.setList(historicalList);
            historicalOrdersAdapter.notifyDataSetChanged();
        } else {
            mPresenter.historyOrderList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        }
    }

    @OnClick(R.id.abnormal_event)
    void abnormalClick() {
        switchButton(2, abnormal_event_text, abnormal_event_text_num, abnormal_event_view);
        noData(hasExceptionList);
        if (!ArrayUtils.isEmpty(hasExceptionList)) {
            historicalOrdersAdapter.setList(hasExceptionList);
            historicalOrdersAdapter.notifyDataSetChanged();
        } else {
            mPresenter.hasExceptionList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        }
    }

    @OnClick(R.id.drawback)
    void drawbackClick() {
        switchButton(3, drawback_text, drawback_text_num, drawback_view);
        noData(hasServiceList);
        if (!ArrayUtils.isEmpty(hasServiceList)) {
            historicalOrdersAdapter.setList(hasServiceList);
            historicalOrdersAdapter.notifyDataSetChanged();
        } else {
            mPresenter.hasServiceList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        }
    }

    /**
     * Highlights a tab without resetting the previous one; it is called only from onViewCreated,
     * where no other tab has been highlighted yet.
     */
    public void switchButtonstate(int state, TextView t, TextView n, View v) {
        t.setTextColor(getResources().getColor(R.color.codetrue));
        n.setTextColor(getResources().getColor(R.color.codetrue));
        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        n.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        v.setVisibility(View.VISIBLE);
        this.text = t;
        this.num = n;
        this.view = v;
        this.state = state;

    }

    /**
     * Restyling is skipped when the clicked tab is already current; otherwise the new tab is made
     * bold and colored, and the remembered one is made normal, recolored and its underline hidden.
     */
    public void switchButton(int state, TextView t, TextView n, View v) {
        if (state != this.state) {//判断点击标签不是当前标签
            t.setTextColor(getResources().getColor(R.color.codetrue));
            n.setTextColor(getResources().getColor(R.color.codetrue));
            v.setVisibility(View.VISIBLE);
            n.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            text.setTextColor(getResources().getColor(R.color.codefalse));
            num.setTextColor(getResources().getColor(R.color.codefalse));
            view.setVisibility(View.GONE);

            text = t;
            num = n;
            view = v;
            this.state = state;
        }
    }

    /**
     * Inflates the footer once and reuses it, setting only its text. It is added as not
     * selectable. noData sets foot to null after removing it, so the next call inflates and adds a
     * fresh footer.
     */
    public void getfooterView(String t) {
        if (foot == null) {
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = foot.findViewById(R.id.text);
            list.addFooterView(foot, null, false);
        }
        textView.setText(t);

    }

    /**
     * Shows the given message as a toast.
     */
    public void bindCode(String request) {
        Toaster.show(request);
    }

    //全部
    public void historyOrderList(HistoricalOrderList request) {
        // Replaces the all-tab cache with a first page and shows the total as the count. The
        // adapter is rebuilt only when this tab is current, so loads for a tab in the background
        // update only its count and cache.
        all_text_num.setText(request.total);
        historicalList = null;
        if (!ArrayUtils.isEmpty(request.rows)) {
            historicalList = request.rows;
        } else {
            // An empty list is stored instead of null so that historyOrderListFalse can append to
            // it.
            historicalList = new ArrayList<>();
        }
        if (state == 1) {
            noData(historicalList);
            historicalOrdersAdapter = new HistoricalOrdersAdapter(HistoricalOrdersActivity.this, historicalList);
            list.setAdapter(historicalOrdersAdapter);
        }
    }

    //上拉刷新
    public void historyOrderListFalse(HistoricalOrderList request) {
        // Appends the next page of rows to the all-tab cache.
        if (!ArrayUtils.isEmpty(request.rows)) {
            for (HistoricalOrderListRows rows : request.rows) {
                historicalList.add(rows);
            }
        }
        // A page shorter than Util.pageSize is the last one: with a page size of 10, receiving 4
        // rows shows the end text, while receiving 10 shows the load-more text.
        if (ArrayUtils.isEmpty(request.rows) || request.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  -- ");
        }
        historicalOrdersAdapter.setList(historicalList);
        historicalOrdersAdapter.notifyDataSetChanged();

    }

    //异常事件
    public void hasExceptionList(HistoricalOrderList request) {
        // Same as historyOrderList, but for the abnormal-event tab (state 2).
        abnormal_event_text_num.setText(request.total);
        hasExceptionList = null;
        if (!ArrayUtils.isEmpty(request.rows)) {
            hasExceptionList = request.rows;
        } else {
            hasExceptionList = new ArrayList<>();
        }
        if (state == 2) {
            noData(hasExceptionList);
            historicalOrdersAdapter = new HistoricalOrdersAdapter(HistoricalOrdersActivity.this, hasExceptionList);
            list.setAdapter(historicalOrdersAdapter);
        }
    }

    //异常事件
    public void hasExceptionListFalse(HistoricalOrderList request) {
        // Appends a page to the abnormal-event cache, using the same rule as the all tab to choose
        // the footer text.
        if (!ArrayUtils.isEmpty(request.rows)) {
            for (HistoricalOrderListRows rows : request.rows) {
                hasExceptionList.add(rows);
            }
        }
        if (ArrayUtils.isEmpty(request.rows) || request.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  -- ");
        }
        historicalOrdersAdapter.setList(hasExceptionList);
        historicalOrdersAdapter.notifyDataSetChanged();
    }

    //已退款
    public void hasServiceList(HistoricalOrderList request) {
        // Same as historyOrderList, but for the refund tab (state 3).
        drawback_text_num.setText(request.total);
        hasServiceList = null;
        if (!ArrayUtils.isEmpty(request.rows)) {
            hasServiceList = request.rows;
        } else {
            hasServiceList = new ArrayList<>();
        }
        if (state == 3) {
            noData(hasServiceList);
            historicalOrdersAdapter = new HistoricalOrdersAdapter(HistoricalOrdersActivity.this, hasServiceList);
            list.setAdapter(historicalOrdersAdapter);
        }
    }

    public void hasServiceListFalse(HistoricalOrderList request) {
        // Appends a page to the refund cache, using the same rule to choose the footer text.
        if (!ArrayUtils.isEmpty(request.rows)) {
            for (HistoricalOrderListRows rows : request.rows) {
                hasServiceList.add(rows);
            }
        }
        if (ArrayUtils.isEmpty(request.rows) || request.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  -- ");
        }

        historicalOrdersAdapter.setList(hasServiceList);
        historicalOrdersAdapter.notifyDataSetChanged();
    }

    //搜索
    public void searchList(HistoricalOrderList request) {
        // Shows the first page of search results in place of the tab lists, hiding the tab bar and
        // the date bar. An existing adapter is refilled and a new one is created only if none
        // exists yet, so the tab caches stay intact for backClick.
        searchList = null;
        if (!ArrayUtils.isEmpty(request.rows)) {
            searchList = request.rows;
        } else {
            searchList = new ArrayList<>();
        }
        lin.setVisibility(View.GONE);
        const1.setVisibility(View.GONE);
        noData(searchList);
        if (historicalOrdersAdapter == null) {
            historicalOrdersAdapter = new HistoricalOrdersAdapter(HistoricalOrdersActivity.this, searchList);
            list.setAdapter(historicalOrdersAdapter);
        }
        historicalOrdersAdapter.setList(searchList);
        historicalOrdersAdapter.notifyDataSetChanged();

    }

    //上拉刷新
    public void searchListFalse(HistoricalOrderList request) {
        // The adapter is touched only when rows arrived; the footer text is updated in every case.
        if (!ArrayUtils.isEmpty(request.rows)) {
            for (HistoricalOrderListRows rows : request.rows) {
                searchList.add(rows);
            }

            if (viewHeader != null) {
                list.removeHeaderView(viewHeader);
            }
            historicalOrdersAdapter.setList(searchList);
            historicalOrdersAdapter.notifyDataSetChanged();
        }
        if (ArrayUtils.isEmpty(request.rows) || request.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  -- ");
        }

    }

    /**
     * Shared mode flag read by backClick, change and load-more.
     */
    private boolean kind = false;//true为搜索  false为所有订单

    /**
     * Resets the list decoration for a newly shown data set. It removes any header and footer,
     * then adds the no-order header for an empty or null list, or a footer otherwise. For example,
     * 0 rows gives the header, 4 rows with a page size of 10 gives the end footer, and 10 or more
     * rows gives the load-more footer.
     */
    public void noData(List<HistoricalOrderListRows> datas) {
        if (viewHeader != null) {
            list.removeHeaderView(viewHeader);
        }
        if (foot != null) {
            list.removeFooterView(foot);
            // The reference is cleared so that getfooterView inflates and adds a new footer.
            foot = null;
        }
        if (ArrayUtils.isEmpty(datas)) {
            viewHeader = LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
            list.addHeaderView(viewHeader);
        } else {
            if (viewHeader != null) {
                list.removeHeaderView(viewHeader);
            }
            if (datas.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  -- ");
            }
        }
    }

    /**
     * Opens the detail screen for the order id carried by the event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoriOrderEvent historiOrderEvent) {
        HistoryOrderMessageActivity.start(this, historiOrderEvent.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeEvent timeEvent) {
        yearTime = timeEvent.yearTime;
        monthTime = timeEvent.monthTime;
        dayTime = timeEvent.dayTime;
        yearTimeNow = timeEvent.yearTimeNow;
        monthTimeNow = timeEvent.monthTimeNow;
        dayTimeNow = timeEvent.dayTimeNow;
        startTiemRequest = String.format("%s-%s-%s", yearTime, monthTime, dayTime);
        stopTiemRequest = String.format("%s-%s-%s", yearTimeNow, monthTimeNow, dayTimeNow);
        startTiemText = String.format("%s年%s月%s日", yearTime, monthTime, dayTime);
        stopTiemText = String.format("%s年%s月%s日", yearTimeNow, monthTimeNow, dayTimeNow);
        time.setText(String.format("%s - %s", startTiemText, stopTiemText));
        mPresenter.historyOrderList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        mPresenter.hasExceptionList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
        mPresenter.hasServiceList(true, new HistoricalOrderRequest(startTiemRequest, stopTiemRequest));
    }


    /**
     * Unregisters from EventBus, matching the registration in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
