/*
 * Binds a list of CommodityThreeRows into commodity rows for a list widget, filling each row from
 * its record and turning taps into CommodityEvent posts on the event bus. getView recycles rows
 * through a ViewHolder kept in the view tag, then writes every field on each bind so that a reused
 * row does not show an earlier record's values. Most clickable parts carry their row position as a
 * tag and share one listener, which maps the view id to an event code. The product image gets its
 * own listener on each bind, which posts event 8 with the banner.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.CommodityEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {


    private Context context;
    private List<CommodityThreeRows> rows;
    /**
     * One listener instance is built when the adapter is created and serves every row; it learns
     * which row was tapped from the view's tag, not from a captured position.
     */
    private View.OnClickListener clickListener = createClickListener();


    public CommodityAdapter(Context context, List<CommodityThreeRows> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Only the reference is swapped; nothing here calls notifyDataSetChanged, so the caller must
     * do that before the list redraws with the new rows.
     */
    public void setList(List<CommodityThreeRows> rows) {
        this.rows = rows;
    }


    @Override
    public int getCount() {
        // rows must be non-null, whether it came from the constructor or from setList.
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once; the holder is stored in
        // the tag so later binds of the recycled view skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_item_three_commodity, null);
            holder.three_commodity_image = (ImageView) convertView.findViewById(R.id.three_commodity_image);
            holder.three_name = (TextView) convertView.findViewById(R.id.three_name);
            holder.sales_volume = (TextView) convertView.findViewById(R.id.sales_volume);
            holder.praise = (TextView) convertView.findViewById(R.id.praise);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.today_text = (TextView) convertView.findViewById(R.id.today_text);
            holder.tomorrow_text = (TextView) convertView.findViewById(R.id.tomorrow_text);
            holder.price_num = (TextView) convertView.findViewById(R.id.price_num);
            holder.tomorrow_company = (TextView) convertView.findViewById(R.id.tomorrow_company);
            holder.surplus_num = (TextView) convertView.findViewById(R.id.surplus_num);
            holder.three_shelf = (TextView) convertView.findViewById(R.id.three_shelf);
            holder.three_radio = (ImageView) convertView.findViewById(R.id.three_radio);
            holder.three_change_commodity = (TextView) convertView.findViewById(R.id.three_change_commodity);
            holder.today_image = (RelativeLayout) convertView.findViewById(R.id.today_image);
            holder.tomorrow_image = (RelativeLayout) convertView.findViewById(R.id.tomorrow_image);
            holder.praise_image = (ImageView) convertView.findViewById(R.id.praise_image);
            holder.three_radio_rel = (RelativeLayout) convertView.findViewById(R.id.three_radio_rel);
            holder.praise_image_rel = (RelativeLayout) convertView.findViewById(R.id.praise_image_rel);

            holder.sell_out = (RelativeLayout) convertView.findViewById(R.id.sell_out);


            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }


        ImageLoader.load(Util.imageAdd + rows.get(position).thumbnail, holder.three_commodity_image);
        holder.three_name.setText(rows.get(position).productName);
        holder.sales_volume.setText(String.format("月销量：%s", rows.get(position).soldCount));
        // The rate is parsed as a fraction, scaled by 100 and truncated by the int cast: "0.987"
        // gives 98.7, then 98, shown as "98%". An empty rate shows "100%", and a non-numeric rate
        // makes parseDouble throw.
        if (!StringUtils.isEmpty(rows.get(position).praiseRate)) {
            int number = (int) (Double.parseDouble(rows.get(position).praiseRate) * 100);
            holder.praise.setText(String.format("好评率：%s", number + "%"));
        } else {
            holder.praise.setText(String.format("好评率：%s", "100%"));
        }

        //判断是否售罄
        if(Integer.parseInt(rows.get(position).dailyInventory)==0){
            // dailyInventory must parse as an integer, and exactly 0 shows the sell_out overlay.
            // Both branches set the visibility because a recycled row may still carry the overlay
            // from an earlier record.
            holder.sell_out.setVisibility(View.VISIBLE);
        }else {
            holder.sell_out.setVisibility(View.GONE);
        }


        holder.price.setText(String.format("%s%s/份",(StringUtils.subZeroAndDot(rows.get(position).quantity)), rows.get(position).unitName));
        holder.today_text.setText(String.format("%s", rows.get(position).dailyInventory));
        // With no tomorrow price the text becomes "￥" alone instead of keeping a recycled value.
        if (!TextUtils.isEmpty(rows.get(position).tomorrowUnitPrice)) {
            holder.tomorrow_text.setText(String.format("￥%s", (StringUtils.subZeroAndDot(rows.get(position).tomorrowUnitPrice))));
        } else {
            holder.tomorrow_text.setText(String.format("￥%s", ""));
        }
        holder.tomorrow_company.setText(String.format("/%s", rows.get(position).unitName));
        holder.price_num.setText(String.format("单价：今日￥%s/%s",StringUtils.subZeroAndDot(rows.get(position).unitPrice), rows.get(position).unitName));
        // Clearing the text when the total is empty keeps a recycled row from showing the previous
        // record's remainder.
        if (!TextUtils.isEmpty(rows.get(position).totalInventory)) {
            holder.surplus_num.setText(String.format("总剩余：%s", rows.get(position).totalInventory));
        }else {
            holder.surplus_num.setText("");
        }
        //状态
        if (rows.get(position).status.equals("0")) {

            holder.three_shelf.setText("已上架");
            holder.three_shelf.setTextColor(context.getResources().getColor(R.color.home_dialog_state));
            holder.three_shelf.setBackground(context.getResources().getDrawable(R.drawable.commodity_dialog_state_draw_true));

        } else {
            holder.three_shelf.setText("已下架");
            holder.three_shelf.setTextColor(context.getResources().getColor(R.color.white));
            holder.three_shelf.setBackground(context.getResources().getDrawable(R.drawable.commodity_dialog_state_draw_false));

        }
        //是否选中
        if (rows.get(position).isClick) {
            holder.three_radio.setBackground(context.getResources().getDrawable(R.mipmap.commodity_radio_true));
        } else {
            holder.three_radio.setBackground(context.getResources().getDrawable(R.mipmap.commodity_radio_false));
        }

        // Positions are tagged again on every bind because a recycled view would otherwise report
        // the row it showed before; the shared listener casts this tag back to int.
        holder.three_change_commodity.setTag(position);
        holder.today_image.setTag(position);
        holder.tomorrow_image.setTag(position);
        holder.praise_image_rel.setTag(position);
        holder.three_radio_rel.setTag(position);
        holder.three_shelf.setTag(position);
        holder.three_change_commodity.setOnClickListener(clickListener);
        holder.today_image.setOnClickListener(clickListener);
        holder.tomorrow_image.setOnClickListener(clickListener);
        holder.three_radio_rel.setOnClickListener(clickListener);
        holder.praise_image_rel.setOnClickListener(clickListener);
        holder.three_shelf.setOnClickListener(clickListener);

      //点击查看大图
        holder.three_commodity_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(rows.get(position).banner)){
                    EventBusUtils.post(new CommodityEvent(8,position,rows.get(position).banner));
                }
            }
        });


        return convertView;
    }


    /**
     * Holds the child views of one inflated row; its fields are filled only in getView and reused
     * on every later bind of that view.
     */
    class ViewHolder {
        ImageView three_commodity_image, praise_image, three_radio;
        TextView three_name, sales_volume, praise, price, today_text, tomorrow_text, price_num,
                tomorrow_company, surplus_num, three_shelf, three_change_commodity;
        RelativeLayout today_image, tomorrow_image, three_radio_rel, praise_image_rel,sell_out;
    }

    /**
     * Maps each tagged view's id to a CommodityEvent code: radio area 1, change button 2, today
     * area 3, tomorrow area 4, praise area 5, shelf label 7. Ids not listed post no event.
     */
    private View.OnClickListener createClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                switch (view.getId()) {
                    case R.id.three_radio_rel:
                        EventBusUtils.post(new CommodityEvent(1, position));
                        break;
                    case R.id.three_change_commodity:
                        EventBusUtils.post(new CommodityEvent(2, position));
                        break;
                    case R.id.today_image:
                        EventBusUtils.post(new CommodityEvent(3, position));
                        break;
                    case R.id.tomorrow_image:
                        EventBusUtils.post(new CommodityEvent(4, position));
                        break;
                    case R.id.praise_image_rel:
                        EventBusUtils.post(new CommodityEvent(5, position));
                        break;
                    case R.id.three_shelf:
                        EventBusUtils.post(new CommodityEvent(7, position));
                        break;

                    case R.id.three_commodity_image:
                        Log.e("CCC", "=============");

                        Log.e("CCC", ""+rows.get(position).thumbnail);

                        Log.e("CCC", ""+rows.get(position).banner);

                        EventBusUtils.post(new CommodityEvent(8, position,rows.get(position).banner));
                        break;

                }
            }
        };
    }
}
