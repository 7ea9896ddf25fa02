/*
 * Builds item_sms_package_grid cells from SmsPackage entries: message count, an optional bonus
 * count and the price, with the whole cell styled by isclick. The list is fixed at construction.
 * Changing the selection therefore means updating isclick in that list and refreshing the grid.
 * Cells are recycled through a ViewHolder kept in the view's tag.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.SmsPackage;
import com.example.sjscshd.utils.StringUtils;

import java.util.List;

/**
 * Grid of SMS packages: message count, bonus count and price. The package with isclick set is
 * highlighted.
 */
public class SmsPackageGridAdapter extends BaseAdapter {
    private List<SmsPackage> rows;
    private Context context;

    public SmsPackageGridAdapter(Context context, List<SmsPackage> rows) {
        this.context = context;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_sms_package_grid, null);
            holder.lin = view.findViewById(R.id.sms_package_grid_lin);
            holder.quantity = view.findViewById(R.id.sms_package_grid_quantity);
            holder.giving = view.findViewById(R.id.sms_package_grid_giving);
            holder.money = view.findViewById(R.id.sms_package_grid_money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Example: a quantity of 500 shows as 500条.
        holder.quantity.setText(String.format("%s条", rows.get(i).quantity));
        // The bonus line is hidden when the package gives nothing extra.
        if (rows.get(i).givingQuantity > 0) {
            holder.giving.setText(String.format("赠送%s条", rows.get(i).givingQuantity));
            holder.giving.setVisibility(View.VISIBLE);
        } else {
            // The text is left as it is when hidden. The visible branch always sets the text
            // before showing it, so an old bonus count never appears.
            holder.giving.setVisibility(View.GONE);
        }
        // The price goes through StringUtils.formatPrice and gets a ￥ prefix.
        holder.money.setText(String.format("￥%s", StringUtils.formatPrice(rows.get(i).rechargeAmount)));
        // One colour is picked for the state and applied to all three texts after the branch,
        // which keeps them in step with the background.
        int color;
        if (rows.get(i).isclick) {
            holder.lin.setBackground(context.getResources().getDrawable(R.drawable.button_green_selector));
            color = context.getResources().getColor(R.color.white);
        } else {
            holder.lin.setBackground(context.getResources().getDrawable(R.drawable.evaluation_menu_false90));
            color = context.getResources().getColor(R.color.home_dialog_state);
        }
        holder.quantity.setTextColor(color);
        // The bonus text is coloured even when hidden, so its colour is already right if a later
        // bind shows it.
        holder.giving.setTextColor(color);
        holder.money.setTextColor(color);
        return view;
    }

    class ViewHolder {
        LinearLayout lin;
        TextView quantity;
        TextView giving;
        TextView money;
    }
}
