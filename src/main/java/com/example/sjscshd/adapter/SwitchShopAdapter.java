/*
 * Shows ShopListModel entries in item_switch_shop rows with the shop image, the name and the
 * status text from getStatus(). The list is passed only to the constructor. Rows are recycled
 * through a ViewHolder stored as the view's tag, so each bind resets all three views.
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
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.Util;

import java.util.List;

/**
 * The user's shops with image, name and business status. The activity handles the tap.
 */
public class SwitchShopAdapter extends BaseAdapter {
    /**
     * Held by reference. There is no setter, so a new shop list needs a new adapter.
     */
    private List<ShopListModel> rows;
    private Context context;

    public SwitchShopAdapter(Context context, List<ShopListModel> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_switch_shop, null);
            holder.image = view.findViewById(R.id.switch_shop_image);
            holder.name = view.findViewById(R.id.switch_shop_name);
            holder.status = view.findViewById(R.id.switch_shop_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image address is Util.imageAdd followed by shopImg. A load is started on every bind,
        // including for recycled rows.
        ImageLoader.load(Util.imageAdd + rows.get(i).shopImg, holder.image);
        holder.name.setText(rows.get(i).shopName);
        // The status text comes from getStatus() on the model, and this adapter does no mapping of
        // its own.
        holder.status.setText(rows.get(i).getStatus());
        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
        TextView status;
    }
}
