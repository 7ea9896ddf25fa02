/*
 * Shows the details of one past order: a delivery header, one inflated row per sub-order item
 * (quantity, paid amount, remarks, exceptions, after-sale refund), and an image viewer for refund
 * voucher images. start passes the order id as an extra, onViewCreated hands it to the presenter,
 * and the presenter calls back orderMessage with the loaded data or bindCode with an error
 * message. Tapping a voucher image hides the detail panel one_rel, shows the viewer panel two_rel
 * and fills the banner; back1 reverses that, while back closes the screen. The shared image click
 * listener and mCurrentPositon link the row building to the viewer.
 */
package com.example.sjscshd.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.DetailInfoDTOS;
import com.example.sjscshd.model.OrderMessage;
import com.example.sjscshd.model.OrderSubList;
import com.example.sjscshd.model.OrderSubServiceList;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.views.FlyBanner;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderMessageActivity extends RxAppCompatActivityView<HistoryOrderMessagePresenter> {

    /**
     * One listener instance is shared by every voucher image; it reads the bound views only when
     * clicked, so creating it during field initialization, before view binding, is fine.
     */
    private View.OnClickListener imageClick = createaddImageClickListener();
    /**
     * 1-based position of the tapped image within the banner's list, set in the image click
     * listener; it keeps its last value when a tap finds no matching path.
     */
    private int mCurrentPositon = 0;

    /**
     * The id travels under the ID extra key and is read back in onViewCreated, so both sides must
     * use the same key.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context,HistoryOrderMessageActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }
    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private static final String ID = "ID";
    @BindView(R.id.delivery_number)
    TextView delivery_number;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.shipping_address)
    TextView shipping_address;
    @BindView(R.id.shipping_time)
    TextView shipping_time;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.one_rel)
    RelativeLayout one_rel;
    @BindView(R.id.two_rel)
    RelativeLayout two_rel;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.flybanner)
    FlyBanner flybanner;

    @Override
    protected void onViewCreated(final Bundle savedInstanceState) {
        // A missing extra yields a null id, which is passed to the presenter unchanged.
        final String id = getIntent().getStringExtra(ID);
        mPresenter.orderMessage(id);
        // Configures the banner once; its images are supplied later, on each voucher tap.
        flybanner.noPlay(false);
        flybanner.setPointsIsVisible(false);
    }

    @OnClick(R.id.back)
    void backClick(){
        finish();
    }

    /**
     * Returns from the image viewer to the order details without leaving the activity.
     */
    @OnClick(R.id.back1)
    void backClick1(){
        one_rel.setVisibility(View.VISIBLE);
        two_rel.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter when the server reports an error, with the server's message text.
     */
    public void bindCode(String msg) {
        Toaster.show(msg);
    }
    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_histiricalorder_message;
    }
    /**
     * Fills the header from body.address, then builds one item row per entry of body.orderSubList
     * and appends it to lin; clearing lin first keeps a repeated call from duplicating rows.
     */
    public void orderMessage(OrderMessage body) {
        delivery_number.setText(body.address.distributeOrderId);
        name.setText(body.address.receiverName);
        photo.setText(StringUtils.hidePhoto(body.address.receiverMobile));
        shipping_address.setText(StringUtils.stringSubNum(body.addressDetail));
        shipping_time.setText(body.address.freightDate);
        lin.removeAllViews();
        for (OrderSubList subList : body.orderSubList){
            // Each row gets its own inflated layout, so views found below, including voucher_text
            // and voucher_image, belong to this row only.
            View inflate = LayoutInflater.from(HistoryOrderMessageActivity.this).inflate(R.layout.item_history_order_message, null);
            ImageView proImage = inflate.findViewById(R.id.image);
            TextView shopname = inflate.findViewById(R.id.shopname);
            TextView price = inflate.findViewById(R.id.price);
            TextView price_num = inflate.findViewById(R.id.price_num);
            TextView shop_num = inflate.findViewById(R.id.shop_num);
            TextView allmoney = inflate.findViewById(R.id.allmoney);
            TextView remarks = inflate.findViewById(R.id.remarks);
            TextView beizhu = inflate.findViewById(R.id.beizhu);
            TextView allnum = inflate.findViewById(R.id.allnum);
            TextView num_text = inflate.findViewById(R.id.num_text);
            LinearLayout reason_lin = inflate.findViewById(R.id.reason_lin);
            TextView reason = inflate.findViewById(R.id.reason);
            LinearLayout result = inflate.findViewById(R.id.result);
            TextView handle_result = inflate.findViewById(R.id.handle_result);
            TextView miaoshu = inflate.findViewById(R.id.miaoshu);
            LinearLayout voucher_image = inflate.findViewById(R.id.voucher_image);
            LinearLayout handle_money_lin = inflate.findViewById(R.id.handle_money_lin);
            TextView handle_money = inflate.findViewById(R.id.handle_money);
            RelativeLayout abnormal = inflate.findViewById(R.id.abnormal);
            TextView abnormal_result = inflate.findViewById(R.id.abnormal_result);
            LinearLayout voucher_text = inflate.findViewById(R.id.voucher_text);
            ImageLoader.load(Util.imageAdd +subList.productImg,proImage);
            shopname.setText(subList.subject);
            price.setText(String.format("%s%s/份",subList.productQuantity, subList.productUnitName));
            price_num.setText(String.format("￥%s/%s",subList.productUnitPrice, subList.productUnitName));
            shop_num.setText(String.format("%s",subList.buyNumber));

            // Quantity text: with no recorded real count or weight the ordered total is shown,
            // e.g. quantity "0.5" and buyNumber "4" give 2.0 before formatting; otherwise the
            // accounted amount is shown, preferring realCount over realWeight. These string
            // comparisons require realCount and realWeight to be non-null.
            if (subList.realCount.equals("0") && subList.realWeight.equals("0.0")){
                num_text.setText("总量 ");
                String number1 = StringUtils.formatPrice(Double.parseDouble(subList.productQuantity) * Double.parseDouble(subList.buyNumber));
                allnum.setText(String.format("%s%s",StringUtils.subZeroAndDot(number1), subList.productUnitName));
            }else if (!subList.realCount.equals("0") || !subList.realWeight.equals("0.0")){
                num_text.setText("核算量 ");
                if (!subList.realCount.equals("0")){
                    allnum.setText(String.format("%s%s", subList.realCount, subList.productUnitName));
                }else if (!subList.realWeight.equals("0.0")){
                    allnum.setText(String.format("%s%s", StringUtils.subZeroAndDot(subList.realWeight), subList.productUnitName));
                }
            }
            Double allPrice;
            double realPrice = Double.parseDouble(subList.realFee);
            // Share of the discount attributable to this item, only for discount type "0"
            Double discount;
            if (subList.discountType.equals("0")){
                 // Example: discountFee 10, realFee 30, totalFee 60 gives 10 × 30 / 60 = 5 of the
                 // discount for this item.
                 discount = Double.parseDouble(subList.discountFee) * (realPrice/Double.parseDouble(subList.totalFee));
            }else {
                 discount = 0.0;
            }
            // The displayed amount adds the discount share back onto the paid fee, so with the
            // numbers above it shows 35 rather than 30.
            allPrice = realPrice+discount;

            allmoney.setText(StringUtils.formatPrice(allPrice));

            // The remark text and its label are shown or hidden together.
            if (!TextUtils.isEmpty(subList.remark)){
                remarks.setVisibility(View.VISIBLE);
                beizhu.setVisibility(View.VISIBLE);
                remarks.setText(subList.remark);
            }else {
                remarks.setVisibility(View.GONE);
                beizhu.setVisibility(View.GONE);
            }

            // Only hasException == 1 shows the exception block; any other value hides it.
            if (subList.hasException == 1){
                abnormal.setVisibility(View.VISIBLE);
                if (!ArrayUtils.isEmpty(subList.detailInfoDTOS)){
                    // Each exception type is prefixed with a full-width comma so types join into
                    // one line; the first comma is removed after the loop.
                    String exception = "";
                    for (DetailInfoDTOS detailInfoDTOS : subList.detailInfoDTOS) {
                        exception += "，" + detailInfoDTOS.exceptionType;
                        if (!ArrayUtils.isEmpty(detailInfoDTOS.exceptionOperateInfo)){
                            for (int i = 0; i < detailInfoDTOS.exceptionOperateInfo.size(); i++) {
                                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(HistoryOrderMessageActivity.this).inflate(R.layout.item_history_order_abnormal, null);
                                TextView abnormal_result_text = relativeLayout.findViewById(R.id.abnormal_result_text);
                                TextView abnormal_result_num = relativeLayout.findViewById(R.id.abnormal_result_num);
                                abnormal_result_text.setText(detailInfoDTOS.exceptionOperateInfo.get(i));
                                // Numbering restarts at 1 for each exception detail, so two
                                // details with two steps each show 1、2、 twice.
                                int j = i + 1;
                                abnormal_result_num.setText(j + "、");
                                voucher_text.addView(relativeLayout);
                            }
                        }
                    }
                    // Drop the leading separator
                    exception = exception.substring(1,exception.length());
                    abnormal_result.setText(exception);
                }
            }else {
                abnormal.setVisibility(View.GONE);
            }
            // Only the first after-sale service entry drives the reason, refund amount, status and
            // voucher images shown here.
            if (!ArrayUtils.isEmpty(subList.orderSubServiceList)){
                result.setVisibility(View.VISIBLE);
                reason_lin.setVisibility(View.VISIBLE);
                miaoshu.setVisibility(View.VISIBLE);
                handle_money_lin.setVisibility(View.VISIBLE);
                reason.setText(subList.orderSubServiceList.get(0).reason);
                //退款金额
                Double asDouble = Double.parseDouble(subList.orderSubServiceList.get(0).refundFee);
                //实际金额
                Double actualAmount = Double.parseDouble(subList.realFee);
                //优惠金额
                Double yhjeType = Double.parseDouble(subList.discountFee);
                //总价格
                Double totalPrice = Double.parseDouble(subList.totalFee);

                // Scales the refund by the discounted value of the item. Example: refund 15,
                // realFee 30, discountFee 10, totalFee 60, type "0": ratio 0.5, discounted value
                // 30 + 10 × 30 / 60 = 35, shown refund 17.5 and a discount part of 2.5; without
                // type "0" the shown refund equals the raw refund.
                Double refundFee = asDouble/actualAmount;
                Double dicoutPaid = actualAmount;
                if (subList.discountType.equals("0")){
                    dicoutPaid = actualAmount + yhjeType*actualAmount/totalPrice;
                }
                //退款金额
                Double paidAmount = refundFee *dicoutPaid;
                //优惠金额
                String yhje = StringUtils.formatPrice(paidAmount-asDouble);

                // The discount part is appended only when its formatted value is not "0.00".
                if (yhje.equals("0.00")){
                    handle_money.setText("￥"+ StringUtils.formatPrice(paidAmount));
                }else {
                    handle_money.setText(String.format("￥%s（优惠金额：￥%s）",StringUtils.formatPrice(paidAmount),yhje));
                }
                handle_result.setText(status(subList.orderSubServiceList.get(0).status));
                // Clears voucher images before adding this entry's, so only the current imgs list
                // is shown.
                voucher_image.removeAllViews();
                // imgs is a comma-separated list of image paths, each loaded with the
                // Util.imageAdd prefix.
                String[] split = subList.orderSubServiceList.get(0).imgs.split(",");
                for (String path : split) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(HistoryOrderMessageActivity.this).inflate(R.layout.image, null);
                    ImageView image1 = relativeLayout.findViewById(R.id.image1);
                    ImageLoader.load(Util.imageAdd +path,image1);
                    voucher_image.addView(relativeLayout);
                    // The tags carry the tapped path and the full service list to the shared click
                    // listener, which rebuilds the banner list from them.
                    image1.setTag(R.id.history_image,path);
                    image1.setTag(R.id.history_images,subList.orderSubServiceList);
                    image1.setOnClickListener(imageClick);
                }
            }else {
                reason_lin.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                miaoshu.setVisibility(View.GONE);
                handle_money_lin.setVisibility(View.GONE);
            }
            lin.addView(inflate);
        }
    }

    /**
     * Builds the banner list from every service entry's imgs, not only the first entry shown in
     * the row, and finds the tapped image's position by path.
     */
    private View.OnClickListener createaddImageClickListener(){
        return  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one_rel.setVisibility(View.GONE);
                two_rel.setVisibility(View.VISIBLE);
                String img = (String)v.getTag(R.id.history_image);
                List<OrderSubServiceList> orderSubServiceList = (List<OrderSubServiceList>) v.getTag(R.id.history_images);
                List<String> list = new ArrayList<>();
                int index = 0;
                for (OrderSubServiceList orderSubServiceList1 : orderSubServiceList) {
                    String[] split = orderSubServiceList1.imgs.split(",");
                    for (String path : split) {
                        index++;
                        // Index is incremented before the comparison, so the first image is
                        // position 1; if a path appears twice the later position wins.
                        if (img.equals(path)){
                            mCurrentPositon = index;
                        }
                        list.add(Util.imageAdd + path);
                    }
                }
                // Position and counter text view are set before the images, so the banner has both
                // when it receives the URL list.
                flybanner.setCurrentPositon(mCurrentPositon);
                flybanner.setTextView(number);
                flybanner.setImagesUrl(list);
            }
        };
    }

    /**
     * Maps after-sale status codes 0 to 4 to display labels; any other code yields an empty
     * string.
     */
    public String status(int status){
        String sta = "";
        switch (status){
            case 0:
                sta = "待审核";
                break;
            case 1:
                sta = "审核不通过";
                break;
            case 2:
                sta = "待支付";
                break;
            case 3:
                sta = "已退款";
                break;
            case 4:
                sta = "已取消";
                break;
        }
        return sta;
    }
}
