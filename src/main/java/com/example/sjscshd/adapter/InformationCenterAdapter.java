package com.example.sjscshd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.InformationCenterModel;

import java.util.List;

/**
 * Notices (item i 0) and information items (item i 1) in one list. Each row is labelled by its
 * own i, because the list holds both kinds.
 */
public class InformationCenterAdapter extends BaseAdapter {
    private List<InformationCenterModel> rows;
    private Context context;

    /**
     * type is the kind the caller just loaded (0 notices, 1 information). It is not stored: each
     * row is drawn by its own i.
     */
    public InformationCenterAdapter(Context context, List<InformationCenterModel> rows, int type) {
        this.context = context;
        this.rows = rows;
    }

    public void setList(List<InformationCenterModel> rows, int type) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_information_center, null);
            holder.type = view.findViewById(R.id.information_center_type);
            holder.title = view.findViewById(R.id.information_center_title);
            holder.time = view.findViewById(R.id.information_center_time);
            holder.content = view.findViewById(R.id.information_center_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        InformationCenterModel model = rows.get(i);
        if (model.i == 0) {
            holder.type.setText("公告");
        } else {
            holder.type.setText("消息");
        }
        holder.title.setText(model.title);
        holder.time.setText(model.createTime);
        // The subtitle is the short form; the content is shown only when there is none.
        if (!TextUtils.isEmpty(model.subtitle)) {
            holder.content.setText(model.subtitle);
        } else {
            holder.content.setText(model.content);
        }
        return view;
    }

    class ViewHolder {
        TextView type;
        TextView title;
        TextView time;
        TextView content;
    }
}
