/*
 * Fills item_other_deductions rows from OtherDeductionsModel entries, showing reason, remark,
 * createTime and the fine. The list is fixed at construction because there is no setter. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.OtherDeductionsModel;
import com.example.sjscshd.utils.StringUtils;

import java.util.List;

/**
 * Other fines of one day: reason, remark, time and the amount deducted.
 */
public class OtherDeductionsAdapter extends BaseAdapter {
    /**
     * Read on every getCount and getView call, so changes the caller makes to this same list show
     * after notifyDataSetChanged.
     */
    private List<OtherDeductionsModel> rows;
    private Context context;

    public OtherDeductionsAdapter(Context context, List<OtherDeductionsModel> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_other_deductions, null);
            holder.reason = view.findViewById(R.id.other_deductions_reason);
            holder.remark = view.findViewById(R.id.other_deductions_remark);
            holder.time = view.findViewById(R.id.other_deductions_time);
            holder.money = view.findViewById(R.id.other_deductions_money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.reason.setText(rows.get(i).reason);
        holder.remark.setText(rows.get(i).remark);
        holder.time.setText(rows.get(i).createTime);
        // The amount is always drawn as a deduction. Math.abs drops any sign from fineFee and a
        // minus is prefixed, so -15 and 15 both show as a minus followed by formatPrice(15).
        holder.money.setText(String.format("-%s", StringUtils.formatPrice(Math.abs(rows.get(i).fineFee))));
        return view;
    }

    class ViewHolder {
        TextView reason;
        TextView remark;
        TextView time;
        TextView money;
    }
}
