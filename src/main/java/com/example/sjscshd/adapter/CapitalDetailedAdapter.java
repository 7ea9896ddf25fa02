/*
 * Feeds a list view with ShopMoneyList entries, one item_capital_detailed row each, showing
 * statisticDay and the text from dayAllIncome(). Rows are recycled through a ViewHolder kept in
 * the view's tag, and setList lets the caller replace the whole list in place.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.ShopMoneyList;

import java.util.List;

/**
 * One row per statement day: the day and its net amount (income plus expenditure).
 */
public class CapitalDetailedAdapter extends BaseAdapter {
    private List<ShopMoneyList> rows;
    private Context context;

    public CapitalDetailedAdapter(Context context, List<ShopMoneyList> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Only the reference changes. getCount and getView read the new list from their next call, and
     * the list view redraws after the caller calls notifyDataSetChanged.
     */
    public void setList(List<ShopMoneyList> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_capital_detailed, null);
            holder.day = view.findViewById(R.id.capital_detailed_day);
            holder.money = view.findViewById(R.id.capital_detailed_money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both texts are reset on each bind, so a recycled row always shows this entry's day and
        // amount.
        holder.day.setText(rows.get(i).statisticDay);
        holder.money.setText(rows.get(i).dayAllIncome());
        return view;
    }

    class ViewHolder {
        TextView day;
        TextView money;
    }
}
