/*
 * Binds product review rows to list items, showing the time, product name, spec per portion,
 * review text, a masked reviewer nickname, the avatar and a grade badge. Child views are cached in
 * a ViewHolder stored in each row view's tag, and most fields are rewritten on every bind so that
 * recycled views show the current row.
 */
package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.EvaluationRows;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Util;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
    private List<EvaluationRows> rows;
    private Context context;

    public EvaluationAdapter(Context context, List<EvaluationRows> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter for the rows to redraw.
     */
    public void setList(List<EvaluationRows> rows) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluation, null);
            holder.time = view.findViewById(R.id.time);
            holder.name = view.findViewById(R.id.name);
            holder.pirce = view.findViewById(R.id.pirce);
            holder.evaluation_text = view.findViewById(R.id.evaluation_text);
            holder.image = view.findViewById(R.id.image);
            holder.praise = view.findViewById(R.id.praise);
            holder.name_image = view.findViewById(R.id.name_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.time.setText(rows.get(i).createTime);
        holder.name.setText(rows.get(i).productName);
        holder.pirce.setText(rows.get(i).productSpec+"/份");
        holder.evaluation_text.setText(rows.get(i).content);
        // A non-empty nickname is masked with StringUtils.hideName. An empty or null one is set as
        // is, which also clears text left behind by a recycled row.
        if(!TextUtils.isEmpty(rows.get(i).userNickname)) {
            holder.name_image.setText(StringUtils.hideName(rows.get(i).userNickname));
        }else{
            holder.name_image.setText(rows.get(i).userNickname);
        }
        // Values starting with "http" are loaded as full URLs, and anything else gets
        // Util.imageAdd put in front. With no avatar the image is cleared, so a recycled row does
        // not keep its earlier image.
        if(!TextUtils.isEmpty(rows.get(i).userAvatar)) {
            if(rows.get(i).userAvatar.startsWith("http")){
                ImageLoader.load(rows.get(i).userAvatar, holder.image);
            }else {
                ImageLoader.load(Util.imageAdd+rows.get(i).userAvatar, holder.image);
            }
        }else{
            holder.image.setImageDrawable(null);
        }

        // The grade picks the badge: 1 gives the negative icon, 2 or 3 the middle icon, and 4 or 5
        // the praise icon. Any other value sets nothing, so the row keeps the badge of the view it
        // was recycled from; e.g. grade 0 after a grade 5 row still shows praise.
        int commentGrade = rows.get(i).commentGrade;
        if(commentGrade ==  1 ){
            holder.praise.setBackground(context.getResources().getDrawable(R.mipmap.negative_comment_image));
        }
        if(commentGrade ==  2 || commentGrade == 3){
            holder.praise.setBackground(context.getResources().getDrawable(R.mipmap.china_review_image));
        }
        if(commentGrade ==  4 || commentGrade ==  5){
            holder.praise.setBackground(context.getResources().getDrawable(R.mipmap.praise_image));
        }


        return view;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView time;
        TextView name;
        TextView pirce;
        TextView evaluation_text;
        ImageView image;
        ImageView praise;
        TextView name_image;
    }

}
