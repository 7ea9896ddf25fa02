/*
 * Shows a popup offering three batch actions, stock, price and shelf state, each of which opens
 * its own panel inside the same view. One shared click listener handles every button. The isClick
 * flag lets only one panel open at a time and is reset by that panel's cancel or confirm button.
 * The stock confirm posts a CommodityDialogEvent with code 1 and the typed text, then dismisses;
 * the price and shelf confirms only hide their panel. A release above the top of the rel view also
 * dismisses the popup.
 */
package com.example.sjscshd.dialog.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.utils.event.CommodityDialogEvent;
import com.example.sjscshd.utils.event.EventBusUtils;

import java.util.List;

public class CommodityBatchPopupWindow extends PopupWindow {
    private View mMenuView;
    private TextView change_stock;
    private TextView change_price;
    private TextView change_shelves;
    private View commodity_batch_stock;
    private View commodity_batch_price;
    private View commodity_batch_shelves;
    private ImageView arrow;
    /**
     * These package-level widgets are found in the constructor; the listener reads stock_edit,
     * price_edit and seek when a confirm is pressed.
     */
    EditText stock_edit;
    EditText price_edit;
    TextView shelves_confirm;
    SeekBar seek;
    ImageView stock_delete;
    TextView stock_confirm;
    ImageView price_delete;
    TextView price_confirm;
    ImageView shelves_delete;
    Spinner spinner;
    private GridView gridview;
    private Context context;
    /**
     * 防止多次点击
     */
    private boolean isClick = true;


    /**
     * 统一处理批量修改各个按钮的点击
     */
    private View.OnClickListener batchPopwindowListener = createBatchPopwindowClickListener();

    /**
     * Builds the listener stored in batchPopwindowListener. As a field initializer, it runs after
     * super(context) but before the constructor body, so the field is already set when the buttons
     * register it.
     */
    private View.OnClickListener createBatchPopwindowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.change_stock:
                        // While another panel is open, isClick is false, so pressing a second
                        // action does nothing until that panel is closed.
                        if (isClick) {
                            commodity_batch_stock.setVisibility(View.VISIBLE);
                            isClick = false;
                        }
                        break;
                    case R.id.change_price:
                        if (isClick) {
                            commodity_batch_price.setVisibility(View.VISIBLE);
                            isClick = false;
                        }
                        break;
                    case R.id.change_shelves:
                        if (isClick) {
                            commodity_batch_shelves.setVisibility(View.VISIBLE);
                            isClick = false;
                        }
                        break;
                    case R.id.stock_delete:
                        commodity_batch_stock.setVisibility(View.GONE);
                        isClick = true;
                        break;
                    // The text is sent exactly as typed, so an empty field posts an empty string.
                    // The panel is hidden and isClick reset before the popup closes, which leaves
                    // a clean state if the same instance is shown again.
                    case R.id.stock_confirm:
                        String s = stock_edit.getText().toString();
                        commodity_batch_stock.setVisibility(View.GONE);
                        isClick = true;
                        //传输数据给主页面
                        EventBusUtils.post(new CommodityDialogEvent(1, s));
                        dismiss();
                        break;
                    case R.id.price_delete:
                        commodity_batch_price.setVisibility(View.GONE);
                        isClick = true;
                        break;
                    case R.id.price_confirm:
                        String p = price_edit.getText().toString();
                        commodity_batch_price.setVisibility(View.GONE);
                        isClick = true;
                        break;
                    case R.id.shelves_delete:
                        // Each cancel button hides only its own panel and re-enables the three
                        // action buttons, without posting anything.
                        commodity_batch_shelves.setVisibility(View.GONE);
                        isClick = true;
                        break;
                    case R.id.shelves_confirm:
                        int progress = seek.getProgress();
                        commodity_batch_shelves.setVisibility(View.GONE);
                        isClick = true;
                        break;

                }

            }
        };
    }

    /**
     * Inflates the layout, looks up every widget and registers the one shared listener on all ten
     * clickable views.
     */
    public CommodityBatchPopupWindow(Activity context, List<CommodityThreeRows> data, final int click_position) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_commodity_batch, null);
        change_stock = mMenuView.findViewById(R.id.change_stock);
        change_price = mMenuView.findViewById(R.id.change_price);
        change_shelves = mMenuView.findViewById(R.id.change_shelves);
        arrow = mMenuView.findViewById(R.id.arrow);
        commodity_batch_stock = mMenuView.findViewById(R.id.commodity_batch_stock);
        commodity_batch_price = mMenuView.findViewById(R.id.commodity_batch_price);
        commodity_batch_shelves = mMenuView.findViewById(R.id.commodity_batch_shelves);
        //gridview
        gridview = mMenuView.findViewById(R.id.gridview);
        stock_confirm = mMenuView.findViewById(R.id.stock_confirm);
        stock_edit = mMenuView.findViewById(R.id.stock_edit);
        price_confirm = mMenuView.findViewById(R.id.price_confirm);
        price_edit = mMenuView.findViewById(R.id.price_edit);
        spinner = mMenuView.findViewById(R.id.spinner);
        shelves_confirm = mMenuView.findViewById(R.id.shelves_confirm);
        seek = mMenuView.findViewById(R.id.seek);
        stock_delete = mMenuView.findViewById(R.id.stock_delete);
        price_delete = mMenuView.findViewById(R.id.price_delete);
        shelves_delete = mMenuView.findViewById(R.id.shelves_delete);
        //设置监听
        change_stock.setOnClickListener(batchPopwindowListener);
        change_price.setOnClickListener(batchPopwindowListener);
        change_shelves.setOnClickListener(batchPopwindowListener);
        arrow.setOnClickListener(batchPopwindowListener);
        stock_delete.setOnClickListener(batchPopwindowListener);
        stock_confirm.setOnClickListener(batchPopwindowListener);
        price_delete.setOnClickListener(batchPopwindowListener);
        price_confirm.setOnClickListener(batchPopwindowListener);
        shelves_delete.setOnClickListener(batchPopwindowListener);
        shelves_confirm.setOnClickListener(batchPopwindowListener);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Every touch on the root view is consumed. A release whose y is above the top of rel
            // closes the popup, while touches on or below it are left to the child views.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.rel)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

}
