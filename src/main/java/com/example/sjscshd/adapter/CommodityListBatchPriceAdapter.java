/*
 * Supplies a spinner with CommodityListBatchPriceModel entries. getView draws the label of the
 * closed spinner, and getDropDownView draws each row of the open list, highlighted when the
 * entry's aBoolean is set. The adapter also switches an outside arrow ImageView between two
 * drawables from the register and unregister observer callbacks that the spinner makes.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.up.CommodityListBatchPriceModel;

import java.util.List;

public class CommodityListBatchPriceAdapter implements SpinnerAdapter {


    private Context context;
    private List<CommodityListBatchPriceModel> list;

    /**
     * The caller owns this arrow view; only the observer callbacks change its background.
     */
    private ImageView imageView;


    public CommodityListBatchPriceAdapter(Context context, List<CommodityListBatchPriceModel> list, ImageView imageView) {


        this.context = context;
        this.list = list;
        this.imageView = imageView;
    }

    /**
     * Only the reference is replaced; no observer is notified.
     */
    public void setList(List<CommodityListBatchPriceModel> list) {

        this.list = list;
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        Dropdown holder;
        // The text view's original background and colors are saved when the row is inflated, so
        // rows that are not highlighted can restore them.
        if (convertView == null) {
            holder = new Dropdown();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commoditylist_batchprice, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.background = holder.text.getBackground();
            holder.textColors = holder.text.getTextColors();

            convertView.setTag(holder);
        } else {
            holder = (Dropdown) convertView.getTag();
        }


        holder.text.setText(list.get(i).string);


        // Both branches set the style, since a recycled row could still carry another entry's
        // highlight.
        if (list.get(i).aBoolean) {
            holder.text.setBackground(context.getResources().getDrawable(R.color.register2));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.text.setBackground(holder.background);
            holder.text.setTextColor(holder.textColors);
        }


        return convertView;
    }

    /**
     * Counts registerDataSetObserver calls over this adapter's life; nothing resets it.
     */
    private int registerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // The first two registrations leave the arrow alone, and each one after that shows
        // arrow_lower. Trace: counts 0 and 1 skip the change, while 2 and above set the drawable.
        if (registerCount != 1 && registerCount != 0) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.arrow_lower));
        }

        registerCount++;


    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // Every unregistration sets arrow_right, whatever the count is.
        imageView.setBackground(context.getResources().getDrawable(R.mipmap.arrow_right));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Style holder;
        if (convertView == null) {
            holder = new Style();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity_spinner_stytle, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);

            convertView.setTag(holder);
        } else {
            holder = (Style) convertView.getTag();
        }


        holder.text.setText(list.get(i).string);



        return convertView;
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    class Style {
        TextView text;
    }

    /**
     * Holds the drop-down row's text view plus the default background and text colors captured
     * when the row was inflated.
     */
    class Dropdown {
        TextView text;
        Drawable background;
        ColorStateList textColors;
    }


}
