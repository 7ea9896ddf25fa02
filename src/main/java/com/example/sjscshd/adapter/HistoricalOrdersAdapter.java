/*
 * Shows past delivery orders: the receiver, order id, a masked phone number, the address, the
 * receive time, status badges and a strip of product thumbnails. Because views are recycled, each
 * bind rebuilds the badge visibility and the thumbnail strip from scratch. Tapping a row's look
 * area posts a HistoriOrderEvent with that order's id on the event bus, and any subscriber handles
 * it. status turns the numeric order status into the label shown in the finish badge.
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
import com.example.sjscshd.model.HistoricalOrderListRoesList;
import com.example.sjscshd.model.HistoricalOrderListRows;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;

import java.util.List;

public class HistoricalOrdersAdapter extends BaseAdapter {
    private List<HistoricalOrderListRows> rows;
    private Context context;
    public HistoricalOrdersAdapter(Context context, List<HistoricalOrderListRows> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Replaces the list reference only; rows redraw once the caller notifies the adapter.
     */
    public void setList(List<HistoricalOrderListRows> rows) {
        this.rows = rows;
    }
    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i){
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_historical_orders,null);
            holder.const_look = view.findViewById(R.id.const_look);
            holder.head = view.findViewById(R.id.head);
            holder.name = view.findViewById(R.id.name);
            holder.image_list = view.findViewById(R.id.image_list);
            holder.delivery_number = view.findViewById(R.id.delivery_number);
            holder.photo = view.findViewById(R.id.photo);
            holder.shipping_address = view.findViewById(R.id.shipping_address);
            holder.shipping_time = view.findViewById(R.id.shipping_time);
            holder.completion_abnormal = view.findViewById(R.id.completion_abnormal);
            holder.completion_aftermarket = view.findViewById(R.id.completion_aftermarket);
            holder.completion_finish = view.findViewById(R.id.completion_finish);
            holder.look = view.findViewById(R.id.look);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(rows.get(i).receiverName);
        holder.delivery_number.setText(rows.get(i).id);
        holder.photo.setText(StringUtils.hidePhoto(rows.get(i).receiverMobile));
        holder.shipping_address.setText(StringUtils.stringSubNum(rows.get(i).addressDetail));
        // An empty or null receive time blanks the field so a recycled view does not keep the
        // previous order's time.
        if(!TextUtils.isEmpty(rows.get(i).receivedTime)) {
            holder.shipping_time.setText(rows.get(i).receivedTime);
        }else{
            holder.shipping_time.setText("");
        }
        // All three badges are hidden first and then shown by flag. Exception and service can both
        // show, and the finish badge with the status label shows only when neither is set. For
        // example, hasException true with hasService false shows just the abnormal badge.
        holder.completion_abnormal.setVisibility(View.GONE);
        holder.completion_aftermarket.setVisibility(View.GONE);
        holder.completion_finish.setVisibility(View.GONE);
        if(rows.get(i).hasException){
            holder.completion_abnormal.setVisibility(View.VISIBLE);
        }
        if(rows.get(i).hasService){
            holder.completion_aftermarket.setVisibility(View.VISIBLE);
        }
        if(!rows.get(i).hasException && !rows.get(i).hasService){
            holder.completion_finish.setText(status(rows.get(i).status));
            holder.completion_finish.setVisibility(View.VISIBLE);
        }

        // A recycled view still holds the previous order's thumbnails, so the strip is cleared
        // first; without this they would pile up. One image layout is inflated for each item in
        // the order's list, which must not be null.
        holder.image_list.removeAllViews();
        for(HistoricalOrderListRoesList list : rows.get(i).list){
            RelativeLayout imageview = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.image, null);
            ImageView view2 = imageview.findViewById(R.id.image1);
            ImageLoader.load(Util.imageAdd+list.productImg,view2);
            holder.image_list.addView(imageview);
        }
        // A new listener is set on every bind so the tapped area reports the position bound last.
        // The id is read from rows at click time, so after setList it comes from the new list at
        // that index.
        holder.const_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtils.post(new HistoriOrderEvent(rows.get(i).id));
            }
        });
        return view;
    }

    class ViewHolder{
        private ConstraintLayout const_look;
        private TextView completion_finish;
        private TextView completion_abnormal;
        private TextView completion_aftermarket;
        private ImageView head;
        private TextView name;
        private LinearLayout image_list;
        private TextView delivery_number;
        private TextView photo;
        private TextView shipping_address;
        private TextView shipping_time;
        private TextView look;

    }

    /**
     * Maps status codes 0 to 11 to their display labels. Any other code returns an empty string,
     * which leaves the finish badge blank.
     */
    public String status(int status){
        String str = "";
        switch (status) {
            case 0:
                str = "待支付";
                break;
            case 1:
                str = "已支付，待备货";
                break;
            case 2:
                str="备货中";
                break;
            case 3:
                str = "分拣中";
                break;
            case 4:
                str = "核算中";
                break;
            case 5:
                str = "配送中";
                break;
            case 6:
                str = "已送达";
                break;
            case 7:
                str = "待评价";
                break;
            case 8:
                str = "已完成";
                break;
            case 9:
                str = "售后处理中";
                break;
            case 10:
                str = "支付超时";
                break;
            case 11:
                str = "取消支付";
                break;
        }
      return  str;
    }
}
