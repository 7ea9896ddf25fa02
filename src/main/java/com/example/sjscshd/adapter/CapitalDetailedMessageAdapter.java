/*
 * Binds CapitalDetailedModel entries to item_capital_detailed_message rows: product image,
 * subject, a detail line and a signed amount. The kind string fixed at construction picks the
 * branch in getView for every row, so one adapter shows one statement category. Income rows get a
 * plus sign and the platform fee, and every other kind is drawn as a deduction with a minus sign.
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
import com.example.sjscshd.model.CapitalDetailedModel;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;

import java.util.List;

/**
 * Product rows of one day's statement. kind "all_income" shows the order income and the platform
 * fee; "refund_money" and "abnormal_money" show the deduction with the order id or the exception
 * text.
 */
public class CapitalDetailedMessageAdapter extends BaseAdapter {
    private List<CapitalDetailedModel> rows;
    private Context context;
    /**
     * Compared with equals, so it must be non-null. Any value other than all_income and
     * abnormal_money falls through to the refund layout.
     */
    private String kind;

    public CapitalDetailedMessageAdapter(Context context, List<CapitalDetailedModel> rows, String kind) {
        this.context = context;
        this.rows = rows;
        this.kind = kind;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_capital_detailed_message, null);
            holder.image = view.findViewById(R.id.capital_detailed_message_image);
            holder.name = view.findViewById(R.id.capital_detailed_message_name);
            holder.detail = view.findViewById(R.id.capital_detailed_message_detail);
            holder.money = view.findViewById(R.id.capital_detailed_message_money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CapitalDetailedModel model = rows.get(i);
        // The image address is Util.imageAdd with productImg appended, and ImageLoader fills the
        // view.
        ImageLoader.load(Util.imageAdd + model.productImg, holder.image);
        holder.name.setText(model.subject);
        if (kind.equals("all_income")) {//订单收入
            holder.detail.setText(String.format("平台服务费￥%s", StringUtils.formatPrice(model.systemRateFee)));
            holder.money.setText(String.format("+%s", StringUtils.formatPrice(model.realFee)));
        } else {
            if (kind.equals("abnormal_money")) {//异常扣款
                holder.detail.setText(model.exceptionDetail);
            } else {//售后退款
                // Also reached for any kind not matched above. Such a row shows the order id, but
                // the next step takes fineFee, because only refund_money selects realFee.
                holder.detail.setText(String.format("订单号：%s", model.distributeOrderId));
            }
            // A deduction always shows with a minus, whichever sign the server sends: the refunded
            // amount (realFee) or the fine (fineFee).
            double fee = kind.equals("refund_money") ? model.realFee : model.fineFee;
            // Worked example: a fineFee of -20 and a fineFee of 20 both become 20 after Math.abs
            // and show as a minus sign followed by formatPrice(20).
            holder.money.setText(String.format("-%s", StringUtils.formatPrice(Math.abs(fee))));
        }
        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
        TextView detail;
        TextView money;
    }
}
