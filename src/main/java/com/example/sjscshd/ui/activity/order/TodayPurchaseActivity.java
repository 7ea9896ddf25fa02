/*
 * Shows today's purchase work as nested groups (top entries, child groups, products) and lets the
 * user mark each product bought by sliding its seek bar; it also offers export, sharing and
 * Bluetooth printing of the result. The tab index showType picks which subset mPresenter fetches.
 * The returned list is reordered by pailie so that groups holding unbought products come first,
 * then rendered into lin by todayPurchase. Sliding a product to the end asks mPresenter to finish
 * it; todayPurchaseFinish then re-renders, refreshes the counts and, once no product has hasPreBuy
 * "0", offers the distribution screen. Images to print arrive as a HistoriOrderEvent; the printer
 * is reached through a saved address, or the user is first sent to a device picker whose result is
 * saved on return.
 */
package com.example.sjscshd.ui.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.httpcircles.LoadingDialog;
import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.model.PurchaseStatistics;
import com.example.sjscshd.model.TodayPurchase;
import com.example.sjscshd.model.TodayPurchaseChildrenList;
import com.example.sjscshd.model.TodayPurchaseProductList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ExcelUtil;
import com.example.sjscshd.utils.FileUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;
import com.example.sjscshd.utils.springview.DefaultHeader;
import com.example.sjscshd.utils.springview.SpringView;
import com.evbelor.lib.mt800.HPRTPrinterHelper;
import com.evbelor.lib.mt800.exception.CustomerCodeException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayPurchaseActivity extends RxAppCompatActivityView<TodayPurchasePresenter> {
    @BindView(R.id.all_text)
    TextView all_text;

    @BindView(R.id.not_purchased_text)
    TextView not_purchased_text;
    @BindView(R.id.purchased_text)
    TextView purchased_text;
    @BindView(R.id.leaving_message_text)
    TextView leaving_message_text;

    @BindView(R.id.all_view)
    View all_view;

    @BindView(R.id.not_purchased_text_num)
    TextView not_purchased_text_num;
    @BindView(R.id.purchased_text_num)
    TextView purchased_text_num;
    @BindView(R.id.all_text_num)
    TextView all_text_num;
    @BindView(R.id.leaving_message_text_num)
    TextView leaving_message_text_num;

    @BindView(R.id.purchased_view)
    View purchased_view;

    @BindView(R.id.not_purchased_view)
    View not_purchased_view;

    @BindView(R.id.leaving_message_view)
    View leaving_message_view;

    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Tab index, sent unchanged to every todayPurchase request; each tab click writes it only when
     * it differs, so tapping the active tab does not reload.
     */
    private int showType = 0;//0  全部
                             //1 未预采购
                             //2 已采购
                             //3 留言
    private List<TodayPurchase> list;
    /**
     * Each popup field is built lazily on first show and then reused, so its buttons and texts are
     * set up only once.
     */
    private PopupWindow backPop;
    /**
     * The listeners are built during field initialization; they read the popup fields only when
     * clicked, so the popups may still be null at this point.
     */
    private SeekBar.OnSeekBarChangeListener addSeekListener = createAddSeekClickListener();
    private View.OnClickListener addBackPopListener = createBackPopClickListener();
    private View.OnClickListener addPrintingPopListener = createPrintingPopClickListener();
    private PopupWindow printing;
    /**
     * 当前商品是否已采购
     */
    private boolean kind = false;
    /**
     * The tab that is highlighted right now; change() greys these out before it highlights the new
     * tab and stores the new one here.
     */
    TextView textView;
    TextView textView_num;
    View view;
    private PopupWindow printingFinish;
    /**
     * One shared printer helper for the whole screen; it is connected from onEvent and
     * disconnected in onDestroy.
     */
    private HPRTPrinterHelper hprtPrinterHelper = HPRTPrinterHelper.getInstance();
    /**
     * Image paths from the latest print event; they are relative to FileUtils.SDPATH, as
     * printThree prefixes them.
     */
    private List<String> lisPath;
    /**
     * 拖动进度
     */
    private int gress;
    /**
     * Created while the activity is constructed on the main thread, so its posts (the re-render
     * and the printer connect result) run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_today_purchase;
    }


    @Override
    protected void initComponent() {
        // Injection has to run before anything uses mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // The starting highlight is the "all" tab, which matches the initial showType of 0.
        textView = all_text;
        view = all_view;
        textView_num=all_text_num;

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        // Shown and dismissed by printThree around the image printing loop.
        loadingDialog=new LoadingDialog(this);
        // Only the pull gestures are wired here; the data load itself happens in onResume, which
        // also covers the first display.
        refresh();
    }

    public LoadingDialog loadingDialog;
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed after a fixed 1 s whatever the request does; the
                // null check covers a view that is gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                // The reload is issued right away, in parallel with the delayed close of the
                // indicator.
                mPresenter.todayPurchase(showType);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView==null){

                            // Load-more fetches no data; it only closes the indicator after 1 s,
                            // and it looks the view up again if the field is null.
                            springView = findViewById(R.id.springView);
                            }

                            if (springView!=null){
                                springView.onFinishFreshAndLoad();
                            }

                    }
                }, 1000);
            }
        });
        springView.setHeader(new DefaultHeader(this));
    }

    @OnClick({R.id.back})
    void backClick() {
        //判断是否有未采购得商品
        if (!ArrayUtils.isEmpty(list)) {
            for (TodayPurchase todayPurchase : list) {
                if (!ArrayUtils.isEmpty(todayPurchase.childrenList)) {
                    for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                        if (!ArrayUtils.isEmpty(todayPurchaseChildrenList.productList)) {
                            for (TodayPurchaseProductList todayPurchaseProductList : todayPurchaseChildrenList.productList) {
                                if (todayPurchaseProductList.hasPreBuy.equals("0")) {
                                    createBackPopwindow();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        finish();
    }
   /**
    * Stable partition on two levels. Within each top entry, child groups that hold a product with
    * hasPreBuy "0" (threeClick true) move to the front; then top entries holding such a group
    * (twoClick true) move to the front, each keeping its original order. Example: children A (all
    * bought), B (one "0"), C (all bought) become B, A, C, and their parent gets twoClick true. It
    * returns a new outer list but replaces childrenList on the same objects it was given.
    */
   public List<TodayPurchase> pailie(List<TodayPurchase> list) {
        //一级
        for (TodayPurchase todayPurchase : list) {
            //二级
            if (!ArrayUtils.isEmpty(todayPurchase.childrenList)) {
                //三级
                for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                    // A group with a null or empty productList keeps whatever threeClick it
                    // already had.
                    if (!ArrayUtils.isEmpty(todayPurchaseChildrenList.productList)) {
                        //四级
                        for (TodayPurchaseProductList todayPurchaseProductList : todayPurchaseChildrenList.productList) {
                            //判断四级商品预采购是否为已采购或未采购
                            if (todayPurchaseProductList.hasPreBuy.equals("0")) {
                                //有未采购商品，则三级置true
                                todayPurchaseChildrenList.threeClick = true;
                                // The scan stops at the first unbought product; when none is
                                // found, the last product visited leaves threeClick false.
                                break;
                            } else {
                                todayPurchaseChildrenList.threeClick = false;
                            }
                        }
                    }

                }
                //循环三级状态完成后在进行商品排序
                List<TodayPurchaseChildrenList> list2 = new ArrayList<>();
                //按顺序添加 未采购三级
                for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                    // Two passes, first the unbought groups and then the rest, keep the relative
                    // order inside each part.
                    if (todayPurchaseChildrenList.threeClick) {
                        list2.add(todayPurchaseChildrenList);
                    }
                }
                //按顺序添加 已采购三级
                for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                    if (!todayPurchaseChildrenList.threeClick) {
                        list2.add(todayPurchaseChildrenList);
                    }
                }
                // Written back onto the model, so later readers of childrenList see the sorted
                // order.
                todayPurchase.childrenList = list2;
            }


        }
        //根据三级状态判断二级属于哪一类
        for (TodayPurchase todayPurchase : list) {
            //二级
            if (!ArrayUtils.isEmpty(todayPurchase.childrenList)) {
                //三级
                for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                    // The same any-match rule applied one level up; an entry with no children
                    // keeps its previous twoClick.
                    if (todayPurchaseChildrenList.threeClick) {
                        todayPurchase.twoClick = true;
                        break;
                    } else {
                        todayPurchase.twoClick = false;
                    }
                }
            }

        }
        // Built with the same two-pass partition as the child groups.
        List<TodayPurchase> list1 = new ArrayList<>();


        //按顺序添加二级
        for (TodayPurchase todayPurchase : list) {
            if (todayPurchase.twoClick) {
                list1.add(todayPurchase);
            }
        }

        //按顺序添加二级
        for (TodayPurchase todayPurchase : list) {
            if (!todayPurchase.twoClick) {
                list1.add(todayPurchase);

            }
        }
        return list1;

    }

    @OnClick(R.id.subtotal)
    void summaryClick() {
        print();

    }

    @OnClick(R.id.all)
    void allClick() {
        // Each tab handler follows the same order: store the new index, move the highlight, then
        // request data for that tab.
        if (showType != 0) {
            showType = 0;
            change(all_text, all_view,all_text_num);
            mPresenter.todayPurchase(showType);
        }
    }

    @OnClick(R.id.not_purchased)
    void notPurchasedClick() {
        if (showType != 1) {
            showType = 1;
            change(not_purchased_text, not_purchased_view,not_purchased_text_num);
            mPresenter.todayPurchase(showType);
        }
    }

    @OnClick(R.id.purchased)
    void purchasedClick() {
        if (showType != 2) {
            showType = 2;
            change(purchased_text, purchased_view,purchased_text_num);
            mPresenter.todayPurchase(showType);
        }
    }

    @OnClick(R.id.leaving_message)
    void leavingMessageClick() {
        if (showType != 3) {
            showType = 3;
            change(leaving_message_text, leaving_message_view,leaving_message_text_num);
            mPresenter.todayPurchase(showType);
        }


    }

    /**
     * 改变顶部样式
     */
    public void change(TextView textView, View view, TextView textView_num){
        // Undoes the previous tab's colours and underline before it styles the new tab; the this.*
        // fields must already hold a tab, as initComponent arranges.
        this.textView.setTextColor(getResources().getColor(R.color.home_business_true));
        this.view.setVisibility(View.INVISIBLE);
        this.textView_num.setTextColor(getResources().getColor(R.color.home_business_true));
        textView.setTextColor(getResources().getColor(R.color.register2));
        textView_num.setTextColor(getResources().getColor(R.color.register2));
        view.setVisibility(View.VISIBLE);
        this.textView = textView;
        this.view = view;
        this.textView_num=textView_num;
    }

    public void bindLoginLose(String text) {
        Toaster.show(text);
    }

    public void todayPurchaseFinish(String text) {
        // The posted re-render runs later on the main looper, after this method returns, and it
        // draws the current list again, with its isClick fold states, through pailie.
        handler.post(myRunnale);
        //请求顶部备货得数量
        mPresenter.todayPurchaseStatistics();
        // purchaseFinish is true while an unbought product remains, so the completion popup
        // appears only once every product is bought.
        if (!purchaseFinish()) {

            createPrintingPopwindowFinish();

        }

    }
    public void getTtodayPurchaseStatistics(PurchaseStatistics purchaseStatistics) {
        if (purchaseStatistics != null) {
            if (!TextUtils.isEmpty(purchaseStatistics.allCount)) {
                all_text_num.setText(purchaseStatistics.allCount);
            }
            // Only the not-purchased count falls back to "0" when empty; the other counters keep
            // their previous text.
            if (!TextUtils.isEmpty(purchaseStatistics.toPreBuyCount)) {
                not_purchased_text_num.setText(purchaseStatistics.toPreBuyCount);
            }else {
                not_purchased_text_num.setText("0");
            }

            if (!TextUtils.isEmpty(purchaseStatistics.preBoughtCount)) {
                purchased_text_num.setText(purchaseStatistics.preBoughtCount);
            }
            if (!TextUtils.isEmpty(purchaseStatistics.hasCommentCount)) {
                leaving_message_text_num.setText(purchaseStatistics.hasCommentCount);
            }
        }


    }
    //导出
    public void getPurchasePrint1(List<PurchasePrntModel> purchasePrntModels) {
        // Export type 1 is the print path and type 2 the share path, matching the choice made in
        // the printing popup.
        if (!ArrayUtils.isEmpty(purchasePrntModels)) {
            exportExcel(purchasePrntModels, 1);
        }else {
            Toaster.show("今日没有采购完成的单子，无法打印");

        }
    }
    //导出
    public void getPurchasePrint2(List<PurchasePrntModel> purchasePrntModels) {
        if (!ArrayUtils.isEmpty(purchasePrntModels)) {
            exportExcel(purchasePrntModels, 2);
        }else {
            Toaster.show("今日没有采购完成的单子，无法分享");

        }
    }

    public void todayPurchase(List<TodayPurchase> list) {
        // A non-empty list replaces the whole view tree; this.list keeps the sorted copy that the
        // back check and the finish check read.
        if (!ArrayUtils.isEmpty(list)) {
            this.list = pailie(list);
            //每次请求数据的时候将布局清空
            lin.removeAllViews();
            for (TodayPurchase todayPurchase : this.list) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_one_today_purchase, null);
                TextView one_catalogue_name = inflate.findViewById(R.id.one_catalogue_name);
                TextView one_finish = inflate.findViewById(R.id.one_finish);
                ImageView iamge = inflate.findViewById(R.id.one_catalogue_image);
                // The icon URL is Util.imageAdd followed by the relative path from the model.
                ImageLoader.load(Util.imageAdd + todayPurchase.classifyIcon, iamge);
                one_catalogue_name.setText(todayPurchase.classifyName);
                // The "finished" label shows only for entries without unbought products, and the
                // same rule applies per child group below.
                if (todayPurchase.twoClick) {
                    one_finish.setVisibility(View.GONE);
                } else {
                    one_finish.setVisibility(View.VISIBLE);
                }
                LinearLayout one_catalogue = inflate.findViewById(R.id.one_catalogue);
                //二级
                if (!ArrayUtils.isEmpty(todayPurchase.childrenList)) {
                    for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                        View inflate2 = LayoutInflater.from(this).inflate(R.layout.item_two_today_purchase, null);
                        TextView two_catalogue_name = inflate2.findViewById(R.id.two_catalogue_name);
                        TextView two_finish = inflate2.findViewById(R.id.two_finish);
                        TextView two_catalogue_leaving = inflate2.findViewById(R.id.two_catalogue_leaving);
                        ImageView arrow_lower = inflate2.findViewById(R.id.arrow_lower);
                        RelativeLayout two_rel_fold = inflate2.findViewById(R.id.two_rel_fold);
                        if (todayPurchaseChildrenList.threeClick) {
                            two_finish.setVisibility(View.GONE);
                        } else {
                            two_finish.setVisibility(View.VISIBLE);


                        }
                        if (todayPurchaseChildrenList.hasRemark) {
                            two_catalogue_leaving.setVisibility(View.VISIBLE);
                        } else {
                            two_catalogue_leaving.setVisibility(View.GONE);
                        }
                        LinearLayout two_catalogue = inflate2.findViewById(R.id.two_catalogue);
                        // isClick true means collapsed: the products are hidden and the right
                        // arrow is shown, so a rebuilt view keeps the fold the user left.
                        if (todayPurchaseChildrenList.isClick) {
                            two_catalogue.setVisibility(View.GONE);
                            arrow_lower.setBackground(getResources().getDrawable(R.mipmap.arrow_right));
                        } else {
                            two_catalogue.setVisibility(View.VISIBLE);
                            arrow_lower.setBackground(getResources().getDrawable(R.mipmap.arrow_lower));
                        }
                        two_catalogue_name.setText(todayPurchaseChildrenList.classifyName);
                        //折叠效果
                        two_rel_fold.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断三级布局是否隐藏
                                if (two_catalogue.getVisibility() == View.VISIBLE) {
                                    two_catalogue.setVisibility(View.GONE);
                                    // Saving the fold state on the model lets todayPurchase
                                    // restore it on the next re-render.
                                    todayPurchaseChildrenList.isClick = true;
                                    arrow_lower.setBackground(getResources().getDrawable(R.mipmap.arrow_right));
                                } else {
                                    two_catalogue.setVisibility(View.VISIBLE);
                                    todayPurchaseChildrenList.isClick = false;
                                    arrow_lower.setBackground(getResources().getDrawable(R.mipmap.arrow_lower));
                                }
                            }
                        });

                        //三级列表
                        if (!ArrayUtils.isEmpty(todayPurchaseChildrenList.productList)) {
                            // Products are shown unbought first, then the rest, without changing
                            // the model's own productList order.
                            List<TodayPurchaseProductList> list1=new ArrayList<>();
                            //添加未采购四级
                            for (TodayPurchaseProductList todayPurchaseProductList : todayPurchaseChildrenList.productList) {
                                if (todayPurchaseProductList.hasPreBuy.equals("0")) {
                                    list1.add(todayPurchaseProductList);
                                }
                            }
                            //添加已采购四级
                            for (TodayPurchaseProductList todayPurchaseProductList : todayPurchaseChildrenList.productList) {
                                if (!todayPurchaseProductList.hasPreBuy.equals("0")) {
                                    list1.add(todayPurchaseProductList);
                                }
                            }

                            for (TodayPurchaseProductList todayPurchaseProductList : list1) {
                                //四级列表
                                View inflate3 = LayoutInflater.from(this).inflate(R.layout.item_three_today_purchase, null);
                                ImageView image = inflate3.findViewById(R.id.image);
                                TextView shopname = inflate3.findViewById(R.id.shopname);
                                TextView leaving_message = inflate3.findViewById(R.id.leaving_message);
                                LinearLayout threeClick = inflate3.findViewById(R.id.threeClick);
                                RelativeLayout rel_look = inflate3.findViewById(R.id.rel_look);
                                TextView price = inflate3.findViewById(R.id.price);
                                TextView price_num = inflate3.findViewById(R.id.price_num);
                                TextView shop_num = inflate3.findViewById(R.id.shop_num);
                                TextView allmoney = inflate3.findViewById(R.id.allmoney);
                                TextView allnum = inflate3.findViewById(R.id.allnum);
                                SeekBar seekBar = inflate3.findViewById(R.id.seek);
                                // The progress is set before the listener is attached below, so
                                // this initial value does not pass through the shared seek
                                // listener.
                                if (todayPurchaseProductList.hasPreBuy.equals("0")) {
                                    seekBar.setProgress(0);
                                } else {
                                    seekBar.setProgress(100);
                                }

                                rel_look.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TodayPurchaseActivity.this, TodayPurchaseMessageActivity.class);
                                        intent.putExtra("productId", todayPurchaseProductList.productId);
                                        intent.putExtra("subject", todayPurchaseProductList.subject);//名称
                                        // Request code 9 belongs to the message screen;
                                        // onActivityResult reloads on result code 9.
                                        startActivityForResult(intent, 9);
                                    }
                                });
                                // The shared seek listener has no captured variables; it finds the
                                // group and product of each bar through these tags.
                                seekBar.setTag(R.id.todayPurchaseChiList, todayPurchaseChildrenList);
                                seekBar.setTag(R.id.productList, todayPurchaseProductList);
                                seekBar.setOnSeekBarChangeListener(addSeekListener);
                                ImageLoader.load(Util.imageAdd + todayPurchaseProductList.productImg, image);
                                //商品名称
                                shopname.setText(todayPurchaseProductList.subject);
                                if (todayPurchaseProductList.hasRemark) {
                                    leaving_message.setVisibility(View.VISIBLE);
                                } else {
                                    leaving_message.setVisibility(View.GONE);
                                }
                                price.setText(String.format("%s%s/份", todayPurchaseProductList.productQuantity, todayPurchaseProductList.productUnitName));
                                price_num.setText(String.format("￥%s/%s", todayPurchaseProductList.productUnitPrice, todayPurchaseProductList.productUnitName));
                                shop_num.setText(String.format("%s", todayPurchaseProductList.buyNumber));
                                allmoney.setText(String.format("%s", todayPurchaseProductList.totalFee));
                                // Total amount = quantity per portion × portions, both parsed as
                                // doubles, so both strings must be numeric or parseDouble throws;
                                // for example "0.5" and "3" give 1.5 before formatting, followed
                                // by the unit name.
                                allnum.setText(String.format("%s%s", StringUtils.subZeroAndDot(StringUtils.formatPrice(Double.parseDouble(todayPurchaseProductList.productQuantity) * Double.parseDouble(todayPurchaseProductList.buyNumber))), todayPurchaseProductList.productUnitName));
                                two_catalogue.addView(inflate3);
                            }
                        }
                        one_catalogue.addView(inflate2);
                    }
                }
                lin.addView(inflate);
            }

        } else {
            // An empty or null result shows a single no-order placeholder instead of rows.
            lin.removeAllViews();
            View noOrder = LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
            lin.addView(noOrder);
        }
    }

    /**
     * 创建弹框
     */
    public void createBackPopwindow() {
        if (backPop == null) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_today_purchase, null);
            view1.measure(0, 0);
            backPop = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Button dialog_true = view1.findViewById(R.id.dialog_true);
            Button dialog_false = view1.findViewById(R.id.dialog_false);
            TextView text1 = view1.findViewById(R.id.text1);
            TextView text4 = view1.findViewById(R.id.text4);
            text1.setText("采购单未完成，是否确认退出");
            text4.setVisibility(View.GONE);
            dialog_true.setOnClickListener(addBackPopListener);
            dialog_false.setOnClickListener(addBackPopListener);
        }
        // Shown full-screen and centred on the root view R.id.today_purchase, as are the other
        // popups.
        backPop.showAtLocation((View) findViewById(R.id.today_purchase), Gravity.CENTER, 0, 0);
    }


    /**
     * 创建弹框
     */
    public void createPrintingPopwindow() {
        if (printing == null) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_today_purchase, null);
            view1.measure(0, 0);
            printing = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the printing popup is focusable, so it takes key and touch focus while it is
            // open.
            printing.setFocusable(true);
            Button dialog_true = view1.findViewById(R.id.dialog_true);
            Button dialog_false = view1.findViewById(R.id.dialog_false);
            ImageView delete = view1.findViewById(R.id.delete);
            delete.setVisibility(View.VISIBLE);

            TextView text1 = view1.findViewById(R.id.text1);
            TextView text4 = view1.findViewById(R.id.text4);
            text1.setText("直接打印采购单表格？或分享至第三方平台？");
            text4.setVisibility(View.GONE);
            dialog_true.setText("打印");
            dialog_false.setText("分享");
            dialog_true.setOnClickListener(addPrintingPopListener);
            dialog_false.setOnClickListener(addPrintingPopListener);
            delete.setOnClickListener(addPrintingPopListener);

        }
        printing.showAtLocation((View) findViewById(R.id.today_purchase), Gravity.CENTER, 0, 0);
    }

    public void createPrintingPopwindowFinish() {
        // The confirm button goes straight on to the distribution screen; cancel only closes the
        // popup.
        if (printingFinish == null) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_today_purchase, null);
            view1.measure(0, 0);
            printingFinish = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Button dialog_true = view1.findViewById(R.id.dialog_true);
            Button dialog_false = view1.findViewById(R.id.dialog_false);
            TextView text1 = view1.findViewById(R.id.text1);
            TextView text4 = view1.findViewById(R.id.text4);
            text1.setText("已完成全部订单采购，可进入[今日配货单]，查看详细配货单。");
            text4.setVisibility(View.GONE);
            dialog_true.setText("确认");
            dialog_false.setText("取消");
            dialog_true.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    printingFinish.dismiss();
                    jump();
                }
            });
            dialog_false.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    printingFinish.dismiss();
                }
            });

        }
        printingFinish.showAtLocation((View) findViewById(R.id.today_purchase), Gravity.CENTER, 0, 0);
    }

    public void jump() {
        //0今日配货单
        NewDistributionOrdersActivity.start(this, 0);
        // The screen closes after it starts the distribution screen, so back does not return here.
        finish();
    }
    //创建回退弹窗监听

    private View.OnClickListener createBackPopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One listener serves both buttons, told apart by view id: confirm closes the
                // screen, cancel only dismisses.
                switch (v.getId()) {
                    case R.id.dialog_true:
                        backPop.dismiss();
                        finish();
                        break;
                    case R.id.dialog_false:
                        backPop.dismiss();
                        break;
                }
            }
        };
    }

    //打印弹窗监听
    private View.OnClickListener createPrintingPopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_true:
                        printing.dismiss();
                        // Both choices go through mPresenter.purchasePrint with 1 for print and 2
                        // for share; the delete icon just closes.
                        mPresenter.purchasePrint(1);
                        break;
                    case R.id.dialog_false:
                        printing.dismiss();
                        mPresenter.purchasePrint(2);
                        break;
                    case R.id.delete:
                        printing.dismiss();

                        break;
                }
            }
        };
    }

    //是否有未备货商品
    public boolean purchaseFinish() {
        // Returns true when any product still has hasPreBuy "0", and false for a null or empty
        // list or when everything is bought.
        if (!ArrayUtils.isEmpty(list)) {
            for (TodayPurchase todayPurchase : list) {
                if (!ArrayUtils.isEmpty(todayPurchase.childrenList)) {
                    for (TodayPurchaseChildrenList todayPurchaseChildrenList : todayPurchase.childrenList) {
                        if (!ArrayUtils.isEmpty(todayPurchaseChildrenList.productList)) {
                            for (TodayPurchaseProductList todayPurchaseProductList : todayPurchaseChildrenList.productList) {
                                if (todayPurchaseProductList.hasPreBuy.equals("0")) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    //导出
    public void exportExcel(List<PurchasePrntModel> purchasePrntModels, int type) {
        // The column headers passed to initExcel; the rows come from writeObjListToExcel using the
        // same model list.
        String[] strings = {"序号", "商品名称", "单价", "销售总重量", "每份重量（份）", "销售总量（份）"};
        File file = new File(ExcelUtil.getSDPath() + "/sjscsfd");
        ExcelUtil.makeDir(file);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sf.format(new Date());
        // The file name depends only on the current day, in the default time zone, so every export
        // on the same day targets the same path.
        String fileName = file.toString() + "/采购单-" + date;
        ExcelUtil.initExcel(fileName, strings);//(文件路径 + excel文件名， 表头)
        ExcelUtil.writeObjListToExcel(purchasePrntModels, fileName, this, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by the result code that the returning screen sets, not by the
        // request code.
        switch (resultCode) {
            case 0:
                if (data != null) {
                    // Result code 0 with data carries a picked printer address; it is saved under
                    // "PurchasePrintSite" for onEvent and then printing is requested again.
                    SharedPreferencesUtil.getInstance(this).putSP(
                            "PurchasePrintSite",
                            data.getStringExtra("SelectedBDAddress")
                    );
                    mPresenter.purchasePrint(1);
                }
                break;
            case 9:
                // The message screen may have changed the product, so both the list and the tab
                // counts are reloaded.
                mPresenter.todayPurchase(showType);
                mPresenter.todayPurchaseStatistics();
                break;
        }
    }

//===================================打印机=======================================

    /**
     * 打印
     */
    public void print() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Storage and location permissions must all be granted before the print/share choice
        // appears; RxPermissions emits true only when every one is granted.
        rxPermission
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            createPrintingPopwindow();
                        } else {

                            //权限拒绝
                            try {
                                // On refusal the app's system details screen opens so the user can
                                // grant the permissions by hand.
                                Uri packageUri = Uri.parse("package:com.example.sjscshd");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show("跳转失败!");
                            }
                            Toaster.show("请打开权限");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toaster.show(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 连接打印机
     */
    public void printPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Same as print but also asks for the Bluetooth permissions that the device picker needs.
        rxPermission
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Request code 0 opens the printer picker; its address comes back
                            // through onActivityResult with result code 0.
                            Intent intent = new Intent(TodayPurchaseActivity.this, BTActivity.class);
                            intent.putExtra("TAG", 0);
                            intent.putExtra("kind", 1);
                            startActivityForResult(intent, 0);
                        } else {
                            //权限拒绝
                            try {
                                Uri packageUri = Uri.parse("package:com.example.sjscshd");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show("跳转失败!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toaster.show(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Runs on the main thread; the connect to a saved printer address runs on its own thread. The
     * event carries image paths to print. A saved printer address is tried first. If the
     * connection fails or no address is saved, the user goes to the device picker instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoriOrderEvent event) {
        // With a null or empty path list the event is ignored.
        lisPath = event.list;
        if (!ArrayUtils.isEmpty(lisPath)) {
            String site = SharedPreferencesUtil.getInstance(this).getSP("PurchasePrintSite");
            if (!TextUtils.isEmpty(site)) {
                // The path list is captured here, so a later event replacing lisPath does not
                // change what this connection prints.
                final List<String> paths = lisPath;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Connecting runs on the worker thread, and the outcome is handed back
                            // to the main thread through handler.
                            boolean b = hprtPrinterHelper.connect(site);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A screen closed meanwhile prints nothing and keeps no connection.
                                    if (isFinishing()) {
                                        hprtPrinterHelper.disconnect();
                                        return;
                                    }
                                    try {
                                        if (b) {
                                            // The printer is configured before the images are
                                            // sent; a failed connect sends the user to pick a
                                            // printer instead.
                                            hprtPrint();
                                            printThree(paths);
                                        } else {
                                            printPermissions();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception | CustomerCodeException e) {
                            // An exception thrown while connecting skips the posted block, so
                            // neither printing nor the picker happens.
                            e.printStackTrace();
                            Toaster.show("连接失败");
                        }
                    }
                }).start();
            } else {
                printPermissions();
            }
        }

    }

    public void hprtPrint() {
        // Applied after each successful connect, just before printThree.
        hprtPrinterHelper.init(this);
        hprtPrinterHelper.setA4Mode(0);
        hprtPrinterHelper.setDensity(1); // 浓度
        hprtPrinterHelper.setStandbyTime(10); // 设置关机时间

    }

    //打印图片列表
    public void printThree(List<String> lisPath) {
        // The dialog is shown on the calling (main) thread; the image loop runs on its own thread.
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : lisPath) {
                    Bitmap bitmap = null;
                    try {
                        // Each path is printed on its own; a missing file is logged and the loop
                        // goes on with the next one.
                        FileInputStream in = new FileInputStream(FileUtils.SDPATH + path);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                        //将打印图片宽度固定为2336
                        float rate = bitmap.getWidth() / 2336f;
                        // Scales to a fixed width of 2336 while keeping the aspect ratio: a
                        // 1168×800 image gives rate 0.5 and height 1600.
                        int height = (int) (bitmap.getHeight() / rate);
                        Bitmap bitmap1 = ImageUtils.scale(bitmap, 2336, height, true);
                        // preparePrint is called before every single bitmap, not once per batch.
                        hprtPrinterHelper.preparePrint();
                        boolean b = hprtPrinterHelper.printBitmap(bitmap1, 1);
                        if (b) {
                            Log.e("result", "成功");
                        } else {
                            Log.e("result", "失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every path is tried, whether each print succeeded or not.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }).start();

    }

    /**
     * Re-renders the stored list; it is posted by todayPurchaseFinish.
     */
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            todayPurchase(list);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show, so the list and counts
        // follow changes made elsewhere.
        mPresenter.todayPurchase(showType);
        mPresenter.todayPurchaseStatistics();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Disconnecting here releases any printer connection that onEvent opened.
        hprtPrinterHelper.disconnect();

        if (backPop != null && backPop.isShowing()) {
            backPop.dismiss();
        }
    }

    /**
     * seek监听
     */
    private SeekBar.OnSeekBarChangeListener createAddSeekClickListener() {
        //创建点击监听器的实现
        return new SeekBar.OnSeekBarChangeListener() {
            /**
             * 状态正在改变时
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TodayPurchaseChildrenList todayPurchaseChildrenList = (TodayPurchaseChildrenList) seekBar.getTag(R.id.todayPurchaseChiList);
                TodayPurchaseProductList todayPurchaseProductList = (TodayPurchaseProductList) seekBar.getTag(R.id.productList);
                // A product already at "1" is pinned to 100, so it cannot be dragged back; other
                // products record the live progress in gress.
                if (todayPurchaseProductList.hasPreBuy.equals("1")) {
                    gress = 100;
                    kind = true;
                    seekBar.setProgress(100);
                } else {
                    gress = progress;
                    kind = false;
                }
            }

            /**
             * 开始拖动时
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            /**
             * 停止拖动时
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TodayPurchaseChildrenList todayPurchaseChildrenList = (TodayPurchaseChildrenList) seekBar.getTag(R.id.todayPurchaseChiList);
                TodayPurchaseProductList todayPurchaseProductList = (TodayPurchaseProductList) seekBar.getTag(R.id.productList);
                // Releasing a bought product only restores it to full.
                if (todayPurchaseProductList.hasPreBuy.equals("1")) {
                    seekBar.setProgress(100);
                    return;
                } else {
                    todayPurchaseProductList.hasPreBuy = "0";
                    // Releasing above 95 snaps to 100, anything else snaps to 0; on the UI thread
                    // setProgress calls onProgressChanged with the new value, so gress becomes 100
                    // or 0 before the check below. For example, a release at 97 gives gress 100
                    // and a finish request, while a release at 90 gives 0 and none.
                    if (gress > 95) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
                if (!kind) {
                    // Only a full slide of a product that is not yet bought asks mPresenter to
                    // mark it finished.
                    if (gress == 100) {
                        mPresenter.todayPurchaseFinish(todayPurchaseProductList);
                    }
                }
            }
        };
    }


}
