/*
 * Fills a grid of review menu entries, showing each entry's name and highlighting the entry whose
 * id matches the one given to the constructor. No method here changes that id, so moving the
 * selection means building a new adapter.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.EvaluationMenuRows;

import java.util.List;

public class EvaluationGridAdapter extends BaseAdapter {
    private List<EvaluationMenuRows> rows;
    private Context context;
    private String id;

    public EvaluationGridAdapter(Context context, List<EvaluationMenuRows> rows,String id) {
        this.context = context;
        this.rows = rows;
        this.id = id;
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
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_menu_gridview,null);
            holder.rel = view.findViewById(R.id.rel);
            holder.text = view.findViewById(R.id.text);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // With an empty or null id no styling is applied, so cells keep the layout's default look
        // or whatever a recycled cell last had. Otherwise the matching entry gets the green
        // selector with white text, and every other entry gets the plain background and state
        // color; a null row id never matches.
        if(!TextUtils.isEmpty(id)){
            if(id.equals(rows.get(i).id)){
                holder.text.setBackground(context.getResources().getDrawable(R.drawable.button_green_selector));
                holder.text.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                holder.text.setBackground(context.getResources().getDrawable(R.drawable.evaluation_menu_false90));
                holder.text.setTextColor(context.getResources().getColor(R.color.home_dialog_state));
            }
        }
        holder.text.setText(rows.get(i).name);
        return view;
    }

    class ViewHolder{
        RelativeLayout rel;
        TextView text;
    }

}
