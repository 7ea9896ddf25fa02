/*
 * Draws DataWeekly entries as item_shop_set_up cells that show the week label, styled by isclick.
 * The adapter never changes isclick itself. A tap only posts the row position on the event bus,
 * and the highlight changes after the receiver updates the list and the grid is redrawn.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.DataWeekly;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.ShopSetUpDataEvent;

import java.util.List;

/**
 * Grid of the seven business days; chosen days (isclick) are highlighted. Tapping a day posts a
 * ShopSetUpDataEvent with its position, and ShopSetUpActivity decides whether it toggles.
 */
public class ShopSetUpAdapter extends BaseAdapter {
    private List<DataWeekly> rows;
    private Context context;

    public ShopSetUpAdapter(Context context, List<DataWeekly> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Swaps the reference only. Pair it with notifyDataSetChanged so the cells pick up the new
     * isclick values.
     */
    public void setList(List<DataWeekly> rows) {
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

    /**
     * i is final so that the click listener created below can capture it.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_set_up, null);
            holder.week = view.findViewById(R.id.shop_set_up_week);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.week.setText(rows.get(i).week);
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // style of the day it showed before.
        if (rows.get(i).isclick) {
            holder.week.setBackground(context.getResources().getDrawable(R.drawable.button_green_selector));
            holder.week.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.week.setBackground(context.getResources().getDrawable(R.drawable.evaluation_menu_false90));
            holder.week.setTextColor(context.getResources().getColor(R.color.home_dialog_state));
        }
        // The listener is replaced on each bind, so it always carries this row's position.
        holder.week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries only the position, so the receiver must read the same list
                // this adapter shows for the index to match.
                EventBusUtils.post(new ShopSetUpDataEvent(i));
            }
        });
        return view;
    }

    class ViewHolder {
        TextView week;
    }
}
