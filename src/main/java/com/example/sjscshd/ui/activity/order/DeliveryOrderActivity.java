/*
 * Lists delivery orders with pull-to-refresh and load-more paging. onResume asks the presenter for
 * the list with true on every resume, and the load-more gesture asks with false. getDeliveryList
 * replaces the rows and adapter, while getDeliveryListFalse appends to the same rows list. A
 * footer tells whether more pages exist, and an empty-state header appears when the first page is
 * empty. Row actions reach the screen as HistoriOrderEvent messages on the event bus, registered
 * in onViewCreated and unregistered in onDestroy, and either open the dialer or one of two detail
 * screens.
 */
package com.example.sjscshd.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DeliveryOederAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DeliveryOrder;
import com.example.sjscshd.model.DeliveryOrderRows;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryOrderActivity extends RxAppCompatActivityView<DeliveryOrderPresenter> {

    @BindView(R.id.listview)
    ListView listview;
    /**
     * foot is inflated once and reused; viewHeader is replaced each time noData finds the list
     * empty.
     */
    private View viewHeader, foot;
    private DeliveryOederAdapter adapter;
    /**
     * Shared by the adapter and the append path: getDeliveryListFalse adds to this list and hands
     * it back to the adapter.
     */
    private List<DeliveryOrderRows> rows;
    TextView textView;
    @BindView(R.id.springView)
    SpringView springView;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
        // refresh configures springView right away, so springView must already be bound when this
        // runs.
        refresh();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        EventBusUtils.register(this);
    }

    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down refresh only ends the spinner after one second; it does not request
                // data itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);

            }

            //上拉加载更多
            @Override
            public void onLoadmore() {
                //延时1秒后结束加载状态
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field may have been cleared by the time the delayed task runs, so
                        // the view is looked up again, and the call is skipped if it is still
                        // absent.
                        if (springView == null) {
                            springView = (SpringView) findViewById(R.id.springView);
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // The false flag marks the paging request, as opposed to the true passed in
                // onResume.
                mPresenter.deliveryList(false);
            }
        });
        springView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    public void bindCode(String result) {
        Toaster.show(result);
    }

    public void getDeliveryList(DeliveryOrder deliveryOrder) {
        // A full first page shows the load-more footer; a page shorter than Util.pageSize shows
        // the bottom-reached footer, since no later page can follow. An empty or null result
        // leaves the footer untouched and uses an empty list so noData can add the empty-state
        // header.
        if (!ArrayUtils.isEmpty(deliveryOrder.rows)) {
            rows = deliveryOrder.rows;
            if (rows.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  -- ");
            }
        } else {
            rows = new ArrayList<>();
        }
        noData(rows);
        // A new adapter is set on every first-page load, which also resets the list's scroll
        // position.
        adapter = new DeliveryOederAdapter(this, rows);
        listview.setAdapter(adapter);
    }

    public void getDeliveryListFalse(DeliveryOrder deliveryOrder) {
        if (!ArrayUtils.isEmpty(deliveryOrder.rows)) {
            // Rows are added to the shared list, so this path relies on getDeliveryList having
            // already set rows and adapter.
            for (DeliveryOrderRows Order : deliveryOrder.rows) {
                rows.add(Order);
            }
            adapter.setList(rows);
            adapter.notifyDataSetChanged();
        }
        // Here a null rows field also counts as the last page. For example, with a page size of
        // 10, ten new rows keep the load-more footer and four switch it to the bottom-reached
        // text.
        if (deliveryOrder.rows == null || deliveryOrder.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  --");
        }

    }

    public void noData(List<DeliveryOrderRows> listOrder) {
        // The old header is removed first so repeated empty results do not stack several
        // empty-state headers.
        if (viewHeader != null) {
            listview.removeHeaderView(viewHeader);
        }

        if (ArrayUtils.isEmpty(listOrder)) {
            viewHeader = LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
            listview.addHeaderView(viewHeader);
        } else {
            if (viewHeader != null) {
                listview.removeHeaderView(viewHeader);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoriOrderEvent histori_order_event) {
        // i chooses the action. 1 dials the event's id as a phone number, 2 opens
        // DeliveryOrderMessageActivity with that id, and any other value opens
        // DeliveryMessageResultActivity with the id and the state converted to a string, which
        // that screen reads back as the "state" extra.
        if (histori_order_event.i == 1) {
            Uri uri = Uri.parse("tel:" + histori_order_event.id);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            startActivity(intent);
        } else if (histori_order_event.i == 2) {
            IntentUtils.myIntent(DeliveryOrderActivity.this, DeliveryOrderMessageActivity.class, "id", histori_order_event.id);
        } else {
            String id = histori_order_event.id;
            int state = histori_order_event.state;
            IntentUtils.myIntent(DeliveryOrderActivity.this, DeliveryMessageResultActivity.class, "id", "state", id, state + "");
        }

    }

    public void getfooterView(String text) {
        // The footer is inflated and added once and marked not selectable; later calls only change
        // its text.
        if (foot == null) {
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = (TextView) foot.findViewById(R.id.text);
            listview.addFooterView(foot, null, false);
        }
        textView.setText(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onViewCreated, so the bus stops
        // delivering events to a destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from a detail screen reloads the
        // list.
        mPresenter.deliveryList(true);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_order;
    }
}
