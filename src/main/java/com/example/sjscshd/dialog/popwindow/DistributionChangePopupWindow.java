/*
 * Shows a full-screen confirmation popup about a distribution item's stock state, whose texts and
 * button actions depend on the type passed in. Both buttons dismiss the popup and then post a
 * DialogDistributionEvent. The event code depends on the type and the button, so whoever receives
 * it tells the answers apart by that code and the string.
 */
package com.example.sjscshd.dialog.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

/**
 * Description:配货详情商品状态切换
 */
public class DistributionChangePopupWindow extends PopupWindow {
    private View mMenuView;
    private Button leftButton;
    private Button rightButton;
    private TextView text;
    private TextView text1,fine_money;
    private RelativeLayout fine_rel;
    private Context context;

    /**
     * type picks the texts and the event codes. Only 1 to 4 are handled; any other type keeps the
     * layout defaults, and its buttons dismiss without posting. num is shown for type 3, set on
     * type 2's fine row, which stays hidden, and posted by type 4's left button.
     */
    public DistributionChangePopupWindow(final Context context, final int type, final String num) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_distribution_change, null);
        leftButton = mMenuView.findViewById(R.id.leftButton);
        rightButton = mMenuView.findViewById(R.id.rightButton);
        text = mMenuView.findViewById(R.id.text);
        text1 = mMenuView.findViewById(R.id.text1);
        fine_rel = mMenuView.findViewById(R.id.fine_rel);
        fine_money = mMenuView.findViewById(R.id.fine_money);
        // Each branch fills the title, message and button labels. Type 2 hides the title, and
        // types 3 and 4 also swap the button backgrounds.
        if (type==1) {//切换为缺货
            text.setText("状态切换");
            text1.setText("商品原是配货完成状态，现切换为缺货？");
            leftButton.setText("取消");
            rightButton.setText("确定");
        } else if (type==2) {//补偿同等价值商品给客户
            text.setVisibility(View.GONE);
            text1.setText("商品缺货,是否补偿同等价值商品给客户？");
            fine_rel.setVisibility(View.GONE);
            // num is inserted as given, so "5" yields 罚款5元. A null num would be formatted as
            // "null" by String.format.
            fine_money.setText(String.format("罚款%s元",num));
            leftButton.setText("不补偿");
            rightButton.setText("补偿");
        } else if (type==3) {//缺货并且退款并且赔付
            text.setText("请确认是否缺货？");
            text1.setText(String.format("是则退款给客户，并收取%s元，由平台补偿菜品给客户",num));
            // The left button gets codetrue_background and the right codefalse_background,
            // matching the 是/否 labels set just below.
            leftButton.setBackground(context.getResources().getDrawable(R.drawable.codetrue_background));
            rightButton.setBackground(context.getResources().getDrawable(R.drawable.codefalse_background));
            leftButton.setText("是");
            rightButton.setText("否");
        }else if (type==4) {//缺货并退款不赔付
            text.setText("请确认是否缺货？");
            text1.setText("是则退款给客户");
            leftButton.setBackground(context.getResources().getDrawable(R.drawable.codetrue_background));
            rightButton.setBackground(context.getResources().getDrawable(R.drawable.codefalse_background));
            leftButton.setText("是");
            rightButton.setText("否");
        }
        //关闭弹框并发送对应事件
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (type==1) {
                    //取消
                    EventBusUtils.post(new DialogDistributionEvent(6, ""));
                } else if (type==2) {
                    EventBusUtils.post(new DialogDistributionEvent(72, ""));
                }  else if (type==3) {
                    EventBusUtils.post(new DialogDistributionEvent(73, ""));
                } else if (type==4) {
                    EventBusUtils.post(new DialogDistributionEvent(73, num));
                }
            }
        });
        //关闭弹框并发送对应事件
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (type==1) {
                    //确定变为缺货
                    EventBusUtils.post(new DialogDistributionEvent(71, ""));
                } else if (type==2) {
                    EventBusUtils.post(new DialogDistributionEvent(5, ""));
                }  else if (type==3||type==4) {
                    EventBusUtils.post(new DialogDistributionEvent(6, ""));
                }
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
}
