/*
 * Shows one product's purchase detail and a paged list of its entries, using the productId taken
 * from the launching Intent. onViewCreated requests page one, sets up the remark filter slider and
 * the pull-to-refresh view, and the presenter answers through getTodayPurchaseMessage for a reload
 * or getTodayPurchaseMessageFalse for a further page. A second slider, seek1, marks the product as
 * bought: a drag released exactly at 100 sends todayPurchaseFinish, and its success sets hasPreBuy
 * to 1, which pins the slider at 100. showType is sent with every request and switches between 0
 * and 1 only through the remark slider, so paging keeps the current filter.
 */
package com.example.sjscshd.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.TodayPurchaseMessageAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.TodayPurchaseMessage;
import com.example.sjscshd.model.TodayPurchaseMessageList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TodayPurchaseMessageActivity extends RxAppCompatActivityView<TodayPurchaseMessagePresenter> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seek_remark)
    SeekBar seek_remark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.notext)
    ConstraintLayout notext;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.price_num)
    TextView price_num;
    @BindView(R.id.shop_num)
    TextView shop_num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.seek1)
    SeekBar seek1;
    @BindView(R.id.allnum)
    TextView allnum;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.mylistview)
    MyListView mylistview;

    /**
     * Filter sent with each request: 0 while the remark slider is left, 1 after it snaps right;
     * refresh and load-more reuse it.
     */
    private int showType = 0;
    private TodayPurchaseMessageAdapter adapter;

    /**
     * True when the last progress change came while the product was already bought, so
     * onStopTrackingTouch skips the finish request.
     */
    private boolean kind = false;
    /**
     * Copied from the server on each reload, set to 1 when the finish request succeeds, and
     * cleared to 0 when a seek1 drag ends at 95 or below.
     */
    private int hasPreBuy = 0;
    /**
     * Last progress seen during the current seek1 drag; reset to 0 at touch-down, so a tap with no
     * movement reads as 0.
     */
    private int gress;
    /**
     * Both listeners are built once at field initialisation and reused; seek1's is attached again
     * on every non-empty reload.
     */
    private SeekBar.OnSeekBarChangeListener addSeekListener = createAddSeekClickListener();
    private SeekBar.OnSeekBarChangeListener addRemarkSeekListener = createRemakeAddSeekClickListener();
    /**
     * Touch-down time on the remark slider, used to tell a tap of 200 ms or less from a drag.
     */
    long mBackTimeMillis=0L;

    /**
     * Rows backing the adapter: replaced on a reload, appended to on load-more.
     */
    public List<TodayPurchaseMessageList> list;
    private String productId;
    private String subject;

    @Override
    protected void initComponent() {
        // Supplies mPresenter through the activity component built on the application component.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Both extras are null if the Intent lacks them; productId is passed unchanged to every
        // presenter call.
        productId = getIntent().getStringExtra("productId");
        subject = getIntent().getStringExtra("subject");
        title.setText("采购详情");
        // First page with showType 0, before the pull listeners are registered by refresh().
        mPresenter.todayPurchaseMessage(true, productId, showType);
        seek_remark.setOnSeekBarChangeListener(addRemarkSeekListener);
        refresh();
    }

    @OnClick(R.id.back)
    void backClick() {
        // Hands result code 9 with an empty Intent to the caller before closing.
        setResult(9, new Intent());
        finish();
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_today_purchase_message;
    }

    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads the first page and closes the header after one second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The binding sets springView to null on unbind, so the delayed task can
                        // run after the view is gone.
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // isRefresh true makes the presenter reset its page to 1 and route the answer to
                // getTodayPurchaseMessage.
                mPresenter.todayPurchaseMessage(true, productId, showType);
            }

            @Override
            public void onLoadmore() {
                // The footer closes after one second whether or not the request has answered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the bound field was cleared, looks the view up again; the second
                        // check still covers a lookup that returns null.
                        if (springView == null) {
                            springView = (SpringView) findViewById(R.id.springView);
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }

                    }
                }, 1000);
                // false keeps the presenter's page number, which it advanced after the last
                // non-empty page.
                mPresenter.todayPurchaseMessage(false, productId, showType);
            }
        });
        springView.setFooter(new DefaultFooter(this));
    }


    /**
     * Shows the server's message from a response error as a toast.
     */
    public void bindLoginLose(String message) {
        Toaster.show(message);
    }

    public void getTodayPurchaseMessage(TodayPurchaseMessage message) {
        // total is compared as text; "0" switches to the empty-state layout instead of the list.
        if (!message.total.equals("0")) {
            springView.setVisibility(View.VISIBLE);
            notext.setVisibility(View.GONE);

            shopname.setText(message.productName);
            ImageLoader.load(Util.imageAdd + message.productImg, head);
            price.setText(String.format("%s%s/份", message.productQuantity, message.productUnitName));
            price_num.setText(String.format("￥%s/%s", message.productUnitPrice, message.productUnitName));
            shop_num.setText(String.format("%s", message.productNumber));
            allmoney.setText(String.format("%s", message.totalFee));
            // Per-portion quantity times portion count, e.g. "2.5" and "4" give 10.0 before
            // StringUtils formatting; non-numeric text makes parseDouble throw
            // NumberFormatException.
            String allNum = StringUtils.formatPrice(Double.parseDouble(message.productQuantity) * Double.parseDouble(message.productNumber));
            allnum.setText(String.format("%s%s", StringUtils.subZeroAndDot(allNum), message.productUnitName));
            hasPreBuy = message.hasPreBuy;
            // Any nonzero value moves the slider to the end; zero leaves its current position
            // untouched.
            if (message.hasPreBuy != 0) {
                seek1.setProgress(100);
            }
            // On the first load the listener is attached after setProgress, so that move is not
            // seen by it; on later reloads it is already in place and does see it.
            seek1.setOnSeekBarChangeListener(addSeekListener);
            list = null;
            adapter = null;
            // Falls back to an empty list so later pages have something to append to.
            if (!ArrayUtils.isEmpty(message.list)) {
                list = message.list;
            } else {
                list = new ArrayList<>();
            }
            // A new adapter is built on every reload, dropping rows from earlier pages.
            adapter = new TodayPurchaseMessageAdapter(TodayPurchaseMessageActivity.this,message.list);
            mylistview.setAdapter(adapter);

        } else {
            // Hides the list and shows the empty-state view.
            springView.setVisibility(View.GONE);
            notext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty page changes nothing; otherwise rows are appended, or, if no reload has built an
     * adapter yet, the page becomes the whole list.
     */
    public void getTodayPurchaseMessageFalse(TodayPurchaseMessage message) {
        if (!ArrayUtils.isEmpty(message.list)) {
            if (adapter != null) {
                // Appends to the list field and hands it to the adapter before notifying it.
                for (TodayPurchaseMessageList today : message.list) {
                    list.add(today);
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            } else {
                list = message.list;
                adapter = new TodayPurchaseMessageAdapter(TodayPurchaseMessageActivity.this,message.list);
                mylistview.setAdapter(adapter);
            }

        }
    }

    /**
     * Marks the product as bought so seek1's listener keeps it at 100 from now on.
     */
    public void todayPurchaseFinish(String result) {
        hasPreBuy = 1;
    }

    /**
     * Listener for seek1: tracks the drag in gress and kind and, on release, sends the finish
     * request and snaps the slider to 0 or 100.
     */
    private SeekBar.OnSeekBarChangeListener createAddSeekClickListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Once bought, any movement snaps back to 100 and kind blocks a second finish
                // request.
                if (hasPreBuy == 1) {
                    gress = 100;
                    kind = true;
                    seekBar.setProgress(100);
                } else {
                    gress = i;
                    kind = false;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A tap without movement therefore ends with gress 0 and snaps back to 0.
                gress = 0;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The request is sent only when not already bought and the drag ended exactly at
                // 100.
                if (!kind) {
                    if (gress == 100) {
                        mPresenter.todayPurchaseFinish(productId);
                    }
                }
                // Release at 97 snaps to 100 without a request; release at 60 clears hasPreBuy and
                // snaps to 0.
                if (gress > 95) {
                    seekBar.setProgress(100);
                } else {
                    hasPreBuy = 0;
                    seekBar.setProgress(0);
                }

            }
        };
    }

    /**
     * Listener for the remark slider: snaps it to one end, sets showType and the label to match,
     * then reloads from page one.
     */
    private SeekBar.OnSeekBarChangeListener createRemakeAddSeekClickListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBackTimeMillis = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Held longer than 200 ms counts as a drag and snaps to the nearer end around 50.
                if (System.currentTimeMillis() - mBackTimeMillis > 200) {  // 时间
                    if (seekBar.getProgress() > 50) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                } else {
                    // A short tap toggles: if the label shows the text set for showType 0, the
                    // slider goes to 100, otherwise to 0.
                    if (remark.getText().toString().equals("所有")) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
                // Position 100 selects showType 1 with its label; anything else selects 0.
                if (seekBar.getProgress() == 100) {
                    remark.setText("有备注");
                    showType = 1;
                } else {
                    remark.setText("所有");
                    showType = 0;
                }
                // Reloads on every release, even when the position did not change.
                mPresenter.todayPurchaseMessage(true, productId, showType);
            }
        };
    }


}
