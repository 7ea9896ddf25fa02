/*
 * Shows one shop's fund summary and a paged list of fund-detail rows, with a shop switcher and two
 * explanation popups. initComponent injects the presenter and reads the image, shopName and id
 * extras. onViewCreated fills the header, attaches the adapter to the list field and asks the
 * presenter for the summary and the first page; the pull gestures wired in refresh repeat those
 * requests. Results come back through getShopMoney, getShopMoneyList (replaces rows) and
 * getShopMoneyListFalse (appends rows). shopId is the shared state every request uses, and it
 * changes when another shop is picked in the popup.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.CapitalDetailedAdapter;
import com.example.sjscshd.adapter.CapitalDetailedShopAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.model.ShopMoney;
import com.example.sjscshd.model.ShopMoneyList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 资金明细
 * */
public class CapitalDetailedActivity extends RxAppCompatActivityView<CapitalDetailedPresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.accounted_money)
    TextView accounted_money;//已分摊 - 待确认收货
    @BindView(R.id.settlement_money)
    TextView settlement_money;//结算金额 -待支付
    @BindView(R.id.total_money)
    TextView total_money;//应结算
    @BindView(R.id.arrival_money)
    TextView arrival_money;//已结算 -已支付
    @BindView(R.id.refund_money)
    TextView refund_money;//售后退款 - 仅售后扣款
    @BindView(R.id.abnormal_money)
    TextView abnormal_money;//异常扣款
    @BindView(R.id.late_money)
    TextView late_money;//迟到扣款
    @BindView(R.id.cumulative_money)
    TextView cumulative_money;//累计扣款
    @BindView(R.id.other_deductions)
    TextView other_deductions;//其他
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.shopname_click)
    LinearLayout shopname_click;
    /**
     * Footer view, inflated once by getfooterView and then reused, so the list never gets a second
     * footer.
     */
    private View foot;
    private PopupWindow backPopwindow;
    private PopupWindow shopListPopwindow;
    /**
     * Rows shown by the adapter; onItemClick indexes into it by position, so it must hold the same
     * rows the adapter shows.
     */
    private List<ShopMoneyList> list = new ArrayList<>();
    private CapitalDetailedAdapter adapter;
    private CapitalDetailedShopAdapter adapterShop;
    /**
     * shopId starts from the "id" extra, is sent with every presenter request, and is replaced on
     * a shop switch.
     */
    private String shopName, shopId;
    private String image;
    /**
     * Text view inside foot; it stays null until getfooterView first inflates the footer.
     */
    TextView textView;

    @Override
    protected void initComponent() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // onViewCreated reads these three values to build the header and its first requests.
        image = getIntent().getStringExtra("image");//头部图片
        shopName = getIntent().getStringExtra("shopName");//店铺名
        shopId = getIntent().getStringExtra("id");//店铺id
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        // The image URL is Util.imageAdd followed by the image extra; the shop name goes through
        // stringSubPoint with 5.
        ImageLoader.load(Util.imageAdd + image, shop_img);//头部图片
        shopname.setText(StringUtils.stringSubPoint(shopName, 5));//店铺名
        adapter = new CapitalDetailedAdapter(CapitalDetailedActivity.this, list);//资金明细
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // Summary and detail rows are two separate requests; true here matches the pull-to-refresh
        // path, and false is passed only by load-more.
        mPresenter.getShopMoney(shopId);//账户明细
        mPresenter.getShopMoneyList(true, shopId);//资金明细
        // refresh only sets up the pull listeners and footer; it sends no request itself.
        refresh();
    }

    //刷新加载
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        // Pull-to-refresh requests the summary and the first page again and closes the spinner after 1 s.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The spinner closes on a fixed 1000 ms timer, whether or not the reload has
                // answered; the null check covers springView having been cleared by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000); //延时1s结束刷新
                mPresenter.getShopMoney(shopId);//账户明细
                mPresenter.getShopMoneyList(true, shopId);//资金明细
            }

            @Override
            public void onLoadmore() {
                // Same 1 s timer as refresh, except that a null springView is first looked up
                // again by id.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView == null) {
                            springView = (SpringView) findViewById(R.id.springView);
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000); //延时1s结束刷新
                // Only the detail list is paged, so load-more does not refresh the summary.
                mPresenter.getShopMoneyList(false, shopId);//加载更多资金明细
            }
        });

        springView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.back)
    void backClick() {//返回按钮
        this.finish();
    }

    @OnClick(R.id.accounted_image)
    void accountedClick() {//已分摊 - 待确认收货
        // Both info icons reuse createStockPopwindow and differ only in the explanation text.
        createStockPopwindow("平台分拣后，客户未确认收货的订单金额");
    }

    @OnClick(R.id.settlement_image)
    void settlementClick() {//结算金额 -待支付
        createStockPopwindow("财务未确认订单金额");
    }

    @OnClick(R.id.shopname_click)
    void shopnameClick() {//店铺切换
        // The answer arrives in getShopList, which opens the popup only for a non-empty list.
        mPresenter.getShopList();
    }

    //切换店铺
    public void getShopList(List<ShopListModel> shopListModels) {
        // A null or empty shop list opens nothing and shows no message.
        if (!ArrayUtils.isEmpty(shopListModels)) {
            shopListPopwindow(shopListModels);
        }
    }

    //账户明细
    public void getShopMoney(ShopMoney shopMoney) {
        // Most amounts are shown raw via String.valueOf; allWait() and cumulative() go to setText
        // without conversion.
        accounted_money.setText((String.valueOf(shopMoney.waitConfirmFee)));//已分摊 - 待确认收货
        settlement_money.setText(String.valueOf(shopMoney.waitPayFee));//结算金额 -待支付
        total_money.setText(shopMoney.allWait());//应结算
        arrival_money.setText(String.valueOf(shopMoney.payedFee));//已结算 -已支付
        refund_money.setText(String.valueOf(shopMoney.serviceed()));//售后退款 - 仅售后扣款
        abnormal_money.setText(String.valueOf(shopMoney.exceptionFine()));//异常扣款
        late_money.setText(String.valueOf(shopMoney.lateFineFine()));//迟到扣款
        cumulative_money.setText(shopMoney.cumulative());//累计扣款
        other_deductions.setText(String.valueOf(shopMoney.fineFine()));//其他
    }

    //刷新 加载明细
    public void getShopMoneyList(List<ShopMoneyList> shopMoneyLists) {
        // The incoming list becomes the backing list itself, so later load-more pages are appended
        // to this same object.
        list = shopMoneyLists;
        if (!ArrayUtils.isEmpty(list)) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            // Fewer rows than Util.pageSize means no further page: with a page size of 10, 7 rows
            // show the end-reached text and 10 rows invite pulling up for more.
            if (shopMoneyLists.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  -- ");
            }
        } else {
            // On null or empty input a fresh empty list is used, so onItemClick and later appends
            // never meet a null list.
            list = new ArrayList<>();
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            getfooterView("--  暂无数据  --");
        }
    }

    //加载更多明细
    public void getShopMoneyListFalse(List<ShopMoneyList> shopMoneyLists) {
        // An empty or null page changes nothing, and the footer keeps its previous text.
        if (!ArrayUtils.isEmpty(shopMoneyLists)) {
            for (ShopMoneyList shopMoneyList : shopMoneyLists) {
                list.add(shopMoneyList);
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            // Judged on the size of this page, not the total: appending 10 rows with a page size
            // of 10 keeps the load-more text.
            if (shopMoneyLists.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  -- ");
            }
        }
    }

    //登录失效提示
    public void bindLoginLose(String s) {
        Toaster.show(s);
    }

    //账户解释dialog
    public void createStockPopwindow(String title) {
        // Each call builds a new full-screen focusable popup and replaces backPopwindow, so the
        // confirm button always dismisses the newest one.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_distribution_change, null);
        view.measure(0, 0);
        backPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backPopwindow.setFocusable(true);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        // The shared dialog layout is cut down to one message and one button: the first text and
        // the left button are hidden.
        text.setVisibility(View.GONE);
        text1.setText(title);
        Button btnBack = (Button) view.findViewById(R.id.leftButton);
        Button btnBackChange = (Button) view.findViewById(R.id.rightButton);
        btnBack.setVisibility(View.GONE);
        btnBackChange.setText("确认");
        btnBackChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPopwindow.dismiss();
            }
        });
        // The popup is centred over the root view found by the capital_detailed id.
        backPopwindow.showAtLocation((View) findViewById(R.id.capital_detailed), Gravity.CENTER, 0, 0);
    }

    //切换店铺dialog
    public void shopListPopwindow(final List<ShopListModel> shopListModels) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_shoplist, null);
        view.measure(0, 0);
        // Fixed width of 450 pixels, height wrapping the shop list.
        shopListPopwindow = new PopupWindow(view, 450, WindowManager.LayoutParams.WRAP_CONTENT);
        shopListPopwindow.setFocusable(true);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        // The adapter gets the current shopId along with the shops.
        adapterShop = new CapitalDetailedShopAdapter(CapitalDetailedActivity.this, shopListModels, shopId);
        listView.setAdapter(adapterShop);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the shop already shown does nothing and leaves the popup open; any other
                // shop updates the header, shopId, both requests and the stored preference, then
                // dismisses.
                if (!shopId.equals(shopListModels.get(position).shopId)) {
                    ImageLoader.load(Util.imageAdd + shopListModels.get(position).shopImg, shop_img);
                    shopname.setText(StringUtils.stringSubPoint(shopListModels.get(position).shopName, 5));
                    shopId = shopListModels.get(position).shopId;
                    mPresenter.getShopMoney(shopId);
                    mPresenter.getShopMoneyList(true, shopId);
                    // Saved under the "shopId" key so the chosen shop is kept beyond this screen.
                    SharedPreferencesUtil.getInstance(CapitalDetailedActivity.this).putSP("shopId", shopId);
                    shopListPopwindow.dismiss();
                }
            }
        });
        shopListPopwindow.showAsDropDown(shopname);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes list directly, and that row is passed on to the daily detail
        // screen.
        DayCapitalDetailedActivity.start(CapitalDetailedActivity.this, list.get(position));
    }

    //自定义footerView
    public void getfooterView(String s) {
        // The footer is inflated and added once; later calls only change its text, and
        // isSelectable false keeps it out of item clicks.
        if (foot == null) {
            //填充foot
            foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = (TextView) foot.findViewById(R.id.text);
            listview.addFooterView(foot, null, false);
        }
        //footerView的文字
        textView.setText(s);
    }

    @Override
    @NonNull
    @NotNull
    protected int getLayoutResId() {
        // Layout that holds every view bound above, including the capital_detailed root used as
        // the popup anchor.
        return R.layout.activity_capital_detailed;
    }
}
