/*
 * Shows one category of a shop's fund detail for one date: order income, late fine, abnormal
 * deduction, after-sale refund or other deductions, chosen by the "kind" extra. initComponent sets
 * a light status bar, injects the presenter and reads kind, shopId, date and moneyString.
 * onViewCreated picks the icon, title and matching presenter request from kind. Results arrive
 * through the category callbacks, which fill the list, or for late fines show the sign-in time
 * panel instead. Row taps open an order detail from lists, which only the refund and abnormal
 * callbacks set.
 */
package com.example.sjscshd.ui.activity.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.CapitalDetailedMessageAdapter;
import com.example.sjscshd.adapter.OtherDeductionsAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.CapitalDetailedLate;
import com.example.sjscshd.model.CapitalDetailedModel;
import com.example.sjscshd.model.OtherDeductionsModel;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.views.MyListView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 资金明细详情
 * */
public class CapitalDetailedMessageActivity extends RxAppCompatActivityView<CapitalDetailedMessagePresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.title_image)
    ImageView title_image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    @BindView(R.id.normal_time)
    TextView normal_time;
    @BindView(R.id.actual_time)
    TextView actual_time;
    private Drawable drawable;
    /**
     * titleString is not an extra; onViewCreated sets it from kind.
     */
    private String kind, titleString, moneyString, shopId, date;
    /**
     * Rows used by onItemClick; set only in getCapitalDetailed and getAbnormal, the two callbacks
     * that also enable row clicks.
     */
    private List<CapitalDetailedModel> lists;
    private CapitalDetailedMessageAdapter capitalDetailedAdapter;
    private OtherDeductionsAdapter otherDeductionsAdapter;

    @Override
    protected void initComponent() {
        // 浅色状态栏，状态栏图标显示为深色
        CapitalDetailedMessageActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // kind selects the branch in onViewCreated; shopId and date are passed to whichever
        // request it picks.
        kind = getIntent().getStringExtra("kind");//标题类型
        shopId = getIntent().getStringExtra("shopId");//店铺id
        date = getIntent().getStringExtra("date");//时间
        moneyString = getIntent().getStringExtra("moneyString");//金额
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // For a kind matching no branch, no request is sent and the header gets no icon or title
        // text, only the amount.
        if (kind.equals("all_income")) {//订单总收入
            drawable = getResources().getDrawable(R.mipmap.all_income_white);
            titleString = "订单总收入";
            mPresenter.getAllIncome(shopId, date);
        } else if (kind.equals("late_money")) {//迟到扣款
            drawable = getResources().getDrawable(R.mipmap.late_money_white);
            titleString = "迟到罚款";
            mPresenter.getLate(shopId, date);
        } else if (kind.equals("abnormal_money")) {//异常扣款
            drawable = getResources().getDrawable(R.mipmap.abnormal_money_white);
            titleString = "异常扣款";
            mPresenter.getAbnormal(shopId, date);
        } else if (kind.equals("refund_money")) {//售后退款
            drawable = getResources().getDrawable(R.mipmap.capital_detailed_refund_white);
            titleString = "订单售后退款";
            mPresenter.getCapitalDetailed(shopId, date);
        } else if (kind.equals("other_deductions")) {//其他扣款
            // Other deductions reuse the refund icon but call their own request.
            drawable = getResources().getDrawable(R.mipmap.capital_detailed_refund_white);
            titleString = "其他扣款";
            mPresenter.getOtherDeductions(shopId, date);
        }
        title_image.setBackground(drawable);//标题图片
        title.setText(titleString);//标题名称
        // The amount shown is the moneyString extra as passed in, not a total from the loaded
        // rows.
        money.setText(moneyString);//标题金额
    }

    //售后扣款
    public void getCapitalDetailed(List<CapitalDetailedModel> models) {
        lists = models;
        // The adapter receives the kind string along with the rows.
        capitalDetailedAdapter = new CapitalDetailedMessageAdapter(CapitalDetailedMessageActivity.this, models, "refund_money");
        listview.setAdapter(capitalDetailedAdapter);
        // Row clicks are enabled only here and in getAbnormal, so income and other-deduction rows
        // never open an order.
        listview.setOnItemClickListener(this);
    }

    //异常扣款
    public void getAbnormal(List<CapitalDetailedModel> models) {
        // Same setup as the refund list apart from the kind string given to the adapter.
        lists = models;
        capitalDetailedAdapter = new CapitalDetailedMessageAdapter(CapitalDetailedMessageActivity.this, models, "abnormal_money");
        listview.setAdapter(capitalDetailedAdapter);
        listview.setOnItemClickListener(this);
    }

    //订单收入
    public void getAllIncome(List<CapitalDetailedModel> models) {
        // lists is not set and no click listener is added, so these rows cannot be tapped.
        capitalDetailedAdapter = new CapitalDetailedMessageAdapter(CapitalDetailedMessageActivity.this, models, "all_income");
        listview.setAdapter(capitalDetailedAdapter);
    }

    //迟到扣款
    public void getLate(CapitalDetailedLate capitalDetailedLate) {
        // Late fines show the planned and actual sign-in times in place of the list, which is
        // hidden.
        time_lin.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        normal_time.setText(capitalDetailedLate.nomalSignTime);//正常签到时间
        actual_time.setText(capitalDetailedLate.realSignTime);//实际签到时间
    }

    //其他扣款
    public void getOtherDeductions(List<OtherDeductionsModel> models) {
        // With null or no rows no adapter is set and the list stays empty.
        if (!ArrayUtils.isEmpty(models)) {
            otherDeductionsAdapter = new OtherDeductionsAdapter(CapitalDetailedMessageActivity.this, models);
            listview.setAdapter(otherDeductionsAdapter);
        }
    }

    @OnClick(R.id.back)
    void backClick() {//返回按钮
        this.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the order detail for the tapped row's distributeOrderId.
        HistoryOrderMessageActivity.start(CapitalDetailedMessageActivity.this, lists.get(position).distributeOrderId);//跳转订单明细
    }

    @Override
    @NonNull
    @NotNull
    protected int getLayoutResId() {
        // Layout holding the title, amount, list and sign-in time views bound above.
        return R.layout.activity_capital_detailed_message;
    }
}
