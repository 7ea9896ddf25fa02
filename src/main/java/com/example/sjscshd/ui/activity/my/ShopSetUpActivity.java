/*
 * Shows and edits a shop's settings: the description, the weekdays the shop takes orders, and the
 * order and abnormal-order SMS reminders. On creation it registers with EventBus and asks
 * ShopSetUpPresenter for the shop; when the data arrives, getShopMessge fills the views. Grid taps
 * arrive as ShopSetUpDataEvent, toggle entries in the weekday list, and data() then rewrites the
 * summary text. Submit sends the two reminder settings and the shop message as three separate
 * presenter calls, using the id that getShopMessge stored, which stays null until the shop has
 * loaded.
 */
package com.example.sjscshd.ui.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.ShopSetUpAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DataWeekly;
import com.example.sjscshd.model.ShopMessage;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.ShopSetUpDataEvent;
import com.example.sjscshd.utils.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSetUpActivity
        extends RxAppCompatActivityView<ShopSetUpPresenter> {

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shopedit)
    EditText shopedit;
    @BindView(R.id.shopedit_num)
    TextView shopedit_num;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.gridview_text)
    TextView gridview_text;
    @BindView(R.id.abnormal)
    SeekBar abnormal;
    @BindView(R.id.order)
    SeekBar order;
    @BindView(R.id.order_num)
    EditText order_num;
    @BindView(R.id.min)
    TextView min;
    @BindView(R.id.order_num_rel)
    RelativeLayout order_num_rel;
    @BindView(R.id.business_status)
    TextView business_status;
    @BindView(R.id.business_lin)
    LinearLayout business_lin;

    private String[] strings;
    /**
     * Start time of the current touch, shared by both seek bars. It tells a tap (200 ms or less)
     * from a drag.
     */
    private long mBackTimeMillis = 0;
    /**
     * Progress of each bar when its touch began, used to flip the switch on a quick tap.
     */
    private int abnormalprogress,orderprogress;
    /**
     * id is the shopSms id sent with the SMS requests; week holds the joined names of unselected
     * weekdays, rebuilt by data().
     */
    private String id,week ="";
    /**
     * Seven DataWeekly entries with ids "1" to "7", Monday to Sunday, in that order. isclick true
     * marks a selected day.
     */
    private List<DataWeekly> list =new ArrayList<>();
    private ShopSetUpAdapter adapter;
    private Handler handler =new Handler();
    /**
     * Weekday taps only take effect while this is 0. It comes from the server and is forced to 1
     * when the status is neither "0" nor "1".
     */
    private int changeType;

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_shop_set_up;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .build().inject(this);
        title.setText("店铺设置");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Registering first lets grid events reach onEvent. The matching unregister is in
        // onDestroy.
        EventBusUtils.register(this);
        setTextViewWatcher();
        // The request is asynchronous, and the views are filled later in getShopMessge.
        mPresenter.shopMessge();
        abnormal();
        order();
    }

    /**
     * Makes the abnormal SeekBar act as a two-state switch that always settles at 0 or 100.
     */
    public void abnormal(){
        abnormal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBackTimeMillis = System.currentTimeMillis();
                abnormalprogress=seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A touch longer than 200 ms counts as a drag and snaps to the nearer end.
                // Releasing at 60 gives 100, and releasing at exactly 50 gives 0, because the test
                // is strictly greater than 50.
                if((System.currentTimeMillis() - mBackTimeMillis) > 200){
                    if(seekBar.getProgress() > 50) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                } else {
                    // A quick tap flips the state seen at touch start: 0 becomes 100, and anything
                    // else becomes 0.
                    if (abnormalprogress == 0){
                        seekBar.setProgress(100);
                    }else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });
    }
    /**
     * Same switch logic as abnormal(), plus showing or hiding the reminder-count row.
     */
    public void order(){
        order.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBackTimeMillis = System.currentTimeMillis();
                orderprogress=seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if((System.currentTimeMillis() - mBackTimeMillis) > 200){
                    if(seekBar.getProgress() > 50) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                } else {
                    if (orderprogress == 0){
                        seekBar.setProgress(100);
                    }else {
                        seekBar.setProgress(0);
                    }
                }
                // Switching on resets the count to "1", shows the row and scrolls to the bottom so
                // the row is in view.
                if(seekBar.getProgress()==100){
                    order_num_rel.setVisibility(View.VISIBLE);
                    order_num.setText("1");
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                }else {
                    // INVISIBLE keeps the row's space in the layout, unlike GONE.
                    order_num_rel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    //注册文字改变监听
    public void setTextViewWatcher(){
        shopedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length against 50. For example, "  ab " shows "2/50". The
                // limit is not enforced here.
                shopedit_num.setText(String.format("%s/50", s.toString().trim().length() ));
            }
        });
    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }
    @OnClick(R.id.min)
    void minClick(){
        order_num.setText("1");
    }
    @OnClick(R.id.submit)
    void submitClick(){
        // The order reminder is checked first. An empty or non-positive count shows a toast and
        // returns before any request is sent. "0" sends the switch as on with its count; "1" sends
        // it as off with a count of "1".
        if(order.getProgress()==100){
            String t =order_num.getText().toString();
            if(!StringUtils.isEmpty(t)&&Integer.parseInt(t)>0){
                mPresenter.orderSms("0",t,id);
            }else {
                Toaster.show("短信提醒条数要大于0");
                return;
            }
        }else {
            mPresenter.orderSms("1","1",id);
        }
        // Sends "0" when the switch is at 100 and "1" otherwise, the same coding that
        // getShopMessge reads from abnormalOrderReminder.
        if(abnormal.getProgress()==100){
            mPresenter.abnormalSms("0",id);
        }else {
            mPresenter.abnormalSms("1",id);
        }
        // Joins the ids of the selected days with commas. If Monday, Wednesday and Friday are
        // selected, the result is "1,3,5" once the trailing comma is cut. With no day selected, s
        // stays empty.
        String s ="";
        for(DataWeekly d :list){
            if(d.isclick){
                s=s+d.id+",";
            }
        }
        if(!StringUtils.isEmpty(s)){
            s=s.substring(0,s.length()-1);
        }
        String t =shopedit.getText().toString();
        // The description is sent as typed, without the <p> wrapping that was removed on load.
        mPresenter.setShopMessage(s,t);
    }

    public void getShopMessge(ShopMessage shopMessage){
        id=shopMessage.shopSms.id;
        ImageLoader.load(Util.imageAdd + shopMessage.shopImg, image);
        name.setText(shopMessage.shopName);
        // Removes <p> tags and every space, and turns each literal backslash-n pair into a real
        // newline.
        String t =shopMessage.description.replace("<p>","").replace("</p>","")
                .replace(" ","").replace("\\n","\n");
        shopedit.setText(t);
        String ss=shopMessage.businessHours;
        // businessHours is a comma-separated list of weekday ids; for example, "1,2,3" marks
        // Monday to Wednesday as selected. Ids with no match in the list are ignored.
        strings = ss.split(",");
        list.add(new DataWeekly("1", "星期一"));
        list.add(new DataWeekly("2", "星期二"));
        list.add(new DataWeekly("3", "星期三"));
        list.add(new DataWeekly("4", "星期四"));
        list.add(new DataWeekly("5", "星期五"));
        list.add(new DataWeekly("6", "星期六"));
        list.add(new DataWeekly("7", "星期日"));
        for (int i = 0; i < strings.length; i++) {
            for (DataWeekly dw : list) {
                if (strings[i].equals(dw.id)) {
                    dw.isclick = true;
                }
            }
        }
        // The adapter holds the same list object that onEvent later edits and passes back through
        // setList.
        adapter =new ShopSetUpAdapter(this,list);
        gridview.setAdapter(adapter);
        data();

        changeType=shopMessage.changeType;
        // Statuses "0" and "1" each get their own label. Any other status gets the third label and
        // locks weekday editing by setting changeType to 1.
        if(shopMessage.status.equals("0")){
            business_status.setText("营业");
        }else {
            if(shopMessage.status.equals("1")){
                business_status.setText("休息");
            }else {
                changeType=1;
                business_status.setText("关店");
            }
        }
        // The business row is white only while editing is allowed and the status is not "3";
        // otherwise it uses the view colour.
        if(changeType==0&&!shopMessage.status.equals("3")){
            business_lin.setBackground(getResources().getDrawable(R.color.white));
        }else {
            business_lin.setBackground(getResources().getDrawable(R.color.view));
        }

        //订单提醒
        if(shopMessage.shopSms.orderReminder.equals("0")){
            // In shopSms, "0" means the reminder is on, so the switch is set to 100 and the stored
            // count is shown.
            order.setProgress(100);
            order_num_rel.setVisibility(View.VISIBLE);
            order_num.setText(shopMessage.shopSms.orderReminderCount);
        }else {
            order_num_rel.setVisibility(View.INVISIBLE);
            order.setProgress(0);
        }
        //异常订单提醒
        if(shopMessage.shopSms.abnormalOrderReminder.equals("0")){
            // "0" also means on for the abnormal-order reminder.
            abnormal.setProgress(100);
        }else {
            abnormal.setProgress(0);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopSetUpDataEvent event) {
        // event.position indexes list directly, so it must fall in 0 to 6.
        if(changeType==0){
            if(list.get(event.position).isclick){
                list.get(event.position).isclick=false;
            }else {
                list.get(event.position).isclick=true;
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            // Posting runs data() after this handler returns, on the same main-thread handler.
            handler.post(myRunnale);
        }
    }
    private Runnable myRunnale =new Runnable() {
        @Override
        public void run() {
            data();
        }
    };
    /**
     * Joins the names of unselected days in Monday-to-Sunday order. If only Saturday and Sunday
     * are unselected, their names are shown before the no-orders note. When all seven days are
     * selected, the label is hidden.
     */
    public void data(){
        week ="";
        for(DataWeekly d :list){
            if(!d.isclick){
                week =week+d.week;
            }
        }
        if(!StringUtils.isEmpty(week)){
            gridview_text.setVisibility(View.VISIBLE);
            gridview_text.setText(String.format("%s不接单（次日即可不用采购配送）", week ));
        }else {
            gridview_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters so that no further ShopSetUpDataEvent reaches this destroyed activity.
        EventBusUtils.unregister(this);
    }
}
