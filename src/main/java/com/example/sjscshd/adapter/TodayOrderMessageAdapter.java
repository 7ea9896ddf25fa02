/*
 * Renders today's order rows into a list, one inflated item_today_order_message view per entry of
 * the backing list. getView inflates a row only when no recycled view is supplied, and caches its
 * child views in a ViewHoder stored as the row's tag, so recycled rows skip the lookups. It then
 * fills every field from the entry at that position. setListl swaps the backing list without
 * refreshing the view, so the caller must notify the adapter afterwards.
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
import com.example.sjscshd.model.TodayOrderMessageList;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;

import java.util.List;

public class TodayOrderMessageAdapter extends BaseAdapter {


    private Context context;
    /**
     * Backing list read by getCount, getItem and getView; it must be non-null while the adapter is
     * attached, since getCount calls size() on it.
     */
    private List<TodayOrderMessageList> listl;

    public TodayOrderMessageAdapter(Context context, List<TodayOrderMessageList> listl) {
        this.context = context;
        this.listl = listl;
    }

    public void setListl(List<TodayOrderMessageList> listl) {
        this.listl = listl;
    }

    @Override

    public int getCount() {
        return listl.size();
    }

    @Override
    public Object getItem(int position) {
        return listl.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder holder;
        View converView;
        // A null convertView means the list has no row to recycle, so a new row and holder are
        // built.
        if (convertView == null) {
            holder = new ViewHoder();
            converView
                    = LayoutInflater.from(context).inflate(R.layout
                    .item_today_order_message, null);
            holder.name = converView.findViewById(R.id.name);
            holder.old_user = converView.findViewById(R.id.old_user);
            holder.image = converView.findViewById(R.id.image);//订单图片
            holder.shopname = converView.findViewById(R.id.shopname);
            holder.price = converView.findViewById(R.id.price);
            holder.price_num = converView.findViewById(R.id.price_num);
            holder.shop_num = converView.findViewById(R.id.shop_num);
            holder.allmoney = converView.findViewById(R.id.allmoney);
            holder.delivery_number = converView.findViewById(R.id.delivery_number);
            holder.photo = converView.findViewById(R.id.photo);
            holder.shipping_address = converView.findViewById(R.id.shipping_address);
            holder.remark = converView.findViewById(R.id.remark);
            holder.allnum = converView.findViewById(R.id.allnum);
            // Storing the holder as the tag lets the else branch recover all child views from a
            // recycled row with one getTag call.
            converView.setTag(holder);
        }
        else {
            holder = (ViewHoder) convertView.getTag();
            converView = convertView;
        }
        holder.name.setText(listl.get(position).receiverName);
        // The image URL is Util.imageAdd with productImg appended directly, with no separator
        // added here.
        ImageLoader.load(Util.imageAdd+listl.get(position).productImg,holder.image);
        holder.shopname.setText(listl.get(position).subject);
        // Quantity per portion followed by the unit name; for example productQuantity "5" and unit
        // "斤" show "5斤/份".
        holder.price.setText(String.format("%s%s/份",listl.get(position).productQuantity,listl.get(position).productUnitName));
        holder.price_num.setText(String.format("￥%s/%s",listl.get(position).productUnitPrice,listl.get(position).productUnitName));
        holder.shop_num.setText(String.format("%s",listl.get(position).buyNumber));
        holder.allmoney.setText(String.format("%s",listl.get(position).totalFee));
        // The total amount is productQuantity times buyNumber, both parsed as doubles; for example
        // "2.5" and "4" give 10.0, which goes through formatPrice and subZeroAndDot before the
        // unit is appended. A non-numeric string throws NumberFormatException, and a null one
        // throws NullPointerException.
        String finishNum     = StringUtils.formatPrice(Double.parseDouble(listl.get(position).productQuantity) * Double.parseDouble(listl.get(position).buyNumber));
        holder.allnum.setText(String.format("%s%s", StringUtils.subZeroAndDot(finishNum), listl.get(position).productUnitName));
        holder.delivery_number.setText(listl.get(position).orderNo);
        holder.photo.setText(StringUtils.hidePhoto(listl.get(position).receiverMobile));
        holder.shipping_address.setText(StringUtils.stringSubNum(listl.get(position).addressDetail));
        holder.remark.setText(listl.get(position).remark);
        // Both branches set the visibility because a recycled row may still show the badge from
        // the entry it last displayed.
        if (listl.get(position).isOldCustomer) {
            holder.old_user.setVisibility(View.VISIBLE);
        }
        else {
            holder.old_user.setVisibility(View.GONE);
        }
        return converView;
    }

    /**
     * Child views of one row, found once at inflation and reused every time the row is recycled.
     */
    class ViewHoder {
        TextView name;//客户姓名
        ImageView image;//图片显示
        TextView shopname;//商品名称
        TextView price;//每份数量
        TextView price_num;//单价
        TextView shop_num;//份数
        TextView allmoney;//合计
        TextView delivery_number;//配送单号
        TextView photo;//电话号码
        TextView shipping_address;//收货地址
        TextView remark;//备注
        TextView allnum;//总数
        TextView old_user;
    }
}
