/*
 * Shows the product lines of a single order, one row per OrderSubList item, with image, unit size,
 * unit price, count, total quantity, line amount and remark. The order status string passed at
 * construction applies to every row: "11" shows the amount as 0.0. Quantities and fees arrive as
 * strings and are parsed with Double.parseDouble, so a null or non-numeric value throws while
 * binding.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.OrderSubList;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;

import java.util.List;

//订单信息适配器
public class DeliveryOrderMessageAdapter extends BaseAdapter {
    private Context context;
    private List<OrderSubList> list;
    /**
     * The order status is compared with equals in getView, so it must not be null.
     */
    private String state;

    public DeliveryOrderMessageAdapter(Context context, List<OrderSubList> list, String state) {
        this.context = context;
        this.list = list;
        this.state = state;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once when no recycled view is offered; reused rows bring their holder
        // back from the tag, so every field below is set again on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_message, null);

            holder.name = convertView.findViewById(R.id.shopname);
            holder.image = convertView.findViewById(R.id.image);
            holder.shopname = convertView.findViewById(R.id.shopname);
            holder.price = convertView.findViewById(R.id.price);
            holder.price_num = convertView.findViewById(R.id.price_num);
            holder.shop_num = convertView.findViewById(R.id.shop_num);
            holder.allmoney = convertView.findViewById(R.id.allmoney);
            holder.remake = convertView.findViewById(R.id.remake);
            holder.allnum = convertView.findViewById(R.id.allnum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).subject);
        ImageLoader.load(Util.imageAdd + list.get(position).productImg, holder.image);
        holder.shopname.setText(list.get(position).subject);
        holder.price.setText(String.format("%s%s/份", list.get(position).productQuantity, list.get(position).productUnitName));
        holder.price_num.setText(String.format("￥%s/%s", list.get(position).productUnitPrice, list.get(position).productUnitName));
        holder.shop_num.setText(String.format("%s", list.get(position).buyNumber));
        // The total quantity is productQuantity times buyNumber, e.g. 0.5 and 3 give 1.5; the
        // result is formatted with formatPrice, passed through subZeroAndDot and followed by the
        // unit name.
        String allnum = StringUtils.formatPrice(Double.parseDouble(list.get(position).productQuantity) * Double.parseDouble(list.get(position).buyNumber));
        holder.allnum.setText(String.format("%s%s", StringUtils.subZeroAndDot(allnum), list.get(position).productUnitName));
        if (state.equals("11")) {
            holder.allmoney.setText("0.0");
        } else {
            // The amount is realFee plus, only when discountType is "0", this line's share of
            // discountFee in the proportion realFee / totalFee: discountFee 10, realFee 20 and
            // totalFee 50 add 10 × 0.4 = 4, for 24. With totalFee 0, the double division gives
            // Infinity or NaN instead of throwing.
            Double realFee = Double.parseDouble(list.get(position).realFee);
            Double discount = 0d;
            if (list.get(position).discountType.equals("0")) {
                discount = Double.parseDouble(list.get(position).discountFee) * (Double.parseDouble(list.get(position).realFee) / Double.parseDouble(list.get(position).totalFee));
            }

            holder.allmoney.setText(StringUtils.formatPrice(realFee + discount));
        }
        // The remark is cleared explicitly so a recycled row doesn't show the previous item's
        // remark.
        if (!TextUtils.isEmpty(list.get(position).remark)) {
            holder.remake.setText(list.get(position).remark);
        } else {
            holder.remake.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        ImageView image;
        TextView shopname;
        TextView price;
        TextView price_num;
        TextView shop_num;
        TextView allnum;
        TextView allmoney;
        TextView remake;
    }
}
