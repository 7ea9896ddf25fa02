package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.PurchasePrntModel;

import java.util.List;

/**
 * Purchase print lines in the item_print row that PrintActivity also fills by hand: row number,
 * category, product, unit price, weight per portion and total weight.
 */
public class PrintAdapter extends BaseAdapter {
    private List<PurchasePrntModel> rows;
    private Context context;

    public PrintAdapter(Context context, List<PurchasePrntModel> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_print, null);
            holder.num = view.findViewById(R.id.num);
            holder.classification = view.findViewById(R.id.classification);
            holder.shopname = view.findViewById(R.id.shopname);
            holder.price = view.findViewById(R.id.price);
            holder.weight = view.findViewById(R.id.weight);
            holder.all_weight = view.findViewById(R.id.all_weight);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.num.setText(String.valueOf(i));
        holder.classification.setText(rows.get(i).classifyName);
        holder.shopname.setText(rows.get(i).subject);
        holder.price.setText(rows.get(i).getPrice());
        holder.weight.setText(rows.get(i).getWeight());
        holder.all_weight.setText(rows.get(i).getAllPrice());
        return view;
    }

    class ViewHolder {
        TextView num;
        TextView classification;
        TextView shopname;
        TextView price;
        TextView weight;
        TextView all_weight;
    }
}
