/*
 * Shows one shop's fund breakdown for a single day. It starts from the ShopMoneyList passed in
 * through start, then shows whatever the presenter loads when another day is chosen. A
 * ChangeCommodityTimeEvent received over EventBus is turned by onEvent into a zero-padded date and
 * sent to DayCapitalDetailedPresenter. The presenter answers through getShopMoneyList when records
 * come back, or getShopMoneyListFalse when none do. Both callbacks rewrite every amount TextView,
 * and the shopMoneyList and date fields they leave behind feed the later detail clicks and the
 * date picker.
 */
package com.example.sjscshd.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.CapitalDetailedTimePopwindow;
import com.example.sjscshd.model.ShopMoneyList;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.event.ChangeCommodityTimeEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/****
 *
 * 资金明细
 *
 */
public class DayCapitalDetailedActivity extends RxAppCompatActivityView<DayCapitalDetailedPresenter> {

    @BindView(R.id.data_text)
    TextView data_text;//日期

    @BindView(R.id.expenditure)
    TextView expenditure;//支出

    @BindView(R.id.income)
    TextView income;//已结算

    @BindView(R.id.unsettled)
    TextView unsettled;//未结算

    @BindView(R.id.all_income)
    TextView all_income;//结算总金额

    @BindView(R.id.refund_money)
    TextView refund_money;//退款金额

    @BindView(R.id.abnormal_money)
    TextView abnormal_money;//异常商品金额

    @BindView(R.id.late_money)
    TextView late_money;//迟到金额

    @BindView(R.id.other_deductions)
    TextView other_deductions;//其他扣款

    @BindView(R.id.share_money)
    TextView share_money;//推广运营账户

    @BindView(R.id.discount_money)
    TextView discount_money;//使用优惠劵

    @BindView(R.id.settlement_money)
    TextView settlement_money;//平台单独补偿

    /**
     * A single reference reused by createStockPopwindow; each call replaces it with a newly built
     * window.
     */
    private PopupWindow backPopwindow;//返回提示框
    private ShopMoneyList shopMoneyList;//资金数据
    /**
     * Set only in init, so after an empty-day result it still holds the shop of the last record
     * that loaded.
     */
    private String shopId;//商户id
    /**
     * Follows the day on screen, from init or getShopMoneyListFalse, and seeds both the date
     * picker and the detail-page intents.
     */
    private String date;//日期

    /**
     * Intent extra key shared by start, which writes the record, and initComponent, which reads it
     * back with getParcelableExtra.
     */
    private static String SHOPMONEY = "SHOPMONEY";

    /**
     * The record's statisticDay must split on '-' into at least three parts, because init indexes
     * parts 0 to 2 when building the heading.
     */
    public static void start(Context context, ShopMoneyList shopMoneyList) {
        Intent intent = new Intent(context, DayCapitalDetailedActivity.class);
        intent.putExtra(SHOPMONEY, shopMoneyList);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_day_capital_detailed;
    }


    @Override
    protected void initComponent() {
        // Asks for dark status bar icons over a light background; setSystemUiVisibility replaces
        // any system UI flags already set on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Injection must come before any use of mPresenter, which the members injector fills from
        // the presenter provider.
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .build()
                .inject(this);

        // A missing extra leaves shopMoneyList null, and init then throws when it reads the
        // record's fields.
        shopMoneyList = getIntent().getParcelableExtra(SHOPMONEY);
        // init writes into the bound TextViews, so the views must already be bound when this runs.
        init();
    }

    //数据初始化
    @SuppressLint("SetTextI18n")
    public void init() {
        shopId = shopMoneyList.shopId;
        date = shopMoneyList.statisticDay;
        // The parts are shown as they stand, so parts Y, 05 and 09 become Y年05月09日 with their
        // leading zeros kept.
        String s[] = shopMoneyList.statisticDay.split("-");
        data_text.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");

        // The three header lines add a label and ￥ here, while the detail rows below show the
        // getter strings unchanged, so any sign or format there comes from ShopMoneyList.
        expenditure.setText("支出￥" + shopMoneyList.getAllOutFee());
        income.setText("已结算￥" + shopMoneyList.payedFee);
        unsettled.setText("未结算￥" + shopMoneyList.notPayedFee);

        all_income.setText(shopMoneyList.allIncome());//收入
        refund_money.setText(shopMoneyList.getServiceFee());//退款
        abnormal_money.setText(shopMoneyList.getExceptionFineFee());//异常
        late_money.setText(shopMoneyList.getLateFineFee());//迟到
        other_deductions.setText(shopMoneyList.getFineFee());//其他
        share_money.setText(shopMoneyList.getProductFee());//推广运营
        discount_money.setText(shopMoneyList.getPlatformFee());//使用优惠卷
        settlement_money.setText(shopMoneyList.getPlatformFineFee());//平台独立补偿

    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without registering, onEvent would never
        // receive the picker's date.
        EventBusUtils.register(this);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.discount_image)
    void discountClick() {
        // Both info icons open the same one-button popup, with different messages.
        createStockPopwindow("客户使用优惠劵抵扣的金额，平台单独结算给您");
    }

    @OnClick(R.id.settlement_image)
    void settlementClick() {
        createStockPopwindow("配送异常商品金额，平台单独补偿给您");
    }

    //收入
    @OnClick(R.id.all_income_rel)
    void incomeClick() {
        // The amount is read back from the row's TextView rather than from the record, so the
        // check uses exactly what init or getShopMoneyListFalse put on screen.
        String moneyString = all_income.getText().toString();
        double money = StringUtils.stringDouble(moneyString);
        // CapitalDetailedMessageActivity opens only for a positive amount. It receives the row tag
        // all_income with the cached shopId, date and displayed text; the four handlers below
        // differ only in their TextView and tag.
        if (money > 0) {
            IntentUtils.myIntent(this, CapitalDetailedMessageActivity.class, "kind", "shopId", "date", "moneyString", "all_income", shopId, date, moneyString);
        }
    }

