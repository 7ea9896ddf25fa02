package com.example.sjscshd.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Lists the Bluetooth devices found by a scan. kind 1 is the purchase printer and kind 2 the
 * distribution printer; the device saved for that kind is marked as the current printer.
 */
public class BTAdapter extends BaseAdapter {
    private List<BluetoothDevice> rows;
    private Context context;
    private int kind;

    public BTAdapter(Context context, List<BluetoothDevice> rows, int kind) {
        this.context = context;
        this.rows = rows;
        this.kind = kind;
    }

    public void setList(List<BluetoothDevice> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_bt, null);
            holder.image = view.findViewById(R.id.image);
            holder.point = view.findViewById(R.id.point);
            holder.name = view.findViewById(R.id.bt_name);
            holder.address = view.findViewById(R.id.bt_address);
            holder.state = view.findViewById(R.id.bt_state);
            // Only a new row starts unselected. BTActivity recolours image and point on tap, and a
            // rebind after a scan must not clear that.
            holder.image.setBackground(context.getResources().getDrawable(R.mipmap.bg_bt_false));
            holder.point.setBackground(context.getResources().getDrawable(R.mipmap.bt_point_false));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BluetoothDevice device = rows.get(i);
        if (!TextUtils.isEmpty(device.getName())) {
            holder.name.setText(device.getName());
        } else {
            holder.name.setText("未知设备");
        }
        holder.address.setText(device.getAddress());
        // The address saved for this kind is the printer in use.
        String site = SharedPreferencesUtil.getInstance(context).getSP(kind == 2 ? "DistributionPrintSite" : "PurchasePrintSite");
        if (device.getAddress().equals(site)) {
            holder.state.setVisibility(View.VISIBLE);
        } else {
            holder.state.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        ImageView image;
        ImageView point;
        TextView name;
        TextView address;
        TextView state;
    }
}
