/*
 * Edits one product's sale settings: quantity per portion, today's stock, an optional total stock,
 * and the on/off-shelf state, plus a popup that schedules an on/off-shelf change for a chosen
 * date. Each resume asks the presenter for the spec type, and checkType stores it and requests the
 * product details. getCommodityMessage copies those details into the views and into baseline
 * strings. Text watchers and the seek bar listener call changeButton, which compares the inputs
 * with the baselines to set the change flag. That flag gates saving and the discard prompt on
 * back. After a save succeeds, a timer writes the new values into CommodityListFragment's shared
 * list or removes the row, then closes the screen.
 */
package com.example.sjscshd.ui.activity.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.ChangeComodityShelvesTimePopwindow;
import com.example.sjscshd.model.ChangeCommodity;
import com.example.sjscshd.model.ChangeCommodityProductSaleRuleList;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.ChangeCommodityTimeEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.views.LastInputEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 商品设置界面
 * @Class ChangeCommodityActivity
 */
public class ChangeCommodityActivity extends RxAppCompatActivityView<ChangeCommodityPresenter> {
    @BindView(R.id.background)
    RelativeLayout background;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.specifications_price)
    TextView specifications_price;
    /**
     * Its input type is set in getCommodityMessage: decimal when the spec type is "1", whole
     * numbers otherwise.
     */
    @BindView(R.id.specifications)
    LastInputEditText specifications;
    @BindView(R.id.today_stock)
    LastInputEditText today_stock;
    @BindView(R.id.all_stock)
    LastInputEditText all_stock;
    @BindView(R.id.all_stock_rel)
    RelativeLayout all_stock_rel;
    @BindView(R.id.all_stock_text)
    TextView all_stock_text;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.seek_text)
    TextView seek_text;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.seek)
    SeekBar seekbar;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.effect)
    Button effect;
    @BindView(R.id.switch_button)
    TextView switch_button;
    @BindView(R.id.rel)
    ConstraintLayout rel;
    /**
     * Success message popup; the save timer dismisses it before finishing.
     */
    private PopupWindow mPopwindow;
    private ChangeComodityShelvesTimePopwindow mPopupWindow;
    public PopupWindow dataPopwindow;
    private PopupWindow backPopwindow;
    private Button cancel, confirm;
    private SeekBar seek;
    private TextView data;
    private TextView pop_seek_text;
    private Button cancelBack, confirmBack;
    /**
     * pop_progress tracks the date popup's seek bar. pro and text hold the state that
     * getShelvesListFalse restores. proInt is the baseline progress that changeButton compares
     * against.
     */
    private int pop_progress, pro, proInt;
    /**
     * Current per-portion quantity; myRunnale multiplies it by unitPrice to show the portion
     * price.
     */
    private double quantity;
    private double unitPrice;
    private String productId;
    List<String> list = new ArrayList<>();
    /**
     * Baselines from the last load or save; changeButton compares the live input against them.
     */
    private String quantityString, stockString, allStockString;
    private Handler handler = new Handler();
    /**
     * Posted from the quantity watcher so the price label is recomputed from the freshly parsed
     * quantity, e.g. quantity 2.5 and unitPrice 4 pass 10.0 to formatPrice.
     */
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            price.setText(StringUtils.formatPrice(quantity * unitPrice) + "/份");
        }
    };
    /**
     * Countdown for myRunnaleTime: starting at 1, the first run decrements and reposts, so the
     * list update and finish happen about one second later.
     */
    private int time = 1;
    private Handler handlerTime = new Handler();
    private Runnable myRunnaleTime = new Runnable() {
        @Override
        public void run() {
            // Cleared so that no discard prompt appears while the success popup is showing.
            change = false;
            if (time > 0) {
                time--;
                handlerTime.postDelayed(myRunnaleTime, 1000);
            } else {
                // Saved values become the new baselines, so the changeButton call below sees no
                // change.
                stockString = today_stock.getText().toString();
                quantityString = specifications.getText().toString();
                allStockString = (String) switch_button.getTag();
                proInt = seekbar.getProgress();
                allStock = all_stock.getText().toString();
                // Keeps the list cached by CommodityListFragment in line with the save, so it
                // needs no reload.
                for (CommodityThreeRows commodityThreeRows : CommodityListFragment.list) {
                    if (commodityThreeRows.productId.equals(productId)) {
                        String status;
                        // Progress 100 maps to status "0", the same mapping effectClick sends to
                        // the presenter.
                        if (proInt == 100)
                            status = "0";
                        else
                            status = "1";
                        // With page state -1, or when the status is unchanged, the row is updated
                        // in place. Otherwise the row no longer fits the current filter and is
                        // removed.
                        if (CommodityrPageFragment.state == -1 || commodityThreeRows.status.equals(status)) {
                            commodityThreeRows.status = status;
                            commodityThreeRows.dailyInventory = stockString;
                            commodityThreeRows.quantity = quantityString;
                            commodityThreeRows.totalInventory = allStock;
                        } else {
                            CommodityListFragment.list.remove(commodityThreeRows);
                            // Leaving the loop right after remove avoids a
                            // ConcurrentModificationException on the next for-each step.
                            break;
                        }
                    }
                }
                mPopwindow.dismiss();
                changeButton();
                // Reset so that a later save gets the same one-second delay.
                time = 1;
                finish();
            }

        }
    };
    private CommodityThreeRows commodityThreeRows;
    private String allStock = "";
    private String text;
    private String checkType;
    /**
     * True when any input differs from its baseline; it decides whether back prompts and whether
     * the save button acts.
     */
    private boolean change = false;
    /**
     * onResume reloads the details each time, so without this guard every reload would stack
     * another set of watchers.
     */
    private boolean watchersAdded = false;
    /**
     * Touch start time and starting progress, shared by every seek bar that abnormal sets up; they
     * let a quick tap be told apart from a drag.
     */
    private long mBackTimeMillis=0;
    private int progress;
    @Override
    protected void initComponent() {
        // Injection must run before any mPresenter call.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
        title.setText("修改商品");
    }

    public static void start(Context context, CommodityThreeRows commodityThreeRows) {
        Intent intent = new Intent(context, ChangeCommodityActivity.class);
        intent.putExtra("commodityThreeRows", commodityThreeRows);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument start, plus a slide animation; the cast requires the context to be
     * an Activity.
     */
    public static void start(Context context, CommodityThreeRows commodityThreeRows, int order) {
        Intent intent = new Intent(context, ChangeCommodityActivity.class);
        intent.putExtra("commodityThreeRows", commodityThreeRows);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; it is needed to receive the date event handled in
        // onEvent.
        EventBusUtils.register(this);
        // The row is required: productId is read from it right away, so a missing extra throws
        // here.
        commodityThreeRows = getIntent().getParcelableExtra("commodityThreeRows");
        productId = commodityThreeRows.productId;
        list.add(productId);
    }

    /**
     * 获取商品信息界面并为界面赋值
     */
    public void getCommodityMessage(ChangeCommodity commodity) {
        // checkType must have been stored before this runs, because a type "1" sale rule reads it
        // without a null check.
        if (!TextUtils.isEmpty(commodity.thumbnail))
            ImageLoader.load(Util.imageAdd + commodity.thumbnail, image);
        name.setText(commodity.productName);
        // An empty total inventory means the total-stock switch is off. The tag "true" marks the
        // off state that switchClick toggles from, and allStock stays "" as the baseline.
        if (TextUtils.isEmpty(commodity.totalInventory)) {
            switch_button.setText("关闭");
            switch_button.setBackground(getResources().getDrawable(R.drawable.grey_10));
            all_stock_rel.setBackground(getResources().getDrawable(R.drawable.grey_10));
            all_stock_text.setVisibility(View.GONE);
            all_stock.setEnabled(false);
            allStock = "";
            allStockString = "true";
            switch_button.setTag("true");
        } else {
            allStock = commodity.totalInventory;
            allStockString = "false";
            switch_button.setTag("false");
            all_stock.setText(commodity.totalInventory);
            switch_button.setText("开启");
            switch_button.setBackground(getResources().getDrawable(R.drawable.codetrue_background));
            all_stock_rel.setBackground(getResources().getDrawable(R.drawable.commodity_stock_dialog));
            all_stock_text.setVisibility(View.VISIBLE);
            all_stock.setEnabled(true);
        }
        // Status "0" means on shelf (progress 100) and anything else off shelf (progress 0); pro,
        // proInt and text all start equal to the loaded state.
        if (commodity.status.equals("0")) {
            seekbar.setProgress(100);
            text = "上架";
            pro = 100;
            proInt = 100;
            seek_text.setText("上架");
        } else {
            seekbar.setProgress(0);
            text = "下架";
            pro = 0;
            proInt = 0;
            seek_text.setText("下架");
        }
        abnormal(seekbar, 1);
        if (!ArrayUtils.isEmpty(commodity.productSaleRuleList)) {
            for (ChangeCommodityProductSaleRuleList changeCommodityProductSaleRuleList : commodity.productSaleRuleList) {
                // Only type "1" rules fill the fields; if several match, the last one wins.
                if (changeCommodityProductSaleRuleList.type.equals("1")) {
                    stockString = changeCommodityProductSaleRuleList.dailyInventory;
                    if (checkType.equals("1")) {
                        quantityString = changeCommodityProductSaleRuleList.quantity;
                    } else
                        quantityString = (int) Double.parseDouble(changeCommodityProductSaleRuleList.quantity) + "";
                    today_stock.setText(changeCommodityProductSaleRuleList.dailyInventory);
                    quantity = Double.parseDouble(changeCommodityProductSaleRuleList.quantity);
                    unitPrice = Double.parseDouble(changeCommodityProductSaleRuleList.unitPrice);
                    if (checkType.equals("1")) {
                        specifications.setText(changeCommodityProductSaleRuleList.quantity);
                        // 8194 is TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL, and 2 below is
                        // TYPE_CLASS_NUMBER alone.
                        specifications.setInputType(8194);
                    } else {
                        specifications.setText((int) Double.parseDouble(changeCommodityProductSaleRuleList.quantity) + "");
                        specifications.setInputType(2);
                    }
                    specifications_price.setText(changeCommodityProductSaleRuleList.unitName + "/份");
                    company.setText(changeCommodityProductSaleRuleList.unitPrice + "/" + changeCommodityProductSaleRuleList.unitName);
                    price.setText(StringUtils.formatPrice(quantity * unitPrice) + "/份");
                }
            }
            // Watchers are attached after the fields are filled, so the first load does not
            // trigger changeButton.
            if (!watchersAdded) {
                watchersAdded = true;
                editStock(today_stock);
                editStock(all_stock);
                editSpecifications();
            }
        }
    }


    /**
     * 监听今日库存与总库存输入框
     *
     * @param editText
     */
    public void editStock(final LastInputEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to either stock field rechecks the change flag.
                changeButton();
            }
        });
    }

    /**
     * 监听规格输入框
     */
    public void editSpecifications() {
        specifications.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs first so the flag is also updated on the paths that return early.
                changeButton();
                if (editable == null) {
                    return;
                }
                // A lone "." becomes "0." with the cursor after the 0; the setText call fires this
                // watcher again with the new text.
                if (editable.toString().trim().substring(0).equals(".")) {
                    //如果输入的只有. 则变成0.
                    String s = "0" + editable.toString();
                    specifications.setText(s);
                    specifications.setSelection(1);
                }
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                int start = specifications.getSelectionStart();
                // Two or more digits after the dot, e.g. "1.23" (length 4, dot at 1, 2 > 1),
                // delete the character before the cursor, keeping one decimal place. The deletion
                // fires the watcher again, and that run parses the quantity.
                if (posDot >= 0 && temp.length() - 2 > posDot) {
                    editable.delete(start - 1, start);

                    return;
                }

                // Empty text counts as quantity 0, so the price shows zero instead of failing to
                // parse.
                if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().equals(".")) {
                    quantity = Double.parseDouble(editable.toString());
                } else
                    quantity = 0;
                handler.post(myRunnale);
            }
        });
    }

    /**
     * 获取更改成功信息
     */
    public void getShelvesList(String status) {
        // The label comes from the status argument, with "0" meaning on shelf, the same mapping
        // getCommodityMessage uses.
        Toaster.show("修改成功");
        if (status.equals("0"))
            seek_text.setText("上架");
        else
            seek_text.setText("下架");

    }

    /**
     * 获取更改失败信息
     */
    public void getShelvesListFalse(String status) {
        Toaster.show("修改失败");
        // Puts back the state that abnormal saved in pro and text before the toggle.
        seekbar.setProgress(pro);
        seek_text.setText(text);
    }

    /**
     * 商品规则成功
     */
    public void getEditSaleRule() {
        // Shows the success popup and starts the countdown that writes back the values and closes
        // the screen.
        createPopwindow("修改成功");
        handlerTime.post(myRunnaleTime);
    }

    /**
     * 判断商品规格类型
     */
    public void checkType(String type) {
        // Stored before the details are requested, because getCommodityMessage branches on it.
        checkType = type;
        mPresenter.commodityMessage(productId);
    }

    /**
     * 更改更改按钮状态
     */
    public void changeButton() {
        String stockS = today_stock.getText().toString();
        String quantityS = specifications.getText().toString();
        String allStockS = all_stock.getText().toString();
        // Every field must equal its baseline for the button to look inactive. allStock is the
        // left operand, so an empty baseline matches an empty field.
        if (quantityS.equals(quantityString) && stockS.equals(stockString) && proInt == seekbar.getProgress() && allStock.equals(allStockS)) {
            change = false;
            effect.setBackground(getResources().getDrawable(R.mipmap.register_button_fale));
        } else {
            change = true;
            effect.setBackground(getResources().getDrawable(R.mipmap.register_button_true));
        }
    }


    /**
     * 弹出数据更改框
     *
     * @param year
     * @param month
     * @param day
     */
    public void createDataPopwindow(String year, String month, String day, int pro) {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_change_commodity_data, null);
        // A full-screen, focusable popup over a semi-transparent black background, so taps outside
        // do not reach the screen behind.
        view.measure(0, 0);
        dataPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dataPopwindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dataPopwindow.setBackgroundDrawable(dw);
        seek = (SeekBar) view.findViewById(R.id.seek);
        data = (TextView) view.findViewById(R.id.data);
        confirm = (Button) view.findViewById(R.id.confirm);
        cancel = (Button) view.findViewById(R.id.cancel);
        pop_seek_text = (TextView) view.findViewById(R.id.seek_text);
        abnormal(seek, 2);
        // The seek bar and its label start at the given value: 0 shows off shelf, any other value
        // shows on shelf.
        pop_progress = pro;
        seek.setProgress(pro);
        if (pro == 0)
            pop_seek_text.setText("下架");
        else
            pop_seek_text.setText("上架");
        if (!StringUtils.isEmpty(year))
            data.setText(String.format("%s-%s-%s", year, month, day));
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens with the popup's current seek value, and this popup is
                // dismissed. onEvent rebuilds it from the event's date and seek values.
                setDataPopwindow(seek.getProgress());
                dataPopwindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = data.getText().toString();
                int i = seek.getProgress();
                // Nothing is sent until a date has been filled in. Here progress 100 sends "1" and
                // anything else sends "0".
                if (!StringUtils.isEmpty(time)) {
                    if (i == 100)
                        mPresenter.appointment(time, productId, "1");
                    else
                        mPresenter.appointment(time, productId, "0");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataPopwindow.dismiss();
            }
        });
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Any release flips between 0 and 100, whatever position the thumb was dragged to.
                if (pop_progress == 0) {
                    seekBar.setProgress(100);
                    pop_progress = 100;
                    pop_seek_text.setText("上架");
                } else {
                    seekBar.setProgress(0);
                    pop_progress = 0;
                    pop_seek_text.setText("下架");
                }
            }
        });
        dataPopwindow.showAtLocation((View) findViewById(R.id.changecommodity), Gravity.CENTER, 0, 0);
    }

    /**
     * 返回时弹出框
     */
    public void createBackPopwindow() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_change_commodity_back, null);
        // Built the same way as the date popup: full screen and focusable over a dimmed
        // background.
        view.measure(0, 0);
        backPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backPopwindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        backPopwindow.setBackgroundDrawable(dw);
        confirmBack = (Button) view.findViewById(R.id.confirm);
        cancelBack = (Button) view.findViewById(R.id.cancel);
        confirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming throws away the unsaved edits and closes the screen.
                backPopwindow.dismiss();
                finish();

            }
        });
        cancelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPopwindow.dismiss();
            }
        });
        backPopwindow.showAtLocation((View) findViewById(R.id.changecommodity), Gravity.CENTER, 0, 0);
    }

    public void abnormal(SeekBar seekbar, int a) {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The start time and progress are read on release to tell a tap from a drag.
                mBackTimeMillis=System.currentTimeMillis();
                progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Held longer than 200 ms counts as a drag and snaps to the nearer end. A quicker
                // touch counts as a tap and flips from the starting position, e.g. a quick tap
                // from 0 lands on 100.
                if(System.currentTimeMillis()-mBackTimeMillis>200)
                {
                    if(seekBar.getProgress()>50)
                    	seekBar.setProgress(100);
                    else
                    	seekBar.setProgress(0);
                }
                else {
                    if(progress==0)
                        seekBar.setProgress(100);
                    else
                        seekBar.setProgress(0);
                }
                // For the main seek bar (a == 1), pro and text are set to the opposite of the new
                // position, and getShelvesListFalse restores that state if the request fails.
                if (seekBar.getProgress() == 0) {
                    if (a == 1) {
                        text = "上架";
                        pro = 100;
                        seek_text.setText("下架");
                    }
                } else if (seekBar.getProgress() == 100) {
                    if (a == 1) {
                        text = "下架";
                        pro = 0;
                        seek_text.setText("上架");
                    }
                }
                changeButton();
            }
        });

    }

    /**
     * Prompts only when there are unsaved differences.
     */
    @OnClick(R.id.back)
    void backClick() {
        if (change) {
            createBackPopwindow();
        } else
            finish();

    }

    @OnClick(R.id.effect)
    void effectClick() {
        // Does nothing unless something changed. The checks run in order: quantity, today's stock,
        // then total stock only when the switch shows it on. The first empty field shows a toast
        // and stops the save.
        if (change) {
            String stock = today_stock.getText().toString();
            String quantityS = specifications.getText().toString();
            String allStock = all_stock.getText().toString();
            String s;
            // Progress 100 means on shelf and sends status "0", the same mapping the save timer
            // uses.
            if (seekbar.getProgress() == 100) {
                s = "0";
            } else
                s = "1";
            if (TextUtils.isEmpty(quantityS)) {
                Toaster.show("请输入今日每份规格");
            } else if (TextUtils.isEmpty(stock)) {
                Toaster.show("请输入今日剩余库存");
            } else if (switch_button.getText().toString().equals("开启") && TextUtils.isEmpty(allStock)) {
                Toaster.show("请输入总库存");
            } else
                mPresenter.editSaleRuleInfo(productId, stock, quantityS, s, allStock);
        }
    }

    @OnClick(R.id.shelves)
    void shelvesClick() {
        int pro;
        // The date popup opens preset to the opposite of the current state, e.g. a main seek bar
        // at 0 opens it at 100.
        if (seekbar.getProgress() == 0)
            pro = 100;
        else
            pro = 0;
        createDataPopwindow("", "", "", pro);

    }

    @OnClick(R.id.change)
    void changeClick() {
        // Editing moves to the other screen; this one closes instead of staying on the back stack.
        ChangeOtherCommodityActivity.start(this, commodityThreeRows, productId);
        finish();
    }

    @OnClick(R.id.switch_button)
    void switchClick() {
        // Tag "true" means total stock is off. Turning it on restores the baseline, or "0" when
        // there is none. Turning it off clears the field. Once watchers are attached, either
        // setText reruns changeButton.
        if (switch_button.getTag().equals("true")) {
            switch_button.setText("开启");
            switch_button.setBackground(getResources().getDrawable(R.drawable.codetrue_background));
            all_stock_rel.setBackground(getResources().getDrawable(R.drawable.commodity_stock_dialog));
            all_stock_text.setVisibility(View.VISIBLE);
            switch_button.setTag("false");
            all_stock.setEnabled(true);
            if (TextUtils.isEmpty(allStock)) {
                all_stock.setText("0");
            } else
                all_stock.setText(allStock);
        } else {
            switch_button.setText("关闭");
            switch_button.setBackground(getResources().getDrawable(R.drawable.grey_10));
            all_stock_rel.setBackground(getResources().getDrawable(R.drawable.grey_10));
            all_stock_text.setVisibility(View.GONE);
            switch_button.setTag("true");
            all_stock.setEnabled(false);
            all_stock.setText("");
        }
    }

    /**
     * 弹出消息框
     */
    public void createPopwindow(String msg) {
        // The background overlay shows while the popup is open, and the dismiss listener hides it.
        background.setVisibility(View.VISIBLE);
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_change_other_commodity, null);
        view.measure(0, 0);
        mPopwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopwindow.setFocusable(true);
        mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                background.setVisibility(View.GONE);
            }
        });
        TextView textView = view.findViewById(R.id.text);
        textView.setText(msg);
        mPopwindow.showAtLocation((View) findViewById(R.id.changecommodity), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出时间选择框
     *
     * @param pro
     */
    public void setDataPopwindow(int pro) {
        // Opened at the bottom of the screen with the seek value passed in from the date popup.
        mPopupWindow = new ChangeComodityShelvesTimePopwindow(this, pro);
        mPopupWindow.showAtLocation((View) findViewById(R.id.changecommodity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Runs on the main thread because it builds and shows a popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCommodityTimeEvent event) {
        createDataPopwindow(event.yearTime, event.monthTime, event.dayTime, event.seek);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call to super comes first, and unregistering here stops events from reaching a
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so returning to this screen reloads the product details.
        mPresenter.checkType(productId);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_commodity;
    }
}
