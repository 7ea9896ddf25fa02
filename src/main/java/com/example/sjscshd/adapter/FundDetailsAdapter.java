/*
 * Lists fund movements. Each row shows an income or expenditure icon, the change type's name, the
 * time and the raw amount text. Rows reuse views through a ViewHolder kept in the view tag.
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
import com.example.sjscshd.model.FundDetailsRows;

import java.util.List;

public class FundDetailsAdapter extends BaseAdapter {
    private List<FundDetailsRows> rows;
    private Context context;
    public FundDetailsAdapter(Context context, List<FundDetailsRows> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Swaps the list reference only; the caller must notify the adapter to redraw.
     */
    public void setList(List<FundDetailsRows> rows) {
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
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_fund_details_list,null);
            holder.image = view.findViewById(R.id.image);
            holder.name_text = view.findViewById(R.id.name_text);
            holder.name_time = view.findViewById(R.id.name_time);
            holder.money = view.findViewById(R.id.money);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // The sign of changeFee picks the icon: "-12.50" is below zero and gets the expenditure
        // icon, while "0" or "8.00" get the income icon. The text must parse as a double, or
        // parseDouble throws and the row cannot be drawn.
        if(Double.valueOf(Double.parseDouble(rows.get(i).changeFee)) < 0){
            holder.image.setBackground(context.getResources().getDrawable(R.mipmap.fund_details_expenditure));
        }else{
            holder.image.setBackground(context.getResources().getDrawable(R.mipmap.fund_details_income));
        }
        holder.name_text.setText(rows.get(i).getFundDetailsChangeType().name);
        holder.name_time.setText(rows.get(i).createTime);
        // The amount is shown as the original string, so its sign and decimals appear exactly as
        // received.
        holder.money.setText(rows.get(i).changeFee);
        return view;
    }

    class ViewHolder{
        ImageView image;
        TextView name_text;
        TextView name_time;
        TextView money;
    }
}
