/*
 * Shows a full-screen input popup whose type picks the mode: type 1 collects a dish description
 * with both buttons, and type 2 collects a decimal gross weight with the cancel button hidden.
 * Results go out through EventBusUtils. A description posts code 51, a gross weight at or above
 * the limit posts code 52, cancel in type 1 posts code 6, and a tap outside the inner lin view
 * posts code 55. Empty or rejected input only shows a toast and keeps the popup open.
 */
package com.example.sjscshd.dialog.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

public class DistributionMessageEditPopupWindow extends PopupWindow {
    private Button dialog_true,dialog_false;
    private EditText edit;
    private Context context;
    private View mMenuView;//布局
    private TextView text1,text2;//文字
    private RelativeLayout allrel,rel;
    private String grossWeightLimit;
    /**
     * The grossWeightLimit parameter shadows the field of the same name. It is the parameter,
     * captured by the confirm listener, that gets parsed, and only for gross-weight submissions.
     */
    public DistributionMessageEditPopupWindow(Activity context, final int type, String grossWeightLimit){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_distribution_message_edit, null);
        dialog_true = (Button) mMenuView.findViewById(R.id.dialog_true);//确定
        dialog_false  = (Button) mMenuView.findViewById(R.id.dialog_false);//取消
        text1 = (TextView) mMenuView.findViewById(R.id.text1);//提示
        text2 = (TextView) mMenuView.findViewById(R.id.text2);//提示
        edit = (EditText) mMenuView.findViewById(R.id.edit);//输入框
        rel = (RelativeLayout) mMenuView.findViewById(R.id.rel);
        allrel = (RelativeLayout) mMenuView.findViewById(R.id.allrel);
        // Types other than 1 and 2 change no views, and on confirm they still take the
        // gross-weight path because only type 1 is tested there.
        switch (type){
            case 1://选择菜品描述
                text1.setVisibility(View.GONE);//隐藏毛重
                text2.setVisibility(View.GONE);//隐藏毛重
                rel.setVisibility(View.GONE);//隐藏销售量
                break;
            case 2:
                edit.setHint("");//隐藏原来的文字
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数
                dialog_false.setVisibility(View.GONE);
                break;
        }

        // 取消
        dialog_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only type 1 reports the cancel; in type 2 the cancel button is hidden.
                if (type == 1){
                    EventBusUtils.post(new DialogDistributionEvent(6,""));
                }
            }
        });
        // 确定
        dialog_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = edit.getText().toString();
                if (StringUtils.isEmpty(s)){
                    if (type == 1){
                        Toaster.show("请输入菜品描述");
                    }else {
                        Toaster.show("请输入商品毛重");
                    }
                }else {
                    if (type == 1){
                        dismiss();
                        EventBusUtils.post(new DialogDistributionEvent(51,s));
                    }else {
                        // The limit is parsed outside the try and the user's text inside it, so
                        // input such as "." or "1.2.3" only shows the prompt toast and the popup
                        // stays open. With limit 3, "2.9" gets the minimum toast, and "3" closes
                        // the popup and posts 52 with "3".
                        double s1 = Double.parseDouble(grossWeightLimit);//毛重
                        double s2;//毛重
                        try {
                            s2 = Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            Toaster.show("请输入商品毛重");
                            return;
                        }
                        if (s1 > s2) {
                            Toaster.show("毛重不能少于" + StringUtils.formatPrice(s1));
                        } else {
                            dismiss();
                            EventBusUtils.post(new DialogDistributionEvent(52, s));
                        }
                    }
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
        // 点击内容区域以外时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the root view. On ACTION_UP, a point beyond
            // lin's left, top, right or bottom closes the popup and posts code 55; a point exactly
            // on an edge counts as inside. getTop and the other bounds are measured in lin's
            // parent's coordinates while the event's X and Y are relative to mMenuView, so the
            // test lines up only when that parent shares mMenuView's origin.
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.lin).getTop();
                int height1 = mMenuView.findViewById(R.id.lin).getBottom();
                int right = mMenuView.findViewById(R.id.lin).getRight();
                int left = mMenuView.findViewById(R.id.lin).getLeft();
                int  y=(int) event.getY();
                int  x=(int) event.getX();
                Log.e("top", height+"");
                Log.e("bottom", height1+"");
                Log.e("right", right+"");
                Log.e("left", left+"");
                Log.e("y", y+"");
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height||y>height1||x<left||x>right){
                        dismiss();
                        EventBusUtils.post(new DialogDistributionEvent(55,"s"));
                    }
                }
                return true;
            }
        });
    }
}
