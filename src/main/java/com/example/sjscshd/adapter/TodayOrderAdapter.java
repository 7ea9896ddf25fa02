/*
 * Lists OrderSubList entries in item_today_order rows with the product image, subject, number sold
 * and total fee. setList replaces the list the adapter reads, and rows are recycled through a
 * ViewHolder kept as the view's tag.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.OrderSubList;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.Util;

import java.util.List;

/**
 * Today's products: image, name, portions sold and turnover. The activity handles the tap.
 */
public class TodayOrderAdapter extends BaseAdapter {
    /**
     * Whichever list setList last supplied, since both getCount and getView index into it.
     */
    private List<OrderSubList> rows;
    private Context context;

    public TodayOrderAdapter(Context context, List<OrderSubList> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Only swaps the reference; the caller has to call notifyDataSetChanged.
     */
    public void setList(List<OrderSubList> rows) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_today_order, null);
            holder.image = view.findViewById(R.id.today_order_image);
            holder.name = view.findViewById(R.id.today_order_name);
            holder.count = view.findViewById(R.id.today_order_count);
            holder.fee = view.findViewById(R.id.today_order_fee);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image address is Util.imageAdd followed by productImg.
        ImageLoader.load(Util.imageAdd + rows.get(i).productImg, holder.image);
        holder.name.setText(rows.get(i).subject);
        // Example: a buyNumber of 3 shows as 已售3份.
        holder.count.setText(String.format("已售%s份", rows.get(i).buyNumber));
        // totalFee is formatted with %s as it stands, without StringUtils.formatPrice, so its own
        // string form is what appears after ￥.
        holder.fee.setText(String.format("￥%s", rows.get(i).totalFee));
        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
        TextView count;
        TextView fee;
    }
}
