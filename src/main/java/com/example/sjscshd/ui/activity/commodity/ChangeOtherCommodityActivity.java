/*
 * Screen for editing a product's daily stock, per-portion quantity and unit price, with a live
 * preview of the price per portion. onViewCreated asks the presenter for the review status. Its
 * callback, checkType, then requests the product details, and getCommodityMessage fills the
 * fields, stores them as a baseline and attaches the text watchers. Each edit reruns changeButton,
 * which compares the fields with that baseline and sets the change flag that gates effectClick.
 * After a save, getEditSaleRule shows a popup, refreshes the baseline and the shared list, and a
 * short countdown then closes the screen.
 */
package com.example.sjscshd.ui.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.ChangeCommodity;
import com.example.sjscshd.model.ChangeCommodityProductSaleRuleList;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.views.LastInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChangeOtherCommodityActivity extends RxAppCompatActivityView<ChangeOtherCommodityPresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.today_stock)
    LastInputEditText today_stock;
    @BindView(R.id.all_stock)
    LastInputEditText all_stock;
    @BindView(R.id.specifications)
    LastInputEditText specifications;
    @BindView(R.id.commopy)
    LastInputEditText commopy;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.effect)
    Button effect;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.const3)
    ConstraintLayout const3;
    @BindView(R.id.switch_button)
    TextView switch_button;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.specifications_price)
    TextView specifications_price;
    @BindView(R.id.unitName)
    TextView unitName;

    /**
     * Row received from the launcher; it is only handed back to ChangeCommodityActivity when the
     * user goes back.
     */
    private CommodityThreeRows commodityThreeRows;
    private String productId;//商品id
    private String checkType;//审核状态
    private String allStock;//全部库存
    /**
     * stockString, quantityString and unitPriceString hold the last loaded or saved field texts.
     * changeButton compares the live text against them exactly, so "5" and "5.0" count as a
     * change.
     */
    private String stockString;//是否修改库存变量
    private String quantityString;//是否修改规格变量
    private String unitPriceString;//是否修改单价变量
    /**
     * quantity and unitPrice are the parsed numbers behind the price preview; the watchers set
     * them to 0 when a field is empty or holds only a dot.
     */
    private double quantity;//规格计算用
    private double unitPrice;//单价计算用
    private PopupWindow mPopwindow;
    private PopupWindow backPop;
    /**
     * Built when the field is initialised and shared by both buttons of the low-price popup.
     */
    private View.OnClickListener addBackPopListener = createBackPopClickListener();//弹窗按钮点击事件
    private Handler handler = new Handler();
    /**
     * Recomputes the preview as quantity times unitPrice, e.g. 2.5 x 4.0 gives 10.0, formatted by
     * StringUtils.formatPrice with "/份" appended; the watchers post it through handler.
     */
    private Runnable myRunnale = new Runnable() {

        @Override
        public void run() {
            double sum = quantity * unitPrice;
            price.setText(StringUtils.formatPrice(sum) + "/份");
        }
    };
    private SimpleDateFormat dataRequest;
    private int time = 1;
    private Handler handlerTime = new Handler();
    /**
     * With time at 1, the first run drops it to 0 and reposts itself in 1000 ms. The next run
     * resets time to 1 for reuse, hides the popup if it is showing and finishes the activity, so
     * the screen closes about a second after the first post.
     */
    private Runnable myRunnaleTime = new Runnable() {

        @Override
        public void run() {
            if (time > 0) {//修改成功
                time--;
                handlerTime.postDelayed(myRunnaleTime, 1000);
            } else {
                time = 1;
                if (mPopwindow.isShowing()) {
                    mPopwindow.dismiss();
                }
                finish();
            }
        }
    };

    /**
     * onViewCreated reads both extras back under the same keys, the row as a Parcelable.
     */
    public static void start(Context context, CommodityThreeRows commodityThreeRows, String productId) {
        Intent intent = new Intent(context, ChangeOtherCommodityActivity.class);
        intent.putExtra("commodityThreeRows", commodityThreeRows);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    protected void initComponent() {
        // Fills mPresenter through the Dagger component built on the app component.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        title.setText("修改商品其他信息");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Asking for the review status starts the load chain that ends in getCommodityMessage.
        productId = getIntent().getStringExtra("productId");
        commodityThreeRows = getIntent().getParcelableExtra("commodityThreeRows");
        mPresenter.checkType(productId);
        //获取当前时间
        dataRequest = new SimpleDateFormat("yyyy.MM.dd 00:00");
        Date date = new Date(System.currentTimeMillis());

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(c.DATE, c.get(Calendar.DATE) + 1);
        date = c.getTime();
        data.setText(String.format("生效时间：%s", dataRequest.format(date)));
    }

    //获取商品审核状态
    public void checkType(String checkType) {
        // Stores the status before the details are requested, because getCommodityMessage calls
        // checkType.equals on it when a type "0" rule is present.
        this.checkType = checkType;
        //获取商品信息
        mPresenter.commodityMessage(productId);
    }

    //获取商品详情
    public void getCommodityMessage(ChangeCommodity changeCommodity) {
        // Image path is Util.imageAdd followed by the thumbnail value.
        ImageLoader.load(Util.imageAdd + changeCommodity.thumbnail, image);
        name.setText(changeCommodity.productName);

        // A non-empty total inventory fills all_stock and keeps const3 visible while hiding
        // switch_button; an empty one hides const3 instead. The text and background of
        // switch_button are set in both cases, even while it is hidden.
        if (!TextUtils.isEmpty(changeCommodity.totalInventory)) {
            allStock = changeCommodity.totalInventory;
            all_stock.setText(changeCommodity.totalInventory);
            switch_button.setVisibility(View.GONE);
            switch_button.setText("开启");
            switch_button.setBackground(getResources().getDrawable(R.drawable.codetrue_background));
            rel1.setBackground(getResources().getDrawable(R.drawable.grey_10));
        } else {
            const3.setVisibility(View.GONE);
            switch_button.setText("关闭");
            switch_button.setBackground(getResources().getDrawable(R.drawable.grey_10));
            rel1.setBackground(getResources().getDrawable(R.drawable.grey_10));
        }

        //商品详情信息
        if (!ArrayUtils.isEmpty(changeCommodity.productSaleRuleList)) {
            for (ChangeCommodityProductSaleRuleList changeCommodityProductSaleRuleList : changeCommodity.productSaleRuleList) {
                if (changeCommodityProductSaleRuleList.type.equals("0")) {
                    //今日当前库存
                    stockString = changeCommodityProductSaleRuleList.dailyInventory;
                    // With status "1" the quantity keeps its decimals. Otherwise it is cut to an
                    // int, e.g. "2.5" becomes "2", and the field accepts whole numbers only; the
                    // quantity field used for the preview still holds 2.5.
                    if (checkType.equals("1")) {
                        quantityString = changeCommodityProductSaleRuleList.quantity;
                    } else {
                        quantityString = "" + (int) Double.parseDouble(changeCommodityProductSaleRuleList.quantity);
                    }
                    unitPriceString = changeCommodityProductSaleRuleList.unitPrice;
                    //规格计算用
                    quantity = Double.parseDouble(changeCommodityProductSaleRuleList.quantity);
                    //单价计算用
                    unitPrice = Double.parseDouble(changeCommodityProductSaleRuleList.unitPrice);

                    today_stock.setText(changeCommodityProductSaleRuleList.dailyInventory);
                    if (checkType.equals("1")) {
                        specifications.setText(changeCommodityProductSaleRuleList.quantity);
                        specifications.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else {
                        specifications.setText("" + (int) Double.parseDouble(changeCommodityProductSaleRuleList.quantity));
                        specifications.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    specifications_price.setText(changeCommodityProductSaleRuleList.unitName + "/份");
                    commopy.setText(changeCommodityProductSaleRuleList.unitPrice);
                    commopy.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    unitName.setText(String.format("/%s", changeCommodityProductSaleRuleList.unitName));
                    // Shows the preview at once from the loaded values, before any watcher runs.
                    price.setText(StringUtils.formatPrice(quantity * unitPrice) + "/份");
                }
            }

            edit_today_stock();//监听今日库存编辑框
            edit_specifications();//监听规格编辑框
            edit_commopy();//监听价格编辑框
        }

    }

    //销售规则信息修改
    public void getEditSaleRule() {
        // Shows the success popup, which also starts the countdown that closes the screen.
        createPopwindow("修改成功");
        // Blocks saving until changeButton recomputes the flag at the end.
        change = false;
        handlerTime.removeCallbacks(myRunnaleTime);
        handlerTime.post(myRunnaleTime);

        //为下次编辑做好准备
        stockString = today_stock.getText().toString();
        quantityString = specifications.getText().toString();
        allStock = all_stock.getText().toString();
        unitPriceString = commopy.getText().toString();

        // Updates every entry in the shared list whose productId matches, not only the first.
        for (CommodityThreeRows commodityThreeRows : CommodityListFragment.list) {
            if (commodityThreeRows.productId.equals(productId)) {
                commodityThreeRows.quantity = quantityString;
                commodityThreeRows.totalInventory = allStock;
                commodityThreeRows.tomorrowUnitPrice = unitPriceString;
            }
        }
        changeButton();
    }

    //判断保存按钮是否可以点击
    public void changeButton() {
        // The flag is true if any of the three editable fields differs from its baseline;
        // all_stock is not compared. Example: a baseline price of "12.0" against a field holding
        // "12" counts as changed.
        String today_stock_string = today_stock.getText().toString();
        String specifications_string = specifications.getText().toString();
        // This local shadows the field; this.unitPriceString below is the baseline.
        String unitPriceString = commopy.getText().toString();

        if (specifications_string.equals(quantityString) &&
                today_stock_string.equals(stockString) &&
                unitPriceString.equals(this.unitPriceString)) {
            change = false;
            effect.setBackground(getResources().getDrawable(R.mipmap.register_button_fale));
        } else {
            change = true;
            effect.setBackground(getResources().getDrawable(R.mipmap.register_button_true));
        }
    }

    @OnClick(R.id.back)
    void backClick() {
        // Reopens ChangeCommodityActivity with the same row and 1, then finishes this screen.
        ChangeCommodityActivity.start(this, commodityThreeRows, 1);
        finish();
    }

    /**
     * Does nothing while no field differs from the baseline. Otherwise it checks that stock,
     * quantity and price are non-empty, in that order, and names the first missing one. A price
     * above Util.unitPrice is sent at once; a price equal to or below it opens the confirmation
     * popup first. The fourth and fifth editSaleRule arguments are always "0" and "".
     */
    @OnClick(R.id.effect)
    void effectClick() {
        if (change) {
            String today_stock_string = today_stock.getText().toString();
            String specifications_string = specifications.getText().toString();
            String commopy_string = commopy.getText().toString();
            if (TextUtils.isEmpty(today_stock_string)) {
                Toaster.show("请输入每日库存量");
            } else if (TextUtils.isEmpty(specifications_string)) {
                Toaster.show("请输入每份规格");
            } else if (TextUtils.isEmpty(commopy_string)) {
                Toaster.show("请输入单价");
            } else {
                if (Double.valueOf(Double.parseDouble(commopy_string)) > Util.unitPrice) {
                    mPresenter.editSaleRule(productId, today_stock_string, specifications_string, "0", "", commopy_string);
                } else {
                    createBackPopwindow();
                }
            }
        }
    }


    //监听今日库存编辑框
    public void edit_today_stock() {
        // Only refreshes the save button, because today's stock does not enter the preview.
        today_stock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButton();
            }
        });
    }

    //监听规格编辑框
    public void edit_specifications() {
        // Refreshes the save button, turns a lone "." into "0.", keeps at most one digit after the
        // dot, then updates quantity and schedules the preview.
        specifications.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the corrections below, so it sees the text as typed.
                changeButton();
                if (s == null) {
                    return;
                }
                // setText here re-enters this watcher with "0." before the rest of this call
                // continues.
                if (s.toString().trim().substring(0).equals(".")) {
                    String tem = "0" + s.toString();
                    specifications.setText(tem);
                    specifications.setSelection(1);
                }
                // With "1.25" the dot is at index 1 and 4 - 1 - 2 = 1 > 0, so the character before
                // the cursor is removed, e.g. the 5 when it was typed at the end. "1.2" gives 0
                // and stays.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                int selectionStart = specifications.getSelectionStart();
                if (posDot >= 0) {
                    if (temp.length() - posDot - 2 > 0) {
                        // Deleting from s changes the field and re-enters this watcher with the
                        // shorter text.
                        s.delete(selectionStart - 1, selectionStart);
                    }
                }
                // An empty field or a lone dot counts as 0, so parseDouble is never given those
                // texts.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    quantity = Double.parseDouble(s.toString());
                } else {
                    quantity = 0;
                }

                // Posting runs the preview after the current edit has finished instead of inside
                // the watcher.
                handler.post(myRunnale);
            }
        });
    }

    //监听价格编辑框
    public void edit_commopy() {
        // Same steps as edit_specifications, applied to the unit price field and unitPrice.
        commopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButton();
                if (s == null) {
                    return;
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    String tem = "0" + s.toString();
                    commopy.setText(tem);
                    commopy.setSelection(1);
                }
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                int selectionStart = commopy.getSelectionStart();
                if (posDot >= 0) {
                    if (temp.length() - posDot - 2 > 0) {
                        s.delete(selectionStart - 1, selectionStart);
                    }
                }
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    unitPrice = Double.parseDouble(s.toString());
                } else {
                    unitPrice = 0;
                }

                handler.post(myRunnale);
            }
        });
    }

    /**
     * Set only by changeButton and getEditSaleRule; effectClick ignores taps while it is false.
     */
    private boolean change = false;

    //创建提示弹窗
    public void createPopwindow(String info) {
        // Builds the full-screen popup on first use, shows the message centred over the R.id.other
        // view and starts the countdown.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_other_commodity, null);
        view.measure(0, 0);
        if (mPopwindow == null) {
            mPopwindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mPopwindow.setFocusable(true);
            // Translucent black fills the area around the message.
            ColorDrawable drawable = new ColorDrawable(0xb0000000);
            mPopwindow.setBackgroundDrawable(drawable);
        }

        TextView text = view.findViewById(R.id.text);
        text.setText(info);

        mPopwindow.showAtLocation((View) findViewById(R.id.other), Gravity.CENTER, 0, 0);
        handlerTime.post(myRunnaleTime);
    }

    //创建是否继续保存弹窗
    public void createBackPopwindow() {
        // The popup is built once and reused, so later calls only show it again. The view found by
        // R.id.text4 is hidden, and both buttons share addBackPopListener, which tells them apart
        // by id.
        if (backPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_today_purchase, null);
            view.measure(0, 0);

            backPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            Button true_btn = view.findViewById(R.id.dialog_true);
            Button false_btn = view.findViewById(R.id.dialog_false);
            TextView text1 = view.findViewById(R.id.text1);
            TextView text3 = view.findViewById(R.id.text4);

            text1.setText("商品价格设置过低，是否继续保存？");
            text3.setVisibility(View.GONE);
            true_btn.setText("是");
            false_btn.setText("否");
            true_btn.setOnClickListener(addBackPopListener);
            false_btn.setOnClickListener(addBackPopListener);
        }
        backPop.showAtLocation((View) findViewById(R.id.other), Gravity.CENTER, 0, 0);
    }

    //弹窗按钮点击事件
    private View.OnClickListener createBackPopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "否" only closes the popup. "是" sends the same request as effectClick, skipping
                // the price check, then closes the popup.
                switch (v.getId()) {
                    case R.id.dialog_false:
                        backPop.dismiss();
                        break;
                    case R.id.dialog_true:
                        mPresenter.editSaleRule(productId, today_stock.getText().toString(), specifications.getText().toString(), "0", "", commopy.getText().toString());
                        backPop.dismiss();
                        break;
                }
            }
        };
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_other_commodity;
    }
}
