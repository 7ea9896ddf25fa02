/*
 * Shows a full-screen, dimmed popup with three linked wheels for a year, month and day, and on
 * confirm posts the picked numbers in a ChangeCommodityTimeEvent. Lists run from 2019 to the year
 * and month of "now", the current date plus one day, and that month's days stop before now's day.
 * A "yyyy-MM-dd" string decides the initial wheel positions. Picking a year rebuilds the month and
 * day lists; picking a month rebuilds the day list from the yearPos and yearTime the year wheel
 * last stored. yearString, monthString and dayString carry the choice to the confirm handler.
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
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.event.ChangeCommodityTimeEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择弹窗
 */
public class CapitalDetailedTimePopwindow extends PopupWindow {

    private int pop_progress;
    private WheelView year, month, day;
    private List<String> yearStrings, monthStrings, dayStrings;
    /**
     * yearTime drives the leap-year and current-year tests in setDay; it starts as the passed year
     * and the year wheel's listener updates it.
     */
    private int monthTime, dayTime, yearTime;
    private String yearString, monthString, dayString;
    private boolean change = true;
    private long mBackTimeMillis = 0L;
    private Context context;
    private Calendar now;
    private View view;
    private int yearPos;
    private RelativeLayout delete;
    private Button confirm;
    private TextView startTextView;
    private TextView endTextView;
    private TextView finish;

    /**
     * Parts of the passed date, with month and day stripped of one leading zero so they match
     * items such as "5月".
     */
    private String dateMonth;
    private String dateDay;
    private String dateYear;

    /**
     * Built with the fields, before the constructor body runs; it reads the selection strings only
     * when clicked.
     */
    private View.OnClickListener viewClickListener = createadViewClickListener();
    private int progress;

