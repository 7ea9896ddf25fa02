package com.example.sjscshd.ui.activity.order;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DistributionCheck;
import com.example.sjscshd.model.DistributionMessageList;
import com.example.sjscshd.model.up.UpManufactureData;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 填写生产日期
 * The date step of packing one order line. DistributionOrdersMessageActivity starts it for result
 * 3 and goes on with the next packing step only when the result carries an intent, which is
 * given only after the server took the date.
 */
public class ManufactureDataActivity extends RxAppCompatActivityView<ManufactureDataPresenter> {

    /**
     * Extra keys: the order line (DistributionMessageList) and its check (DistributionCheck).
     */
    static final String DISTRIBUTION = "DISTRIBUTION";
    static final String DISTRIBUTION_CHECK = "DISTRIBUTION_CHECK";

    @BindView(R.id.manufacture_name)
    TextView name;  //商品名称
    @BindView(R.id.manufacture_quantity)
    TextView quantity;  //规格数量
    @BindView(R.id.manufacture_date)
    TextView date;  //生产日期
    @BindView(R.id.manufacture_tips)
    TextView tips;  //提示语
    @BindView(R.id.manufacture_submit)
    Button submit;

    private DistributionMessageList distribution;
    private DistributionCheck distributionCheck;

    @Override
    protected void initComponent() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        distribution = getIntent().getParcelableExtra(DISTRIBUTION);
        distributionCheck = getIntent().getParcelableExtra(DISTRIBUTION_CHECK);
        name.setText(distribution.subject);
        quantity.setText(distribution.productQuantity + distribution.productUnitName + " x " + distribution.buyNumber + "份");
        submit.setBackground(getResources().getDrawable(R.drawable.codetrue_background90));
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    /**
     * A production date lies in the past, so the picker stops at today.
     */
    @OnClick(R.id.manufacture_date)
    void dateClick() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                tips.setText("");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Like the gross weight limit, limitDate is the earliest date the check accepts.
     */
    @OnClick(R.id.manufacture_submit)
    void submitClick() {
        String day = date.getText().toString();
        if (TextUtils.isEmpty(day)) {
            tips.setText("请选择生产日期");
            return;
        }
        if (!TextUtils.isEmpty(distributionCheck.limitDate) && Util.compareDateBefore(day, distributionCheck.limitDate)) {
            tips.setText("生产日期不能早于" + distributionCheck.limitDate);
            return;
        }
        List<UpManufactureData> list = new ArrayList<>();
        list.add(new UpManufactureData(distribution.distributeOrderId, distribution.distributeOrderSubId,
                distributionCheck.dateType, day));
        mPresenter.manufactureData(list);
    }

    /**
     * The server took the date: the caller continues with the next check.
     */
    public void getManufactureData() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public void bindCode(String msg) {
        Toaster.show(msg);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manufacture_data;
    }
}
