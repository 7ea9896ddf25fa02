/*
 * Shows a full-screen confirmation popup whose wording and buttons depend on type, from 1 to 7,
 * and reports the user's choice as a DialogDistributionEvent through EventBusUtils. The message is
 * spread over several text views, and each case fills only some of them; the views it leaves unset
 * keep what the layout gives them. Every button press closes the popup first and then may post a
 * code based on the type and the button, so receivers must know the mapping in the click
 * listeners.
 */
package com.example.sjscshd.dialog.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

/**
 * 配货提示弹窗，type 决定显示的文字和点击按钮后发送的事件
 */
public class OnePopupWindow extends PopupWindow {
    private Button dialog_true,dialog_false;
    private Context context;
    private View mMenuView;//布局
    private TextView text1,text2,text3,text4,text5,text6,text7;//文字
    /**
     * s is read only by type 2, where it is the whole message and must be non-null; the other
     * types ignore it.
     */
    public OnePopupWindow(Activity context, final int type, String s){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_distribution_message, null);
        dialog_true = (Button) mMenuView.findViewById(R.id.dialog_true);//确定
        dialog_false  = (Button) mMenuView.findViewById(R.id.dialog_false);//取消
        text1 = (TextView) mMenuView.findViewById(R.id.text1);//左侧文字
        text2 = (TextView) mMenuView.findViewById(R.id.text2);//左侧文字
        text3 = (TextView) mMenuView.findViewById(R.id.text3);//左侧文字
        text4 = (TextView) mMenuView.findViewById(R.id.text4);//左侧文字
        text5 = (TextView) mMenuView.findViewById(R.id.text5);//右侧文字
        text6 = (TextView) mMenuView.findViewById(R.id.text6);//右侧文字
        text7 = (TextView) mMenuView.findViewById(R.id.text7);//右侧文字

        switch (type){
            case 1://结账，打印小票
                text1.setText("此订单的所有商品已经完成配货，");
                text5.setText("请问");
                text6.setText("是否要打印小票");
                text7.setText("呢？");
                dialog_true.setText("打印小票");
                dialog_false.setText("取消");
                break;
            case 2:
                // Type 2 splits the message after 14 characters: a 20-character message puts 14 in
                // text1 and the last 6 in text5, and 14 or fewer all go to text1.
                if (s.length()>14){
                    text1.setText(s.substring(0,14));
                    text5.setText(s.substring(14,s.length()));
                }else {
                    text1.setText(s);
                }
                dialog_true.setText("好的");
                // Types 2 and 4 hide the cancel button, so confirm, which posts the type itself,
                // is the only button left.
                dialog_false.setVisibility(View.GONE);
                break;
            case 3:
                text1.setText("有商品");
                text2.setText("未完成配货");
                text3.setText("，");
                text5.setText("是否确认退出？");
                break;
            case 4:
                text1.setText("有商品");
                text2.setText("未完成配货");
                text3.setText("，无法打");
                text5.setText("印小票，请完成所有商品配货。");
                dialog_false.setVisibility(View.GONE);
                break;
            case 5:
                text1.setText("该商品为");
                text2.setText("缺货商品");
                text3.setText("，需要补充其他");
                text5.setText("商品给客户作为补偿吗？");
                dialog_true.setText("不需要");
                dialog_false.setText("需要");
                // The labels are reversed here: dialog_true gives the "no" answer and dialog_false
                // the "yes" answer. The backgrounds are swapped to match, with dialog_false
                // getting register_button_true.
                dialog_true.setBackground(context.getResources().getDrawable(R.mipmap.register_button_fale));//修改按钮背景
                dialog_false.setBackground(context.getResources().getDrawable(R.mipmap.register_button_true));//修改按钮背景
                break;
            case 6:
                text1.setText("此类商品需要");
                text2.setText("上传检疫证件");
                text3.setText("，");
                text5.setText("请确认上传");
                dialog_true.setText("暂不");
                dialog_false.setText("上传");
                dialog_true.setBackground(context.getResources().getDrawable(R.mipmap.register_button_fale));//修改按钮背景
                dialog_false.setBackground(context.getResources().getDrawable(R.mipmap.register_button_true));//修改按钮背景
                break;
            case 7:
                text1.setText("您未打开位置定位功能，将无法完");
                text5.setText("成确认，是否打开");
                dialog_true.setText("是");
                dialog_false.setText("否");
                break;
        }
        // 取消
        dialog_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel posts only for type 5 (code 5) and type 6 (code 61); for every other type
                // it just closes.
                if (type == 5){
                    EventBusUtils.post(new DialogDistributionEvent(type,""));
                }
                if (type == 6){
                    EventBusUtils.post(new DialogDistributionEvent(61,""));
                }
            }
        });
        // 确定
        dialog_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // Confirm posts 62 for type 6 and 51 for type 5, and every other type, including
                // values outside 1 to 7, posts its own number. Code 51 here has an empty payload,
                // while the message-edit popups post the same code with a typed description.
                if (type == 6){
                    EventBusUtils.post(new DialogDistributionEvent(62,""));
                }else if (type == 5){
                    EventBusUtils.post(new DialogDistributionEvent(51,""));
                }else {
                    EventBusUtils.post(new DialogDistributionEvent(type,""));
                }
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
