/*
 * Binds picking orders to list rows, reusing inflated rows through a ViewHolder kept in each
 * view's tag. The row's status text and buttons come from the hasPrePacket string. "1" means
 * packed, with print state taken from hasPrint; "2" means out of stock; any other value means not
 * yet picked. Clicks post a HistoriOrderEvent through EventBusUtils with the order id and a type
 * code: 1 from the left button, 2 from the right button on packed orders, and 3 from the right
 * button otherwise; a subscriber elsewhere decides what each does.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.HistoricalOrderListRoesList;
import com.example.sjscshd.model.HistoricalOrderListRows;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;

import java.util.List;

//配货订单适配器
public class DistributionOrdersAdapter extends BaseAdapter {
    private Context context;
    private List<HistoricalOrderListRows> rows;

    public DistributionOrdersAdapter(Context context, List<HistoricalOrderListRows> rows) {
        this.context = context;
        this.rows = rows;
    }
    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<HistoricalOrderListRows> rows){
        this.rows=rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up once per new row; recycled rows reuse the tagged
        // holder, so every text and visibility below is set on each path.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_distribution_orders, null);
            holder.head = convertView.findViewById(R.id.head);
            holder.name = convertView.findViewById(R.id.name);
            holder.old_user = convertView.findViewById(R.id.old_user);
            holder.image_list = convertView.findViewById(R.id.image_list);
            holder.delivery_number = convertView.findViewById(R.id.delivery_number);
            holder.photo = convertView.findViewById(R.id.photo);
            holder.shipping_address = convertView.findViewById(R.id.shipping_address);
            holder.shipping_time = convertView.findViewById(R.id.shipping_time);
            holder.left = convertView.findViewById(R.id.left);
            holder.right = convertView.findViewById(R.id.right);
            holder.look = convertView.findViewById(R.id.look);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(rows.get(position).receiverName);
        holder.delivery_number.setText(rows.get(position).id);
        holder.photo.setText(StringUtils.hidePhoto(rows.get(position).receiverMobile));
        holder.shipping_address.setText(StringUtils.stringSubNum(rows.get(position).addressDetail));
        // The date and the whole freightTime window are joined as they are; a null part shows as
        // the text "null" through string concatenation.
        holder.shipping_time.setText(rows.get(position).freightDate + " " + rows.get(position).freightTime);

        // The container is emptied first because a recycled row still holds the previous order's
        // thumbnails; one image layout is then inflated per product, and the product list must be
        // non-null.
        holder.image_list.removeAllViews();

        for (HistoricalOrderListRoesList list : rows.get(position).list) {
            RelativeLayout image = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.image, null);
            ImageView img = image.findViewById(R.id.image1);
            ImageLoader.load(Util.imageAdd + list.productImg, img);
            holder.image_list.addView(image);
        }


        // hasPrePacket is compared with equals on the field, so it must be non-null.
        if (rows.get(position).hasPrePacket.equals("1")) {
            // A missing, empty or "0" hasPrint counts as not printed; any other value counts as
            // printed, and the left button then offers a reprint.
            if (TextUtils.isEmpty(rows.get(position).hasPrint) || rows.get(position).hasPrint.equals("0")) {
                holder.look.setText("未打小票");
                holder.left.setText("打印小票");
            } else {
                holder.look.setText("已完成");
                holder.left.setText("补打小票");

            }
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.VISIBLE);
            holder.right.setText("查看详情");//右边btn
        } else if (rows.get(position).hasPrePacket.equals("2")) {
            holder.look.setText("缺货");
            // Only packed orders show the left print button; out-of-stock and unfinished orders
            // hide it.
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
            holder.right.setText("查看详情");//右边btn
        } else {
            holder.look.setText("未完成");
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
            holder.right.setText("开始配货");//右边btn
        }
        // Listeners are rebuilt on each bind to capture this row's final position, and they read
        // rows at click time.
        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               EventBusUtils.post(new HistoriOrderEvent(rows.get(position).id,1));//订单id


            }
        });
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" posts type 2; "2" shows the details label but posts type 3, the same as
                // an unfinished order.
                if (rows.get(position).hasPrePacket.equals("1")) {//详情

                    EventBusUtils.post(new HistoriOrderEvent(rows.get(position).id,2));//订单id
                } else {//开始配货

                    EventBusUtils.post(new HistoriOrderEvent(rows.get(position).id,3));//订单id
                }



            }
        });
        // The badge is set both ways so a recycled row doesn't keep it.
        if (rows.get(position).isOldCustomer) {
            holder.old_user.setVisibility(View.VISIBLE);
        } else {
            holder.old_user.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one row's child views; a holder is created with the row and stored as its tag.
     */
    class ViewHolder {
        private ImageView head;//头像
        private TextView name;//名字
        private TextView old_user;//老用户
        private TextView delivery_number;//配送订单编号
        private TextView photo;//联系方式
        private TextView shipping_address;//配送地址
        private TextView shipping_time;//配送时间
        private LinearLayout image_list;//商品列表
        private TextView left;//打印小票
        private TextView right;//查看详情/开始配货
        private TextView look;//状态文字
    }
}
