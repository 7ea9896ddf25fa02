/*
 * Shows AMap Tip results in item_map_item_search rows, with the name on one line and district plus
 * address on the next. setList swaps the backing list, so the same adapter can show each new
 * search's results once the caller calls notifyDataSetChanged.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.example.sjscshd.R;

import java.util.List;

/**
 * AMap input-tip results: the place name, with district and address below it.
 */
public class MapItemSearchAdapter extends BaseAdapter {
    private List<Tip> rows;
    private Context context;

    public MapItemSearchAdapter(Context context, List<Tip> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Replaces the reference only. getCount reads the new list from its next call on.
     */
    public void setList(List<Tip> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_map_item_search, null);
            holder.name = view.findViewById(R.id.map_item_search_name);
            holder.address = view.findViewById(R.id.map_item_search_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(rows.get(i).getName());
        // The two parts are joined with + and no separator, so district A and address B show as
        // AB.
        holder.address.setText(rows.get(i).getDistrict() + rows.get(i).getAddress());
        return view;
    }

    class ViewHolder {
        TextView name;
        TextView address;
    }
}
