/*
 * Backs today's purchase list, binding each TodayPurchaseMessageList entry to an inflated
 * item_today_purchase row. New rows get a ViewHolder saved as their tag, and recycled rows reuse
 * it, so findViewById runs once per row. Each call to getView rewrites the name, the masked phone,
 * the shortened address, the remark, the total and the count, and toggles the old-customer badge.
 * setList only replaces the reference, so the caller must notify the adapter before the list
 * redraws.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.TodayPurchaseMessageList;
import com.example.sjscshd.utils.StringUtils;

import java.util.List;

//今日采购adapter
public class TodayPurchaseMessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getCount, getItem and getView call, so it must not be null once the adapter is
     * attached to a list.
     */
    private List<TodayPurchaseMessageList> list;

    public TodayPurchaseMessageAdapter(Context context, List<TodayPurchaseMessageList> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TodayPurchaseMessageList> list) {
        this.list = list;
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
        // Ids are plain positions, so they are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View converView;
        // No recycled view is available, so the row is inflated and its children are looked up
        // once into a new holder.
        if (convertView == null) {
            holder = new ViewHolder();
            converView = LayoutInflater.from(context).inflate(R.layout.item_today_purchase, null);
            holder.name = converView.findViewById(R.id.name);
            holder.old_user = converView.findViewById(R.id.old_user);
            holder.phone = converView.findViewById(R.id.phone);
            holder.site = converView.findViewById(R.id.site);
            holder.remarks = converView.findViewById(R.id.remarks);
            holder.num = converView.findViewById(R.id.num);
            holder.allmoney = converView.findViewById(R.id.all_money);
            // The holder rides on the row's tag; the else branch relies on this to skip the
            // lookups.
            converView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            converView = convertView;
        }
        holder.name.setText(list.get(position).receiverName);
        // The phone number goes through StringUtils.hidePhoto before display, and the address
        // through stringSubNum on the next line.
        holder.phone.setText(StringUtils.hidePhoto(list.get(position).receiverMobile));
        holder.site.setText(StringUtils.stringSubNum(list.get(position).addressDetail));
        holder.remarks.setText(list.get(position).remark);
        holder.allmoney.setText(String.format("%s",list.get(position).totalFee));
        holder.num.setText(list.get(position).buyNumber);
        // Visibility is set in both branches so a recycled row never keeps the badge state of the
        // previous entry.
        if (list.get(position).isOldCustomer) {
            holder.old_user.setVisibility(View.VISIBLE);
        }
        else {
            holder.old_user.setVisibility(View.GONE);
        }

        return converView;
    }

    class ViewHolder {
        TextView name;
        TextView phone;
        TextView site;
        TextView remarks;
        TextView num;
        TextView allmoney;
        TextView old_user;

    }
}
