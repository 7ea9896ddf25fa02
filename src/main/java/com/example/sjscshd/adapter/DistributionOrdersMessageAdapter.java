/*
 * Binds distribution order line items to list rows. Each row also gets a three-position SeekBar
 * that sets the item's pre-pack state. getView fills the row views, places the thumb from
 * hasPrePacket at 8, 50 or 92, and tags the SeekBar with its row object. One listener serves every
 * row: it reads the row back from the tag, snaps the thumb to fixed positions and, on release,
 * posts a DistributionOrderEvent with the order id, sub id and an action code. The kind flag links
 * the callbacks: onStartTrackingTouch sets it, onProgressChanged acts only while it is set, and
 * onStopTrackingTouch clears it.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.DistributionMessageList;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.DistributionOrderEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

public class DistributionOrdersMessageAdapter extends BaseAdapter{
    private List<DistributionMessageList> list;
    private Context context;
    /**
     * Built once when the adapter is created and shared by all rows, so it holds no per-row state
     * and finds the row data through the SeekBar's tag.
     */
    private SeekBar.OnSeekBarChangeListener addSeekListener = createAddSeekClickListener();
    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged ignores
     * the setProgress calls made by getView while binding.
     */
    private boolean kind = false;
    /**
     * Fixed at construction. When true, onProgressChanged pins every row's thumb to its current
     * state during a drag; when false, only rows in state "2" are pinned.
     */
    private boolean sign;
    /**
     * Swaps the list reference only; rows redraw once the caller notifies the adapter.
     */
    public void setList(List<DistributionMessageList> list) {
        this.list = list;
    }

    public DistributionOrdersMessageAdapter(Context context, List<DistributionMessageList> list,boolean sign) {
        this.context = context;
        this.list = list;
        this.sign = sign;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_distribution_message, null);
            viewHolder.name = view.findViewById(R.id.shopname);
            viewHolder.image = view.findViewById(R.id.image);
            viewHolder.shopname = view.findViewById(R.id.shopname);
            viewHolder.price = view.findViewById(R.id.price);
            viewHolder.price_num = view.findViewById(R.id.price_num);
            viewHolder.shop_num = view.findViewById(R.id.shop_num);
            viewHolder.allmoney = view.findViewById(R.id.allmoney);
            viewHolder.remake = view.findViewById(R.id.remake);
            viewHolder.seek = view.findViewById(R.id.seek);
            viewHolder.allnum = view.findViewById(R.id.allnum);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.name.setText(list.get(i).subject);
        ImageLoader.load(Util.imageAdd + list.get(i).productImg, viewHolder.image);
        viewHolder.shopname.setText(list.get(i).subject);
        viewHolder.price.setText(String.format("%s%s/份", list.get(i).productQuantity, list.get(i).productUnitName));
        viewHolder.price_num.setText(String.format("￥%s/%s", list.get(i).productUnitPrice, list.get(i).productUnitName));
        viewHolder.shop_num.setText(String.format("数量：%s份", list.get(i).buyNumber));
        viewHolder.allmoney.setText(String.format("%s", list.get(i).totalFee));
        viewHolder.remake.setText(list.get(i).remake);
        // The total is productQuantity times buyNumber, e.g. "0.5" and "3" give 1.5, which is then
        // formatted as a price and stripped of trailing zeros before the unit is added. A
        // non-numeric field makes parseDouble throw NumberFormatException, and a null field throws
        // NullPointerException.
        String allnumString = StringUtils.formatPrice(Double.parseDouble(list.get(i).productQuantity) * Double.parseDouble(list.get(i).buyNumber));
        String numString = StringUtils.subZeroAndDot(allnumString);
        viewHolder.allnum.setText(String.format("%s%s", numString, list.get(i).productUnitName));

        // Start positions: "0" sits in the middle at 50 with its own thumb, "1" at the right end
        // at 92, and "2" at the left end at 8. Any other value leaves the progress and thumb the
        // recycled view already had, and a null value throws.
        if (list.get(i).hasPrePacket.equals("0")) {
            viewHolder.seek.setProgress(50);
            viewHolder.seek.setThumb(context.getResources().getDrawable(R.mipmap.distribution_thumb));
        } else if (list.get(i).hasPrePacket.equals("1")) {
            viewHolder.seek.setProgress(92);
            viewHolder.seek.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
        } else if (list.get(i).hasPrePacket.equals("2")) {
            viewHolder.seek.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
            viewHolder.seek.setProgress(8);
        }
        // The tag must be reset on every bind because views are recycled across positions, and the
        // shared listener relies on it to reach the right row.
        viewHolder.seek.setTag(list.get(i));
        viewHolder.seek.setOnSeekBarChangeListener(addSeekListener);
        return view;
    }

    private SeekBar.OnSeekBarChangeListener createAddSeekClickListener(){
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if(kind){
                    seekBar.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
                    DistributionMessageList listdata = (DistributionMessageList)seekBar.getTag();
                    if(sign){
                        if (listdata.hasPrePacket.equals("2")) {
                            seekBar.setProgress(8);
                        } else if (listdata.hasPrePacket.equals("1")) {
                            seekBar.setProgress(92);
                        } else {
                            seekBar.setProgress(50);
                        }
                    }else{
                        if (listdata.hasPrePacket.equals("2")) {
                            seekBar.setProgress(8);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                kind = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the progress is bucketed: 30 or less snaps left to 8, 31 to 69
                // returns to the row's start spot, and 70 or more snaps right to 92. Events follow
                // the move: "0" to the left posts 1, "0" to the right posts 2, and "1" to the left
                // posts 3. For example, a "1" row released at 50 goes back to 92 and posts
                // nothing. hasPrePacket is not changed here, so the old state applies until new
                // data is bound.
                if(kind){
                    kind = false;
                    DistributionMessageList listdata = (DistributionMessageList)seekBar.getTag();
                    int progress = seekBar.getProgress();
                    // Rows in state "2" cannot be changed: wherever they are released, the thumb
                    // returns to 8 and a toast is shown.
                    if (listdata.hasPrePacket.equals("2")) {
                        seekBar.setProgress(8);
                        Toaster.show("缺货商品，无法修改");
                    } else {
                        if (progress <= 30) {
                            seekBar.setProgress(8);
                            seekBar.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
                            if (listdata.hasPrePacket.equals("0")) {
                                EventBusUtils.post(new DistributionOrderEvent(listdata.distributeOrderId, listdata.distributeOrderSubId, 1));
                            } else if (listdata.hasPrePacket.equals("1")) {
                                EventBusUtils.post(new DistributionOrderEvent(listdata.distributeOrderId, listdata.distributeOrderSubId, 3));
                            }
                        } else if (progress > 30 && progress < 70) {
                            if (listdata.hasPrePacket.equals("0")) {
                                seekBar.setProgress(50);
                                seekBar.setThumb(context.getResources().getDrawable(R.mipmap.distribution_thumb));
                            } else {
                                seekBar.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
                                seekBar.setProgress(92);
                            }
                        } else {
                            seekBar.setThumb(context.getResources().getDrawable(R.mipmap.seekbar_thumb));
                            seekBar.setProgress(92);
                            if (listdata.hasPrePacket.equals("0")) {
                                EventBusUtils.post(new DistributionOrderEvent(listdata.distributeOrderId, listdata.distributeOrderSubId, 2));
                            }
                        }
                    }
                }
            }
        };
    }

    class ViewHolder{
        TextView name;
        ImageView image;
        TextView shopname;
        TextView price;
        TextView price_num;
        TextView shop_num;
        TextView allmoney;
        TextView remake;
        SeekBar seek;
        TextView allnum;
    }
}
