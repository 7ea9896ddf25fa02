/*
 * Turns a list of Information objects into rows of the item_agreement layout that show only each
 * title. getView inflates a row only when the list view passes none to recycle. It then finds the
 * title TextView once, keeps it in a ViewHolder stored as the row's tag, and on later binds reads
 * it back from the tag instead of searching again.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.Information;

import java.util.List;

/**
 * Lists agreement titles. Row taps are handled by the activity's item-click listener.
 */
public class AgreementAdapter extends BaseAdapter {
    private List<Information> rows;
    private Context context;

    public AgreementAdapter(Context context, List<Information> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_agreement, null);
            holder.title = view.findViewById(R.id.agreement_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every bind, so a recycled row never keeps the previous row's title.
        holder.title.setText(rows.get(i).title);
        return view;
    }

    class ViewHolder {
        TextView title;
    }
}
