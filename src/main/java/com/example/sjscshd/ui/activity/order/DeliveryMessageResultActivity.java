/*
 * Shows the details of one delivery. onViewCreated reads the "id" and "state" intent extras and
 * asks the presenter for two things by that id: the order's recipient and item list, and the
 * delivery result. The presenter calls back getHistoryOrderMessage and getDeliveryResultMessage
 * separately, in whatever order the responses arrive, and each callback fills its own part of the
 * layout. The receiver's phone number is kept from the first callback so the phone icon can open
 * the dialer with it.
 */
package com.example.sjscshd.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.DeliveryOrderMessageAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DeliveryResultMessage;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.views.MyListView;

public class DeliveryMessageResultActivity extends RxAppCompatActivityView<DeliveryMessageResultPresenter> {
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.shipping_time)
    TextView shipping_time;
    @BindView(R.id.service_data)
    TextView service_data;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.old_user)
    TextView old_user;
    @BindView(R.id.state_const)
    ConstraintLayout state_const;
    private DeliveryOrderMessageAdapter adapter;
    /**
     * id and state come from the launching intent. photoString holds the raw receiver number,
     * which getHistoryOrderMessage sets and photoClick reads.
     */
    private String id, photoString, state;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        mPresenter.historyOrderMessage(id);
        mPresenter.deliveryResultMessage(id);
    }

    public void getHistoryOrderMessage(OrderMessage orderMessage) {
        photoString = orderMessage.address.receiverMobile;
        name.setText(orderMessage.address.receiverName);
        // The view shows the number as passed through StringUtils.hidePhoto, while photoString
        // keeps the raw value for dialing.
        photo.setText(StringUtils.hidePhoto(orderMessage.address.receiverMobile));
        address.setText(orderMessage.address.addressDetail);
        // A non-empty order id is shown under the delivery-number label; otherwise the address id
        // is shown under the order-number label, so text2 always matches the value beside it.
        if (!TextUtils.isEmpty(orderMessage.id)) {
            text2.setText("配送编号：");
            order_num.setText(orderMessage.id);
        } else {
            text2.setText("订单编号：");
            order_num.setText(orderMessage.address.id);
        }
        if (orderMessage.isOldCustomer){
            old_user.setVisibility(View.VISIBLE);
        }else{
            old_user.setVisibility(View.GONE);
        }
        // The adapter is rebuilt on each callback and receives the screen's state along with the
        // sub-orders.
        adapter = new DeliveryOrderMessageAdapter(this, orderMessage.orderSubList, state);
        listview.setAdapter(adapter);
    }

    public void getDeliveryResultMessage(DeliveryResultMessage deliveryResultMessage) {
        // State "11" hides the whole result block, so the time, photo and location are only parsed
        // and shown for other states.
        if (state.equals("11")){
            state_const.setVisibility(View.GONE);
        }else{
            // createTime is split into date and time at the space, then on '-' and ':'. Only
            // month, day, hour and minute are kept, so "Y-M-D h:m:s" becomes "M-D h:m". The code
            // expects both the date part and the time part to be present.
            String[] DateAll=deliveryResultMessage.createTime.split(" ");
            String[] Date=DateAll[0].split("-");
            String[] time=DateAll[1].split(":");
            service_data.setText(String.format("%s-%s %s:%s", Date[1], Date[2], time[0], time[1]));
            // The image field is appended to Util.imageAdd to form the address the loader fetches.
            ImageLoader.load(Util.imageAdd + deliveryResultMessage.image, image);
            site.setText(deliveryResultMessage.address);
        }
    }

    @OnClick(R.id.photo_image)
    void photoClick() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // photoString stays null until the order callback has run.
        Uri uri = Uri.parse("tel:" + photoString);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_message_result;
    }

}
