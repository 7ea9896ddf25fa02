/*
 * Shows a full-screen popup for choosing a date from tomorrow onward together with an on/off shelf
 * switch, and posts the choice as a ChangeCommodityTimeEvent. The constructor fixes `now` at
 * tomorrow. It then calls setYear, which fills the year wheel and calls setMonth, which in turn
 * calls setDay, so each wheel is rebuilt from the one above it. The wheel listeners repeat that
 * chain when the user scrolls. They keep yearTime, monthTime and yearPos in step because setDay
 * reads them. The selected strings yearString, monthString and dayString are shared state that the
 * confirm button turns into the posted event.
 */
package com.example.sjscshd.dialog.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.event.ChangeCommodityTimeEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChangeComodityShelvesTimePopwindow extends PopupWindow {
    /**
     * Wheel contents. Every entry is a number followed by a single suffix character, which the
     * parsing code strips with substring(0, length - 1).
     */
    private List<String> yString;
    private List<String> mString;
    private List<String> dString;
    private RelativeLayout delete;
    private Button confirm;
    private TextView startTextView;
    private TextView endTextView;
    private TextView finish;

    /**
     * 是否点击
     */
    private boolean change = true;
    /**
     * 日历
     */
    private Calendar now;
    /**
     * 一年时间 2018
     */
    private int yearTime;
    /**
     * 一个月时间 6
     */
    private int monthTime;
    /**
     * 一天时间 5
     */
    private int dayTime;
    /**
     * Chained wheels: the year wheel rebuilds the month list, and the month wheel rebuilds the day
     * list.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * 年 2018年
     */
    private String yearString;
    /**
     * 月 6月
     */
    private String monthString;
    /**
     * 天 5月
     */
    private String dayString;
    /**
     * 选中年份的index
     */
    private int yearPos;
    private View view;
    private SeekBar seek_dialog;
    private TextView seek_dialog_text;
    /**
     * Shelf state behind the switch. It starts as the constructor's progress argument; after that,
     * the release listener keeps it at 0 or 100 in step with the bar.
     */
    private int pop_progress;
    private Context context;

    public ChangeComodityShelvesTimePopwindow(Context context, int progress) {
        this.pop_progress = progress;
        this.context = context;
        now = Calendar.getInstance();
        now.setTime(new Date());
        // Field 5 is Calendar.DATE, so this moves `now` to tomorrow. The calendar rolls over, so
        // 31 December becomes 1 January of the next year, and every later list starts from this
        // shifted date.
        now.set(5, now.get(5) + 1);//使初始时间加1天
        yearString = now.get(Calendar.YEAR) + "年";
        monthString = now.get(Calendar.MONTH) + 1 + "月";
        dayString = now.get(Calendar.DAY_OF_MONTH) + "月";
        //实例化
        view = LayoutInflater.from(context).inflate(R.layout.dialog_change_commodity_time_wheel, null);
        //获取
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        //取消与确定按钮
        delete = view.findViewById(R.id.delete);
        confirm = view.findViewById(R.id.confirm);
        //seekbar
        seek_dialog = view.findViewById(R.id.seek_dialog);
        seek_dialog_text = view.findViewById(R.id.seek_dialog_text);
        //初始化当前商品的状态
        seek_dialog.setProgress(progress);
        // Only exactly 0 reads as off the shelf; any other progress, not only 100, shows the
        // on-shelf label.
        if (progress == 0) {
            seek_dialog_text.setText("下架");
        } else {
            seek_dialog_text.setText("上架");
        }
        //设置点击事件
        delete.setOnClickListener(viewClickListener);
        confirm.setOnClickListener(viewClickListener);
        // 设置年份
        setYear();
        // 设置滑块松手后的吸附处理
        abnormal();

        year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {// 改变年份之后，改变月份组件的内容
                // The wheel reports an index one above the list index, matching setOffset(1), so
                // subtracting 1 reads the entry actually chosen.
                yearString = yString.get(selectedIndex - 1);
                // yearTime must be set before setMonth, because setMonth calls setDay, which uses
                // yearTime for the leap-year test; for example, "2025年" gives 2025.
                yearTime = Integer.parseInt(yearString.substring(0, yearString.length() - 1));
                int index = selectedIndex - 1;
                setMonth(index);
                // yearPos is kept so the month listener can tell setDay whether the chosen year is
                // the first one in the list.
                yearPos = index;
            }
        });

        month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {// 改变月份之后，改变天数组件的内容
                monthString = mString.get(selectedIndex - 1);
                // monthTime must be updated before setDay, which derives the month length from it.
                monthTime = Integer.parseInt(monthString.substring(0, monthString.length() - 1));
                int index = selectedIndex - 1;
                // setDay starts the days at tomorrow's day only when both yearPos and index are 0,
                // that is, tomorrow's own month.
                setDay(yearPos, index);
            }
        });

        day.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {// 改变天数组件数值
                // Only the day string changes here; the year and month wheels and their state are
                // untouched.
                dayString = dString.get(selectedIndex - 1);
            }
        });
        //设置弹出窗体的View
        this.setContentView(view);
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
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top of const1 closes the popup. Returning true consumes
                // every touch on the root view.
                int height = view.findViewById(R.id.const1).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // On release the switch ignores where the thumb was dragged and simply flips: from 0 it
        // jumps to 100, and from anything else to 0. pop_progress and the label are updated to
        // match.
        seek_dialog.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (pop_progress == 0) {
                    seekBar.setProgress(100);
                    pop_progress = 100;
                    seek_dialog_text.setText("上架");
                } else {
                    seekBar.setProgress(0);
                    pop_progress = 0;
                    seek_dialog_text.setText("下架");
                }
            }
        });
    }

    /**
     * Builds the year list (tomorrow's year and the next), seeds monthTime and dayTime from
     * tomorrow, then rebuilds months and days for year index 0.
     */
    public void setYear() {

        // 年
        int year_Num = now.get(Calendar.YEAR);
        // yearTime starts at tomorrow's year, which matches index 0, so setMonth(0) below computes
        // the February length for that year.
        yearTime = year_Num;
        yString = new ArrayList<>();
        yString.add(year_Num + "年");// 当前年
        yString.add(year_Num + 1 + "年");// 后一年

        // Offset 1 on all three wheels is why every listener subtracts 1 from the index it
        // receives.
        year.setOffset(1);
        month.setOffset(1);
        day.setOffset(1);

        year.setItems(yString);

        // 月
        int month_Num = now.get(Calendar.MONTH) + 1;
        // 日
        int day_Num = now.get(Calendar.DAY_OF_MONTH);
        // monthTime and dayTime are seeded here. setMonth(0) then overwrites monthTime from its
        // first entry, which is the same month.
        monthTime = month_Num;
        dayTime = day_Num;
        setMonth(0);

    }

    /**
     * year_Num is a year index, not a year. Index 0 lists tomorrow's month through 12 (for
     * example, tomorrow in June gives 6月 to 12月); any other value lists all twelve months.
     */
    public void setMonth(int year_Num) {
        mString = new ArrayList<>();
        int month_Num = now.get(Calendar.MONTH);
        if (year_Num == 0) {// 同一年
            for (int i = month_Num + 1; i <= 12; i++) {
                mString.add(i + "月");
            }
        } else {// 不是同一年
            for (int i = 1; i <= 12; i++) {
                mString.add(i + "月");
            }
        }
        month.setItems(mString);
        // monthTime must follow the first listed month before setDay runs, since setDay sizes the
        // day list from it.
        monthTime = Integer.parseInt(mString.get(0).substring(0, mString.get(0).length() - 1));
        setDay(year_Num, 0);
        //先给1个初始
        monthString = mString.get(0);
        dayString = dString.get(0);
    }

    /**
     * day_Max comes from monthTime and yearTime. A year counts as leap here when it is divisible
     * by 4 and not by 100, e.g. 2024 gives 29 February days and 2100 gives 28.
     */
    public void setDay(int i, int i1) {
        // i is the year index and i1 the month index, both counted from 0 in the current lists.
        dString = new ArrayList<>();
        int day_Num = now.get(Calendar.DAY_OF_MONTH);
        //判断大小月及是否闰年,用来确定"日"的数据
        int day_Max;
        boolean Leap_Year = ((yearTime % 4 == 0) && (yearTime % 100 != 0));
        switch (monthTime) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day_Max = 31;
                break;
            case 2:
                day_Max = Leap_Year ? 29 : 28;
                break;
            default:
                day_Max = 30;
        }
        // Only the first month of the first year starts at tomorrow's day. For example, tomorrow
        // being 27 February 2024 gives 27日 to 29日; every other month starts at 1.
        if (i1 == 0 && i == 0) {// 当年当月
            for (int i2 = day_Num; i2 <= day_Max; i2++) {
                dString.add(i2 + "日");
            }
        } else {// 其他月份
            for (int j = 1; j <= day_Max; j++) {
                dString.add(j + "日");
            }
        }
        day.setItems(dString);
        // dayString is reset because the old selection may not exist in the new list, for example
        // 31日 after switching to a 30-day month.
        dayString = dString.get(0);
    }

    /**
     * 上下架滑块松手后的吸附处理
     */

    public void abnormal() {
        // On release, a press held over 200 ms counts as a drag and snaps to the nearer end: above
        // 50 goes to 100, otherwise 0. A shorter press counts as a tap and flips from the progress
        // recorded at the start, for example 0 to 100.
        seek_dialog.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The press time and the starting progress are recorded here so
                // onStopTrackingTouch can tell a tap from a drag.
                mBackTimeMillis = System.currentTimeMillis();
                progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long backTime = System.currentTimeMillis();
                long lastTime = backTime - mBackTimeMillis;
                if (lastTime > 200) {//滑动太长时间
                    if (seekBar.getProgress() > 50) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                } else {//点击时间短
                    if (progress == 0) {
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });
    }

    /**
     * 记录点击当前时间
     */
    private long mBackTimeMillis = 0;
    /**
     * 开始拖动时的进度
     */
    private int progress;

    /**
     * 统一处理取消与确定按钮的点击
     */
    private View.OnClickListener viewClickListener = createadViewClickListener();

    private View.OnClickListener createadViewClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                switch (view.getId()) {

                    case R.id.delete:
                        ChangeComodityShelvesTimePopwindow.this.dismiss();
                        break;
                    case R.id.confirm:
                        //将选中的日期传给外界
                        EventBusUtils.post(new ChangeCommodityTimeEvent(yearString.substring(0, yearString.length() - 1), monthString.substring(0, monthString.length() - 1), dayString.substring(0, dayString.length() - 1), seek_dialog.getProgress()));
                        ChangeComodityShelvesTimePopwindow.this.dismiss();
                        break;
                }

            }
        };
    }

}
