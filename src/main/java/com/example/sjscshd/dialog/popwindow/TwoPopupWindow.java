/*
 * Shows a full-screen message window whose texts and buttons are set by an integer type. Types 2,
 * 3, 4 and 111 are fixed prompts, and types 5, 6 and 7 page through a list. For the paged types
 * the list elements are cast into a typed list and pos tracks the entry on screen. Paging clicks
 * advance pos, refresh the texts and dismiss after the last entry. Some clicks post a
 * DialogDistributionEvent through EventBusUtils: the positive button of the fixed types sends
 * string1, and both buttons of type 7 send the current entry's id.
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
import com.example.sjscshd.model.DialogException;
import com.example.sjscshd.model.InformationCenterModel;
import com.example.sjscshd.model.NoticeMessage;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoPopupWindow extends PopupWindow {
    private Context context;
    private View mMenuView;
    private Button dialog_true, dialog_false;
    private TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14;
    private RelativeLayout rel1, rel2;
    /**
     * Index of the entry now shown for types 5, 6 and 7. It starts at 0 and grows by one per
     * paging click.
     */
    private int pos = 0;

    /**
     * Filled only for types 5, 6 and 7 in turn, and only when ArrayUtils.isEmpty reports the list
     * non-empty; otherwise they stay null.
     */
    private List<DialogException> list_exceptio;
    public List<InformationCenterModel> list_Information;
    private List<NoticeMessage> list_notice;

    public TwoPopupWindow(Context context, int type, String string1, String string2, List<Object> list) {
        super(context);
        pos = 0;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_home_message, null);
        dialog_true = (Button) mMenuView.findViewById(R.id.dialog_true);
        dialog_false = (Button) mMenuView.findViewById(R.id.dialog_false);
        text12 = (TextView) mMenuView.findViewById(R.id.text12);
        text14 = (TextView) mMenuView.findViewById(R.id.text14);
        rel1 = (RelativeLayout) mMenuView.findViewById(R.id.rel1);
        rel2 = (RelativeLayout) mMenuView.findViewById(R.id.rel2);
        text1 = (TextView) mMenuView.findViewById(R.id.text1);
        text2 = (TextView) mMenuView.findViewById(R.id.text2);
        text3 = (TextView) mMenuView.findViewById(R.id.text3);
        text4 = (TextView) mMenuView.findViewById(R.id.text4);
        text5 = (TextView) mMenuView.findViewById(R.id.text5);
        text11 = (TextView) mMenuView.findViewById(R.id.text11);
        text6 = (TextView) mMenuView.findViewById(R.id.text6);
        text7 = (TextView) mMenuView.findViewById(R.id.text7);
        text8 = (TextView) mMenuView.findViewById(R.id.text8);
        text9 = (TextView) mMenuView.findViewById(R.id.text9);
        text10 = (TextView) mMenuView.findViewById(R.id.text10);
        text13 = (TextView) mMenuView.findViewById(R.id.text13);

        // Types not handled here leave the layout's own texts and both buttons in place.
        switch (type) {
            case 2:
                text1.setText("您的商品");
                text3.setText(string1);
                text5.setText("，未送至分拣中");
                text6.setText("心。请快速准备好，配送员将会");
                text10.setText("上门取菜送至客户手上。");
                dialog_true.setText("确认");
                dialog_false.setVisibility(View.GONE);
                break;
            case 3:
                text1.setText("营业执照即将到期，请联系您的商服经理上传新的营业执照");
                dialog_true.setText("关闭");
                dialog_false.setVisibility(View.GONE);
                break;
            case 4:
                text1.setText("今日订单已达最大值，可能出现异常是否把店铺设置为休息状态？");
                // Type 4 hides both rows and keeps both buttons. The negative button only
                // dismisses, while the positive one posts type 4.
                rel1.setVisibility(View.GONE);
                rel2.setVisibility(View.GONE);
                dialog_true.setText("在考虑");
                dialog_false.setText("休息");
                break;
            case 5:
                if (!ArrayUtils.isEmpty(list)) {
                    list_exceptio = new ArrayList<DialogException>();
                    // Every element must be a DialogException, or the cast throws
                    // ClassCastException.
                    for (Object o : list) {
                        list_exceptio.add((DialogException) o);
                    }
                    text12.setVisibility(View.VISIBLE);
                    text12.setText("异常订单");
                    text14.setVisibility(View.VISIBLE);
                    text14.setText(list_exceptio.get(pos).productName + "商品异常");
                    text1.setText("异常原因：" + list_exceptio.get(pos).reason + " " + list_exceptio.get(pos).description);
                    rel1.setVisibility(View.GONE);
                    rel2.setVisibility(View.GONE);
                    // With more than one entry the positive button pages; with a single entry it
                    // closes.
                    if (list.size() > 1) {
                        dialog_true.setText("下一步");
                    } else {
                        dialog_true.setText("确定");
                    }
                    dialog_false.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (!ArrayUtils.isEmpty(list)) {
                    list_notice = new ArrayList<NoticeMessage>();
                    for (Object o : list) {
                        list_notice.add((NoticeMessage) o);
                    }
                    text14.setVisibility(View.VISIBLE);
                    text14.setText(list_notice.get(pos).content);

                    if (list.size() > 1) {
                        dialog_true.setText("下一步");
                    } else {
                        dialog_true.setText("确定");
                    }
                    dialog_false.setVisibility(View.GONE);
                }
                break;
            case 7:
                if (!ArrayUtils.isEmpty(list)) {
                    text12.setVisibility(View.VISIBLE);
                    text12.setText("商品售罄");
                    list_Information = new ArrayList<InformationCenterModel>();
                    for (Object o : list) {
                        list_Information.add((InformationCenterModel) o);
                    }
                    text1.setText(list_Information.get(pos).subtitle);
                    if (list.size() > 1) {
                        // Type 7 pages on the negative button instead, while its positive button
                        // reports the current entry.
                        dialog_false.setText("下一步");
                    } else {
                        dialog_false.setText("关闭");
                    }
                }
                // These run even with an empty list, so type 7 always hides text14 and both rows.
                text14.setVisibility(View.GONE);
                rel1.setVisibility(View.GONE);
                rel2.setVisibility(View.GONE);
                dialog_true.setText("去查看");
                break;
            case 111:
                text1.setText("您共有");
                text2.setText(string1);
                text3.setText("份订单，共计");
                text4.setText(string2);
                text5.setText("件商品。");
                text6.setText("请查看");
                dialog_true.setText("查看");
                dialog_false.setText("关闭");
                break;
        }
        dialog_false.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (type == 7) {
                    // Each press reports the shown entry with code 71 before moving on. With three
                    // entries, the presses post ids 0, 1 and 2, and the third press dismisses. The
                    // label turns to 关闭 once pos reaches the last entry.
                    EventBusUtils.post(new DialogDistributionEvent(71, list_Information.get(pos).id));
                    pos++;
                    dialog_false.setText("下一步");
                    // Compared against the constructor's list, whose size equals the typed list's
                    // size.
                    if (pos >= list.size()) {
                        dismiss();
                    } else {
                        text1.setText(list_Information.get(pos).subtitle);
                        if (pos == list.size() - 1) {
                            dialog_false.setText("关闭");
                        }
                    }
                } else {
                    dismiss();
                }
            }
        });
        dialog_true.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //公告 //异常订单
                if (type == 6 || type == 5 || type == 7) {
                    if (type == 6) {
                        //公告
                        pos++;
                        dialog_true.setText("下一步");
                        if (pos >= list.size()) {
                            dismiss();
                        } else {
                            text14.setText(list_notice.get(pos).content);
                            if (pos == list.size() - 1) {
                                dialog_true.setText("确定");
                            }
                        }
                    } else if (type == 5) {
                        // Pages the same way as the notices, refreshing both the product line and
                        // the reason line.
                        pos++;
                        dialog_true.setText("下一步");
                        if (pos >= list.size()) {
                            dismiss();
                        } else {
                            text14.setText(list_exceptio.get(pos).productName + "商品异常");
                            text1.setText("异常原因：" + list_exceptio.get(pos).reason + " " + list_exceptio.get(pos).description);
                            if (pos == list.size() - 1) {
                                dialog_true.setText("确定");
                            }
                        }
                    } else if (type == 7) {
                        // Type 7's positive button reports the current entry with code 7 and
                        // closes without paging.
                        EventBusUtils.post(new DialogDistributionEvent(type, list_Information.get(pos).id));
                        dismiss();
                    }
                } else {
                    // Fixed types close first and then post their type with string1; for type 111
                    // that is the value shown in text2.
                    dismiss();
                    EventBusUtils.post(new DialogDistributionEvent(type, string1));
                }
            }
        });
        this.setContentView(mMenuView);
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the screen so that the dimmed background covers everything behind the content.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获取焦点
        this.setFocusable(true);
        //实例化一个ColorDrawable
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        //设置背景
        this.setBackgroundDrawable(colorDrawable);
    }
}