    //退款
    @OnClick(R.id.refund_money_rel)
    void refundClick() {
        // Same positive-amount gate as incomeClick, tagged refund_money.
        String moneyString = refund_money.getText().toString();
        double money = StringUtils.stringDouble(moneyString);
        if (money > 0) {
            IntentUtils.myIntent(this, CapitalDetailedMessageActivity.class, "kind", "shopId", "date", "moneyString", "refund_money", shopId, date, moneyString);
        }
    }

    //异常
    @OnClick(R.id.abnormal_money_rel)
    void abnormalClick() {
        // Same gate, tagged abnormal_money.
        String moneyString = abnormal_money.getText().toString();
        double money = StringUtils.stringDouble(moneyString);
        if (money > 0) {
            IntentUtils.myIntent(this, CapitalDetailedMessageActivity.class, "kind", "shopId", "date", "moneyString", "abnormal_money", shopId, date, moneyString);
        }
    }

    //迟到
    @OnClick(R.id.late_money_rel)
    void lateClick() {
        // Same gate, tagged late_money.
        String moneyString = late_money.getText().toString();
        double money = StringUtils.stringDouble(moneyString);
        if (money > 0) {
            IntentUtils.myIntent(this, CapitalDetailedMessageActivity.class, "kind", "shopId", "date", "moneyString", "late_money", shopId, date, moneyString);
        }
    }

    //其他扣款
    @OnClick(R.id.other_deductions_rel)
    void otherDeductionsClick() {
        // Same gate, tagged other_deductions.
        String moneyString = other_deductions.getText().toString();
        double money = StringUtils.stringDouble(moneyString);
        if (money > 0) {
            IntentUtils.myIntent(this, CapitalDetailedMessageActivity.class, "kind", "shopId", "date", "moneyString", "other_deductions", shopId, date, moneyString);
        }
    }

    //日期选择
    @OnClick(R.id.data)
    void dataClick() {
        // The picker opens on the day currently shown and sits at the bottom centre of the root
        // layout.
        CapitalDetailedTimePopwindow capitalDetailedTimePopwindow = new CapitalDetailedTimePopwindow(this, date);
        capitalDetailedTimePopwindow.showAtLocation((View) this.findViewById(R.id.day_capital_detailed), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Delivered on the main thread because it ends in a presenter call that shows a loading
     * indicator and later updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCommodityTimeEvent event) {
        // Builds year-month-day, padding month and day to two digits only when they are shorter
        // than two characters. For example, monthTime 3 and dayTime 12 give yearTime followed by
        // -03-12.
        String brand = event.yearTime;
        if (event.monthTime.length() < 2) {
            brand = brand + "-" + 0 + event.monthTime;
        } else {
            brand = brand + "-" + event.monthTime;
        }

        if (event.dayTime.length() < 2) {
            brand = brand + "-" + 0 + event.dayTime;
        } else {
            brand = brand + "-" + event.dayTime;
        }
        // Takes the shop from the held record, which getShopMoneyListFalse never replaces, so an
        // empty day does not lose the shop.
        mPresenter.getShopMoneyList(shopMoneyList.shopId, brand);
    }

    /**
     * 数据回调
     */

    public void getShopMoneyList(List<ShopMoneyList> shopMoneyList) {
        // Only the first element is shown; the presenter calls this only with a non-empty list.
        this.shopMoneyList = shopMoneyList.get(0);
        init();
    }

    /****
     * 查无此数据回调*/
    @SuppressLint("SetTextI18n")
    public void getShopMoneyListFalse(String data) {
        // Only date moves to the requested day; shopId and shopMoneyList keep the last loaded
        // values, and every amount shows a zero placeholder.
        date = data;

        String s[] = data.split("-");
        data_text.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
        expenditure.setText("支出￥" + "0");
        income.setText("已结算￥" + "0");
        unsettled.setText("未结算￥" + "0");
        all_income.setText("+0");//收入
        refund_money.setText("+0");//退款
        abnormal_money.setText("+0");//异常
        late_money.setText("+0");//迟到
        other_deductions.setText("+0");//其他
        share_money.setText("+0");//推广运营
        discount_money.setText("+0");//使用优惠卷
        settlement_money.setText("+0");//平台独立补偿
    }

    /****
     * 消息提示
     */

    public void createStockPopwindow(String message) {
        View backFormView = LayoutInflater.from(this).inflate(R.layout.dialog_distribution_change, null);
        backFormView.measure(0, 0);
        // The confirm listener dismisses whichever window backPopwindow holds at tap time, which
        // is the one built last.
        backPopwindow = new PopupWindow(backFormView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置焦点
        backPopwindow.setFocusable(true);
        TextView text = (TextView) backFormView.findViewById(R.id.text);
        // The layout's title text and left button are hidden, leaving only the message and a
        // single confirm button.
        text.setVisibility(View.GONE);
        TextView text1 = (TextView) backFormView.findViewById(R.id.text1);
        text1.setText(message);
        Button leftButton = (Button) backFormView.findViewById(R.id.leftButton);
        Button rightButton = (Button) backFormView.findViewById(R.id.rightButton);
        leftButton.setVisibility(View.GONE);
        rightButton.setText("确认");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPopwindow.dismiss();
            }
        });
        backPopwindow.showAtLocation((View) this.findViewById(R.id.day_capital_detailed),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity, so no later events reach a
        // destroyed screen.
        EventBusUtils.unregister(this);
    }


}
