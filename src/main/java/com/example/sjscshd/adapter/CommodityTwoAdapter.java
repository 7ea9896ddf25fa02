/*
 * Shows the shared CommodityUtil.listTwo entries as a grid of names, each with a remove icon. A
 * tap removes the entry through CommodityUtil.removeTwo, refreshes the grid and posts
 * CommodityEvent code 6 carrying the tapped position.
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
import com.example.sjscshd.model.EvaluationMenuRows;
import com.example.sjscshd.utils.CommodityUtil;
import com.example.sjscshd.utils.event.CommodityEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

public class CommodityTwoAdapter extends BaseAdapter {


    private Context context;

    private List<EvaluationMenuRows>listTwo;

    public CommodityTwoAdapter(Context context, List<EvaluationMenuRows> listTwo) {
        this.context = context;
        // The data comes from the shared CommodityUtil.listTwo, so the grid reflects whatever
        // CommodityUtil adds to or removes from it.
        this.listTwo = CommodityUtil.listTwo;
    }

    @Override
    public int getCount() {
        return listTwo.size();
    }

    @Override
    public Object getItem(int position) {
        return listTwo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_commodity_batch_grid_, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(listTwo.get(position).name);

        // The listener is created again on every bind, so its captured position matches the cell's
        // current row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommodityUtil.removeTwo(listTwo.get(position));

                // Redrawing after the removal rebinds the remaining cells with their shifted
                // positions. The event still carries the removed entry's old index.
                notifyDataSetChanged();

                EventBusUtils.post(new CommodityEvent(6, position));
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
