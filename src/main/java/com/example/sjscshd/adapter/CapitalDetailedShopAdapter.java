/*
 * Draws ShopListModel entries as item_capital_detailed_shop rows that hold only the shop name. The
 * row whose shopId matches the one passed at construction is coloured register2, and the rest
 * home_business_true. Recycled rows come back through the ViewHolder tag.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.ShopListModel;

import java.util.List;

/**
 * Shop names for the shop-switch popup. The shop whose id equals shopId is highlighted.
 */
public class CapitalDetailedShopAdapter extends BaseAdapter {
    private List<ShopListModel> rows;
    private Context context;
    /**
     * Fixed at construction; the popup builds a new adapter each time it opens.
     */
    private String shopId;

    /**
     * shopId must be non-null, because getView calls equals on it for every row.
     */
    public CapitalDetailedShopAdapter(Context context, List<ShopListModel> rows, String shopId) {
        this.context = context;
        this.rows = rows;
        this.shopId = shopId;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_capital_detailed_shop, null);
            holder.name = view.findViewById(R.id.capital_detailed_shop_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(rows.get(i).shopName);
        // Equality is on the string contents. If no row matches, every name gets the plain colour,
        // and a duplicated id highlights each matching row.
        if (shopId.equals(rows.get(i).shopId)) {
            // The colour is set in both branches because a recycled view would otherwise keep the
            // colour of the row it last showed.
            holder.name.setTextColor(context.getResources().getColor(R.color.register2));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.home_business_true));
        }
        return view;
    }

    class ViewHolder {
        TextView name;
    }
}