    public CapitalDetailedTimePopwindow(Context context, String date) {

        // The date needs at least three "-" separated parts and a numeric first part, or indexing
        // or parseInt throws; "2020-03-05" gives year 2020, month "3" and day "5".
        final String[] split = date.split("-");
        dateYear = split[0];
        yearTime = Integer.parseInt(dateYear);
        dateMonth = split[1];
        if (split[1].startsWith("0")) {
            dateMonth = split[1].substring(1);
        }
        dateDay = split[2];
        if (split[2].startsWith("0")) {
            dateDay = split[2].substring(1);
        }

        this.context = context;
        now = Calendar.getInstance();
        now.setTime(new Date());
        // Calendar rolls the overflow over, so on 31 December now becomes 1 January of the next
        // year; every limit below comes from this next-day value.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + 1);
        // These are posted on confirm until a wheel listener replaces them; each ends in one unit
        // character that the handler strips.
        yearString = now.get(Calendar.YEAR) + "年";
        monthString = (now.get(Calendar.MONTH) + 1) + "月";
        dayString = now.get(Calendar.DAY_OF_MONTH) + "月";

        view = LayoutInflater.from(context).inflate(R.layout.dialog_change_commodity_time_wheel, null);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        delete = view.findViewById(R.id.delete);
        confirm = view.findViewById(R.id.confirm);

        delete.setOnClickListener(viewClickListener);
        confirm.setOnClickListener(viewClickListener);
        // Needs now and all three wheels set, since it sizes the lists from now and loads them
        // into the wheels.
        setYear();

        year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            public void onSelected(int selectedIndex, String item) {
                // Each listener takes one from selectedIndex to index its list, in step with the
                // offset of 1 that setYear gives every wheel: index 1 maps to "2019年".
                yearString = yearStrings.get(selectedIndex - 1);
                // Drops the trailing "年" before parsing; this runs before setMonth so setDay's
                // leap and current-year tests see the new year.
                yearTime = Integer.parseInt(yearString.substring(0, yearString.length() - 1));
                // With reset, a confirm right after a year change posts the first month and that
                // month's first listed day.
                setMonth(selectedIndex - 1, true);
                yearPos = selectedIndex - 1;
            }
        });

        month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            public void onSelected(int selectedIndex, String item) {
                monthString = monthStrings.get(selectedIndex - 1);
                monthTime = Integer.parseInt(monthString.substring(0, monthString.length() - 1));
                // yearPos is 0 until the year wheel reports a pick; setDay's yearTime test still
                // finds now's month of now's year in that case.
                setDay(yearPos, selectedIndex - 1, true);
            }
        });

        day.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            public void onSelected(int selectedIndex, String item) {
                dayString = dayStrings.get(selectedIndex - 1);
            }
        });


        initDate();

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(this.view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置View的触摸监听
        this.view.setOnTouchListener(new View.OnTouchListener() {

            // Finger-up above the top of the const1 view dismisses; returning true consumes every
            // touch that reaches this listener.
            public boolean onTouch(View v, MotionEvent event) {
                // 获取下拉布局的顶部位置
                int height = CapitalDetailedTimePopwindow.this.view.findViewById(R.id.const1).getTop();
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

    public void setYear() {
        int year = now.get(Calendar.YEAR);
        yearStrings = new ArrayList<>();
        // The last entry is always now's year, which setMonth and setDay detect by position.
        for (int i = 2019; i <= year; i++) {
            yearStrings.add(i + "年");
        }
        this.year.setOffset(1);
        this.month.setOffset(1);
        this.day.setOffset(1);
        this.year.setItems(yearStrings);

        // monthTime and dayTime start at now's month and day, and the wheels at now's year and
        // month.
        monthTime = now.get(Calendar.MONTH) + 1;
        dayTime = now.get(Calendar.DAY_OF_MONTH);
        // setMonth ends by loading January's days, so the second call replaces them with now's
        // month's days.
        setMonth(yearStrings.size() - 1, false);
        setDay(yearStrings.size() - 1, now.get(Calendar.MONTH), false);
    }

    public void setMonth(int position, boolean reset) {
        monthStrings = new ArrayList<>();
        // Zero-based, so when now falls in March, month is 2 and now's year lists "1月" to "3月".
        int month = now.get(Calendar.MONTH);
        // Only the last year in the list, now's year, is limited to months up to now's month.
        // Every other year gets all 12.
        if (position == yearStrings.size() - 1) {
            for (int i = 1; i <= month + 1; i++) {
                monthStrings.add(i + "月");
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthStrings.add(i + "月");
            }
        }
        this.month.setItems(monthStrings);
        // Always loads the days of the list's first month, whatever month was shown before.
        setDay(position, 0, false);
        if (reset) {
            monthString = monthStrings.get(0);
            // The month list always holds at least one entry, but the day list can be empty, e.g.
            // when now is 1 January.
            if (!dayStrings.isEmpty()) {
                dayString = dayStrings.get(0);
            }
        }
    }

    public void setDay(int yearPos, int monthPos, boolean reset) {
        dayStrings = new ArrayList<>();
        int currentDay = now.get(Calendar.DAY_OF_MONTH);
        // The month length comes from the monthPos argument, one past its index. February gets 29 days
        // when yearTime is divisible by 4 and not by 100.
        boolean leapYear = yearTime % 4 == 0 && yearTime % 100 != 0;
        int dayNum = 30;
        // Positions run 0 to 11, so monthPos 1 is February; unlisted months such as April keep 30.
        switch (monthPos + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayNum = 31;
                break;
            case 2:
                dayNum = leapYear ? 29 : 28;
                break;
        }
        // Only days before now's day are listed, which ends at today: with now on the 15th this
        // gives 1日 to 14日, and with now on the 1st nothing.
        if (monthPos == now.get(Calendar.MONTH) && yearPos == yearStrings.size() - 1) {
            for (int i = 1; i < currentDay; i++) {
                dayStrings.add(i + "日");
            }
        } else if (monthPos + 1 == now.get(Calendar.MONTH) + 1 && yearTime == now.get(Calendar.YEAR)) {
            for (int i = 1; i < currentDay; i++) {
                dayStrings.add(i + "日");
            }
        } else {
            for (int i = 1; i <= dayNum; i++) {
                dayStrings.add(i + "日");
            }
        }
        day.setItems(dayStrings);
        // An empty list leaves the previous dayString in place.
        if (reset && !dayStrings.isEmpty()) {
            dayString = dayStrings.get(0);
        }
    }

    private View.OnClickListener createadViewClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.delete://删除按钮点击的监听事件
                        dismiss();
                        break;
                    case R.id.confirm:
                        // Each string loses its last character, so "2021年", "3月" and "5日" are
                        // posted as "2021", "3" and "5".
                        EventBusUtils.post(new ChangeCommodityTimeEvent(yearString.substring(0, yearString.length() - 1), monthString.substring(0, monthString.length() - 1),
                                dayString.substring(0, dayString.length() - 1)));
                        dismiss();
                        break;
                }
            }
        };
    }

    public void initDate() {
        // When a passed part is missing from its list, such as a month after now's month, that
        // wheel's selection is left unchanged.
        for (int i = 0; i < yearStrings.size(); i++) {
            if (yearStrings.get(i).equals(dateYear + "年")) {
                year.setSeletion(i);
            }
        }

        // The lists searched are the ones built last: setYear's lists for now's year and month,
        // unless a wheel listener has rebuilt them since.
        for (int i = 0; i < monthStrings.size(); i++) {
            if (monthStrings.get(i).equals(dateMonth + "月")) {
                month.setSeletion(i);
            }
        }

        for (int i = 0; i < dayStrings.size(); i++) {
            if (dayStrings.get(i).equals(dateDay + "日")) {
                day.setSeletion(i);
            }
        }
    }
}
