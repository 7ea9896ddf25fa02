/*
 * Shows a full-screen popup about whether the shop is open or resting, with its text chosen by a
 * type code from 201 to 204. Types 201 and 203 show the current state with a single action button,
 * hiding cancel but not the close icon. Types 202 and 204 ask the user to confirm a change, hiding
 * the close icon and keeping both buttons. Confirm closes the popup and posts the type itself as
 * the event code, while cancel and the close icon only close it.
 */
package com.example.sjscshd.dialog.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.NoticeMessage;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

/**
 * 修改营业状态弹窗
 */
public class ShopStatePopupWindow extends PopupWindow {
    private Button dialog_true,dialog_false;
    private ImageView delete_time;
    private Context context;
    private View mMenuView;//布局
    private List<NoticeMessage> list_notice;
    private int pos  = 0;
    private TextView text1,text2,text3,text4;//文字
    public ShopStatePopupWindow(Context context,int type){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_home_state, null);
        dialog_true = (Button) mMenuView.findViewById(R.id.dialog_true);//确定
        dialog_false  = (Button) mMenuView.findViewById(R.id.dialog_false);//取消
        text1 = (TextView) mMenuView.findViewById(R.id.text1);//左侧文字
        text2 = (TextView) mMenuView.findViewById(R.id.text2);//蓝色文字
        text3 = (TextView) mMenuView.findViewById(R.id.text3);//右侧文字
        text4 = (TextView) mMenuView.findViewById(R.id.text4);//右侧下面文字
        delete_time = (ImageView) mMenuView.findViewById(R.id.delete_time);//关闭
        // Any other type changes no text or visibility, yet confirm still posts that type.
        switch (type){
            case 201:
                text1.setText("店铺当前状态为");
                text2.setText("营业中");
                dialog_true.setText("休息");
                dialog_false.setVisibility(View.GONE);
                break;
            case 202:
                text1.setText("修改店铺状态为");
                text2.setText("休息中");
                text4.setText("客户无法下单，确认休息吗？");
                // The confirmation types hide the close icon, so the popup is left through confirm
                // or cancel.
                delete_time.setVisibility(View.GONE);
                break;
            case 203://处于休息的时候会显示
                text1.setText("店铺当前状态为");
                text2.setText("休息中");
                dialog_true.setText("营业");
                dialog_false.setVisibility(View.GONE);
                break;
            case 204:
                text1.setText("要修改为");
                text2.setText("营业中");
                text3.setText("吗？只有营业中，");
                text4.setText("客户才能下单");
                delete_time.setVisibility(View.GONE);
                break;
        }
        // 退出
        delete_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 取消
        dialog_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 确定
        dialog_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // The payload is always empty, so the receiver tells the four prompts apart by
                // code alone; for example, a 202 popup's confirm posts 202.
                EventBusUtils.post(new DialogDistributionEvent(type,""));
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }
}
