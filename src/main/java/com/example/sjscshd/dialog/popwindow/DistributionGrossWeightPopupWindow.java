/*
 * Builds a full-screen popup that asks for one item's gross weight (kind "1") or a dish
 * description (kind "2") and passes the result on through EventBusUtils instead of a callback. The
 * constructor fills in the item name, purchase volume and an optional ratio, then wires the
 * buttons. Cancel posts code 6, an accepted gross weight posts code 52 with the typed text, and
 * any other kind posts code 51 with the typed text.
 */
package com.example.sjscshd.dialog.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

/**
 * 毛重选择弹窗
 */
public class DistributionGrossWeightPopupWindow extends PopupWindow {
    private Button dialog_true,dialog_false;
    private EditText edit;
    private Context context;
    private View mMenuView;//布局
    private TextView text1,text2,name,purchase_volume,percentage;//文字
    private RelativeLayout rel;
    private LinearLayout percentage_lin;
    /**
     * kind.equals is called first, so kind must not be null. grossWeightLimit is parsed only when
     * kind is "1" and confirm is pressed, and editText pre-fills the field only for that kind. The
     * name and purchase_volume parameters shadow the fields of the same name, which is why the
     * assignments below go through this.
     */
    public DistributionGrossWeightPopupWindow(Context context, String name, String grossWeightLimit, String ratio, String purchase_volume, String kind, String editText){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_distribution_gross_weight_edit, null);
        dialog_true = (Button) mMenuView.findViewById(R.id.dialog_true);//确定
        dialog_false  = (Button) mMenuView.findViewById(R.id.dialog_false);//取消
        text1 = (TextView) mMenuView.findViewById(R.id.text1);//提示
        text2 = (TextView) mMenuView.findViewById(R.id.text2);
        rel = (RelativeLayout) mMenuView.findViewById(R.id.rel);
        percentage_lin = (LinearLayout) mMenuView.findViewById(R.id.percentage_lin);
        this.name = (TextView) mMenuView.findViewById(R.id.name);//名称
        this.purchase_volume = (TextView) mMenuView.findViewById(R.id.purchase_volume);//采购量
        percentage  = (TextView) mMenuView.findViewById(R.id.percentage);//比例
        edit  = (EditText) mMenuView.findViewById(R.id.edit);//输入框
        if (kind.equals("1")){
            edit.setHint("");//隐藏原来的文字
            edit.setText(editText);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数
            // Cleans each edit in place by calling setText and moving the cursor. Each rewrite
            // runs this watcher again on the new text, and the rewritten text passes the checks,
            // so it does not loop.
            edit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    int num = 2;//小数点后保留几位
                    if (kind.equals("1")) {
                        //删除“.”后面超过2位后的数据
                        if (s.toString().contains(".")) {
                            // Digits after the dot are length - 1 - index of the dot. For "12.345"
                            // that is 6 - 1 - 2 = 3, which is more than 2, so the text is cut to
                            // subSequence(0, 2 + 2 + 1) = "12.34" and the cursor moves to 5.
                            if (s.length() - 1 - s.toString().indexOf(".") > num) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + num + 1);
                                edit.setText(s);
                                edit.setSelection(s.length());
                            }
                        }
                        //只输入“.”时在前面补0
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            edit.setText(s);
                            edit.setSelection(2);
                        }
                        //如果第一个数字为0，第二个不为点，就不允许输入
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                edit.setText(s.subSequence(0, 1));
                                edit.setSelection(1);
                                return;
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }else if (kind.equals("2")){

            text1.setVisibility(View.GONE);//隐藏毛重
            text2.setVisibility(View.GONE);//隐藏毛重
            rel.setVisibility(View.GONE);//隐藏销售量
        }
        this.name.setText(name);
        this.purchase_volume.setText(purchase_volume);
        // A null or empty ratio hides the whole ratio row rather than showing a blank value.
        if(TextUtils.isEmpty(ratio)){
            percentage_lin.setVisibility(View.GONE);
        }else {
            percentage.setText(ratio);
        }

        // 取消
        dialog_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel always posts code 6 with an empty payload, whatever the kind.
                EventBusUtils.post(new DialogDistributionEvent(6,""));
            }
        });
        // 确定
        dialog_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String s = edit.getText().toString();
                // On empty input the popup stays open and shows only a toast that depends on the
                // kind.
                if (StringUtils.isEmpty(s)) {
                    if (kind.equals("1")){
                        Toaster.show("请输入商品毛重");
                    }else {
                        Toaster.show("请输入菜品描述");
                    }
                }else {
                    if (kind.equals("1")){
                        // The typed weight must be at least the limit, and an equal value is
                        // accepted. With limit "2.5", input "2" shows the minimum-weight toast and
                        // the popup stays open, while "2.5" closes it and posts code 52 with
                        // "2.5".
                        double s1 = Double.parseDouble(grossWeightLimit);//毛重
                        double s2 = Double.parseDouble(s);//你输入的毛重
                        if (s1 > s2) {
                            Toaster.show("毛重不能少于" + StringUtils.formatPrice(s1));
                        } else {
                            dismiss();
                            EventBusUtils.post(new DialogDistributionEvent(52, s));
                        }
                    }else {
                        // Any kind other than "1", not only "2", ends here and posts code 51 with
                        // the raw text.
                        dismiss();
                        EventBusUtils.post(new DialogDistributionEvent(51, s));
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

    }
}
