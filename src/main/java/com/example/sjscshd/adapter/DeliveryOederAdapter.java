/*
 * Binds delivery orders to list rows, reusing inflated rows through a ViewHolder kept in each
 * view's tag. For every row, getView fills in receiver details and product thumbnails. It then
 * picks a status block from the numeric status. Status 6 or above counts as finished: 11 shows
 * cancelled, and any other value shows delivered with an arrival time. Below 6, the row shows the
 * delivery deadline and the minutes or hours left or overdue against the current time. The two
 * buttons do no work themselves; they post a HistoriOrderEvent through EventBusUtils carrying a
 * phone number or order id plus a type code, for a subscriber elsewhere to act on.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import com.example.sjscshd.model.DeliveryOrderRows;
import com.example.sjscshd.model.DeliveryOrderRowsList;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//配送订单界面订单适配器
public class DeliveryOederAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<DeliveryOrderRows> rows;//数据源

    /**
     * Keeps the list reference as given; getCount and getView dereference it, so it must not be
     * null.
     */
    public DeliveryOederAdapter(Context context, List<DeliveryOrderRows> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Swaps the list reference without copying it and without calling notifyDataSetChanged, so the
     * caller must notify for the ListView to redraw.
     */
    public void setList(List<DeliveryOrderRows> rows){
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
        // The position itself serves as the id, so ids follow list order and do not stay attached
        // to an order after setList or reordering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered;
        // otherwise the holder saved with setTag is reused, which is why every text and visibility
        // below is set on both sides of each branch, or a reused row would keep the previous
        // order's values.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery, null);

            holder.name = convertView.findViewById(R.id.name);
            holder.look = convertView.findViewById(R.id.look);
            holder.old_user = convertView.findViewById(R.id.old_user);
            holder.delivery_number = convertView.findViewById(R.id.delivery_number);
            holder.photo = convertView.findViewById(R.id.photo);
            holder.photo_image = convertView.findViewById(R.id.photo_image);
            holder.shipping_address = convertView.findViewById(R.id.shipping_address);
            holder.shipping_time = convertView.findViewById(R.id.shipping_time);
            holder.cycling = convertView.findViewById(R.id.cycling);
            holder.cycling_time = convertView.findViewById(R.id.cycling_time);
            holder.left = convertView.findViewById(R.id.left);
            holder.right = convertView.findViewById(R.id.right);
            holder.image_list = convertView.findViewById(R.id.image_list);
            holder.shipping_time_const = convertView.findViewById(R.id.shipping_time_const);
            holder.cycling_time_const = convertView.findViewById(R.id.cycling_time_const);
            holder.data_service_const = convertView.findViewById(R.id.data_service_const);
            holder.service_data = convertView.findViewById(R.id.service_data);
            holder.left_lin = convertView.findViewById(R.id.left_lin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(rows.get(position).receiverName);
        holder.delivery_number.setText(rows.get(position).id);
        // Only the masked number is displayed; the left button's click handler posts the unmasked
        // receiverMobile.
        holder.photo.setText(StringUtils.hidePhoto(rows.get(position).receiverMobile));
        holder.shipping_address.setText(rows.get(position).addressDetail);



        // The current time is formatted with this minute-precision pattern and parsed back below,
        // so seconds are dropped and every deadline difference is whole minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String hourse = format.format(new Date());
        // The right button's click handler uses this same threshold of 6, so its label and the
        // event type it posts stay in step.
        if (rows.get(position).status >= 6) {
            holder.right.setText("查看详情");//右边btn
            holder.shipping_time_const.setVisibility(View.GONE);
            holder.cycling_time_const.setVisibility(View.GONE);
            holder.left_lin.setVisibility(View.GONE);
            // Status 11 is shown as cancelled, and its arrival-time block is hidden.
            if (rows.get(position).status == 11) {
                holder.look.setText("已取消");
                holder.data_service_const.setVisibility(View.GONE);

            } else {
                holder.look.setText("已送达");
                holder.data_service_const.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(rows.get(position).receivedTime)) {
                    try {
                        // receivedTime is expected as a date and a time separated by a space, with
                        // "-" and ":" inside them; it is shortened to month-day hour:minute,
                        // dropping year and seconds. A value lacking those parts throws an index
                        // error, and the catch then shows the raw string.
                        String[] time = rows.get(position).receivedTime.split(" ");
                        String[] month = time[0].split("-");
                        String[] number = time[1].split(":");
                        holder.service_data.setText(String.format("%s-%s %s:%s", month[1], month[2], number[0], number[1]));
                    } catch (Exception e) {
                        holder.service_data.setText(rows.get(position).receivedTime);
                    }

                } else {
                    holder.service_data.setText("");
                }
            }
        } else {
            holder.look.setText("未完成");
            holder.right.setText("开始配送");//右边btn
            holder.shipping_time_const.setVisibility(View.VISIBLE);
            holder.cycling_time_const.setVisibility(View.VISIBLE);
            holder.left_lin.setVisibility(View.VISIBLE);
            holder.data_service_const.setVisibility(View.GONE);
            // The deadline is the end of the freightTime window ("start~end" split on "~"), joined
            // to freightDate and parsed with the same minute format.
            if (!TextUtils.isEmpty(rows.get(position).freightTime)) {
                String[] time = rows.get(position).freightTime.split("~");
                try {
                    // Integer division truncates toward zero: 90 minutes left gives 1, 150 minutes
                    // left gives 2, and 30 minutes overdue gives 0, so hours alone can't tell
                    // near-future from near-past and the timestamp comparison in the next
                    // condition decides.
                    long hours = (format.parse(rows.get(position).freightDate + " " + time[1]).getTime() - format.parse(hourse).getTime()) / 1000 / 60 / 60;
                    // less than one hour left still counts as remaining time
                    if (hours > 0 || format.parse(rows.get(position).freightDate + " " + time[1]).getTime() > format.parse(hourse).getTime()) {
                        // Given the truncation, this branch shows anything under two hours left in
                        // minutes.
                        if (hours <= 1) {
                            // Example: 90 minutes left gives hours 1, so the row reads 还有90分钟; 150
                            // minutes left gives hours 2 and takes the hours text instead.
                            long minutes = (format.parse(rows.get(position).freightDate + " " + time[1]).getTime() - format.parse(hourse).getTime()) / 1000 / 60;
                            holder.cycling_time.setText(String.format("还有%s分钟", minutes));
                        } else {
                            holder.cycling_time.setText(String.format("还有%s小时", hours));
                        }
                    } else if (hours >= -1) {
                        // Reached when the deadline is now or past and hours is 0 or -1, that is,
                        // up to 119 minutes overdue; 45 minutes overdue gives minutes -45, negated
                        // to 已超时45分钟.
                        long minutes = (format.parse(rows.get(position).freightDate + " " + time[1]).getTime() - format.parse(hourse).getTime()) / 1000 / 60;
                        holder.cycling_time.setText(String.format("已超时%s分钟", -minutes));

                    } else {

                        // 180 minutes overdue gives hours -3, shown negated as 已超时3小时以上.
                        holder.cycling_time.setText(String.format("已超时%s小时以上", -hours));
                    }
                } catch (ParseException e) {
                    // A parse failure only logs, so cycling_time keeps whatever text the view
                    // already held.
                    e.printStackTrace();
                }
                // freightDate split on "-" yields year, month and day; the row shows month-day
                // followed by the window's end time.
                String[] month = rows.get(position).freightDate.split("-");
                holder.shipping_time.setText(String.format("%s-%s %s", month[1], month[2], time[1]));
            } else {
                holder.shipping_time.setText("");
                holder.cycling_time.setText("");
            }

        }
        // A recycled row still holds the previous order's thumbnails, so the container is emptied
        // before this order's are added.
        holder.image_list.removeAllViews();

        // One thumbnail layout is inflated per product on every bind; the product list must be
        // non-null, and each image URL is the product path appended to Util.imageAdd.
        for (DeliveryOrderRowsList list : rows.get(position).list) {
            RelativeLayout image = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.image, null);
            ImageView img = image.findViewById(R.id.image1);
            ImageLoader.load(Util.imageAdd + list.productImg, img);
            holder.image_list.addView(image);
        }
        // Listeners are replaced on every bind so they capture this call's final position; they
        // read rows when clicked, so after setList they look up that position in the new list.
        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 carries the full receiver phone, not the masked text shown in the row.
                EventBusUtils.post(new HistoriOrderEvent(rows.get(position).receiverMobile,1));//收货人电话


            }
        });
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished orders post type 3 with the id and status for the details view; other
                // orders post type 2 with the id to start delivery.
                if (rows.get(position).status >= 6) {//详情

                    EventBusUtils.post(new HistoriOrderEvent(rows.get(position).id,3,rows.get(position).status));//订单id  状态
                } else {//开始配送

                    EventBusUtils.post(new HistoriOrderEvent(rows.get(position).id,2));//订单id
                }

            }
        });
        // The badge is set in both directions so a recycled row doesn't keep it.
        if (rows.get(position).isOldCustomer) {
            holder.old_user.setVisibility(View.VISIBLE);
        } else {
            holder.old_user.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one row's child views so rebinding skips findViewById; a holder is created once per
     * inflated row and stored as that row's tag.
     */
    class ViewHolder {
        TextView name;//姓名
        TextView old_user;//老客户
        TextView delivery_number;//订单编号
        TextView photo;//联系方式
        TextView look;//状态
        TextView shipping_address;//收货地址
        TextView shipping_time;//配送时间
        TextView cycling_time;//剩余/超时时间
        LinearLayout image_list;//商品列表
        TextView left;//联系收货人
        TextView right;//开始配送/查看详情
        ImageView photo_image;
        ImageView cycling;
        ConstraintLayout shipping_time_const;//配送时间布局
        ConstraintLayout cycling_time_const;//剩余时间布局
        ConstraintLayout data_service_const;//到达时间布局
        TextView service_data;//到达时间
        LinearLayout left_lin;//联系人布局
    }
}
