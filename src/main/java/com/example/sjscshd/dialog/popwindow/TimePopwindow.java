/*
 * Shows a full-screen date-range picker with three wheels (year, month, day). The wheels edit
 * either the start label or the end label, and their lists are built from the span between a date
 * `days` days before today and today. The change flag picks which label the wheels edit. Tapping
 * the other label flips the flag and calls initDate to reload the wheels from that label's text.
 * Selections cascade: a new year rebuilds the month and day lists, a new month rebuilds the day
 * list, and each day choice rewrites the active label. The finish button parses both labels and
 * posts their six numbers in a TimeEvent through EventBusUtils before closing.
 */
package com.example.sjscshd.dialog.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TimeEvent;
import com.example.sjscshd.utils.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePopwindow extends PopupWindow {
    private Context context;

    private View view;
    private WheelView year, month, day;
    private TextView startTextView, endTextView, finish;

    /**
     * True while the wheels edit the start label and the yearTime, monthTime and dayTime fields;
     * false while they edit the end label and the *Now fields. Every listener, setMonth and setDay
     * branch on it.
     */
    private boolean change = true;
    /**
     * Holds the earliest date in range: today minus the constructor's days.
     */
    private Calendar now;
    /**
     * Holds today, the latest date in range.
     */
    private Calendar date;

    /**
     * Lists last handed to the wheels. Month and day entries are zero-padded to two digits, such
     * as "03", so every read goes back through Integer.parseInt.
     */
    private List<String> yearStrings;
    private List<String> monthStrings;
    private List<String> dayStrings;

    //开始和结束年份
    private int yearTime, yearTimeNow;
    //开始和结束月份
    private int monthTime, monthTimeNow;
    //开始和结束天
    private int dayTime, dayTimeNow;

    //起始日期和结束日期
    public String startString, endString;
    //选中的年份位置
    private int monthPos;

    /**
     * Built by the field initializer before the constructor body runs. It only reads fields when a
     * click arrives, so the views it uses are set by then.
     */
    private View.OnClickListener viewClickListener = createadViewClickListener();

    public TimePopwindow(Context context, int days, String startDate, String nowDate) {
        this.context = context;
        startString = startDate;
        endString = nowDate;
        now = Calendar.getInstance();
        now.setTime(new Date());
        // Calendar normalises an out-of-range day: a day-of-month of 5 minus 10 becomes the 23rd
        // of a preceding 28-day month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - days);

        date = Calendar.getInstance();
        date.setTime(new Date());

        view = LayoutInflater.from(context).inflate(R.layout.dialog_time_wheel, null);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        startTextView = (TextView) view.findViewById(R.id.startTextView);
        endTextView = (TextView) view.findViewById(R.id.endTextView);
        finish = (TextView) view.findViewById(R.id.finish);
        startTextView.setOnClickListener(viewClickListener);
        endTextView.setOnClickListener(viewClickListener);
        finish.setOnClickListener(viewClickListener);
        startTextView.setText(startDate);
        endTextView.setText(nowDate);

        year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override public void onSelected(int selectedIndex, String item) {
                if (change) {
                    // Each lookup subtracts 1 from the reported index, matching the offset of 1
                    // that setYear gives every wheel.
                    yearTime = Integer.parseInt(yearStrings.get(selectedIndex - 1));
                } else {
                    yearTimeNow = Integer.parseInt(yearStrings.get(selectedIndex - 1));
                }
                // Index 0 is always the earlier year, and setMonth uses it to choose the month
                // range. setDay then rebuilds the days and rewrites the active label. monthPos
                // keeps the year position for the month listener.
                setMonth(selectedIndex - 1, true);
                setDay(selectedIndex - 1, 0, true);

                monthPos = selectedIndex - 1;
            }
        });
        month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override public void onSelected(int selectedIndex, String item) {
                if (change) {
                    monthTime = Integer.parseInt(monthStrings.get(selectedIndex - 1));
                } else {
                    monthTimeNow = Integer.parseInt(monthStrings.get(selectedIndex - 1));
                }
                // monthPos comes from the last year selection. The day list is rebuilt for the
                // month just stored in monthTime or monthTimeNow.
                setDay(monthPos, selectedIndex - 1, true);
            }
        });
        day.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override public void onSelected(int selectedIndex, String item) {
                if (change) {
                    dayTime = Integer.parseInt(dayStrings.get(selectedIndex - 1));
                    // Labels are formatted from plain ints, so month 3 and day 5 appear as "3" and
                    // "5", not "03" and "05".
                    startTextView.setText(String.format("%s-%s-%s", yearTime, monthTime, dayTime));
                } else {
                    dayTimeNow = Integer.parseInt(dayStrings.get(selectedIndex - 1));
                    endTextView.setText(String.format("%s-%s-%s", yearTimeNow, monthTimeNow, dayTimeNow));
                }
            }
        });
        // Opens on the start label with change true, so the wheels first show and edit the start
        // date.
        initDate(startTextView.getText().toString());

        //设置popwindow的view
        this.setContentView(view);
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获取焦点
        this.setFocusable(true);
        //实例化一个背景
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        //设置背景
        this.setBackgroundDrawable(colorDrawable);
        //点击内容区域上方时关闭popwindow
        this.view.setOnTouchListener(new View.OnTouchListener() {

            @Override public boolean onTouch(View v, MotionEvent event) {
                // A touch released above the top of the const1 view closes the window. Returning
                // true consumes every touch on the root view.
                int height = view.findViewById(R.id.const1).getTop();
                int bottom = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (bottom < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private View.OnClickListener createadViewClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.startTextView:
                        // Only a real switch reloads the wheels; tapping the label that is already
                        // active does nothing.
                        if (!change) {
                            change = true;
                            startTextView.setTextColor(context.getResources().getColor(R.color.register2));
                            endTextView.setTextColor(context.getResources().getColor(R.color.home_dialog_state));
                            // initDate rebuilds every wheel list from this label's text, so the
                            // wheels jump to the date being edited.
                            initDate(startTextView.getText().toString());
                        }
                        break;
                    case R.id.endTextView:
                        if (change) {
                            change = false;
                            startTextView.setTextColor(context.getResources().getColor(R.color.home_dialog_state));
                            endTextView.setTextColor(context.getResources().getColor(R.color.register2));
                            initDate(endTextView.getText().toString());
                        }
                        break;
                    case R.id.finish:
                        // Both labels must hold three dash-separated integers, or the split index
                        // or parseInt throws. The six fields are re-read from the labels so that
                        // the event matches what is on screen.
                        String[] startData = startTextView.getText().toString().split("-");
                        yearTime = Integer.parseInt(startData[0]);
                        monthTime = Integer.parseInt(startData[1]);
                        dayTime = Integer.parseInt(startData[2]);

                        String[] endData = endTextView.getText().toString().split("-");
                        yearTimeNow = Integer.parseInt(endData[0]);
                        monthTimeNow = Integer.parseInt(endData[1]);
                        dayTimeNow = Integer.parseInt(endData[2]);

                        EventBusUtils.post(new TimeEvent(yearTime, monthTime, dayTime, yearTimeNow, monthTimeNow, dayTimeNow));
                        dismiss();
                        break;
                }
            }
        };
    }

    // 设置年
    public void setYear() {
        // year
        int nowYear = date.get(Calendar.YEAR);
        // nowYear is the latest year and nowYear2 the earliest.
        int nowYear2 = now.get(Calendar.YEAR);
        // month
        int wheelCurrentMonth = (now.get(Calendar.MONTH) + 1);
        int wheelCurrentDay = (now.get(Calendar.DAY_OF_MONTH));

        yearStrings = new ArrayList<>();
        // A range within one year gives a single entry. Otherwise the earlier year comes first, so
        // index 0 is the earlier year and at most two years appear.
        if (nowYear == nowYear2) {
            yearStrings.add(nowYear + "");
        } else {
            yearStrings.add(nowYear2 + "");
            yearStrings.add(nowYear + "");
        }

        // Each wheel reports its index shifted by this offset, which is why the listeners subtract
        // 1.
        year.setOffset(1);
        month.setOffset(1);
        day.setOffset(1);

        year.setItems(yearStrings);

        int month3 = wheelCurrentMonth;
        int day3 = wheelCurrentDay;
        // Start fields get the earliest date and end fields get today; initDate then overwrites
        // the years and months with the parsed label.
        yearTime = nowYear2;
        monthTime = month3;
        dayTime = day3;
        month3 = (date.get(Calendar.MONTH) + 1);
        day3 = (date.get(Calendar.DAY_OF_MONTH));
        yearTimeNow = nowYear;
        monthTimeNow = month3;
        dayTimeNow = day3;
    }

    // 设置月
    public void setMonth(int check, boolean change) {
        // month
        monthStrings = new ArrayList<>();
        // month is the latest month (1 to 12) and nowMonth the earliest.
        int month = date.get(Calendar.MONTH) + 1;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // An earliest month after the latest one means the range crosses a year end. For example,
        // earliest 11 and latest 3 gives 11 and 12 for the first year (check 0) and 01, 02, 03 for
        // the second.
        if (nowMonth > month) {// 跨年
            if (check == 0) {
                for (int i = nowMonth; i <= 12; i++) {
                    if (i < 10) {
                        monthStrings.add("0" + i);
                    } else {
                        monthStrings.add(i + "");
                    }
                }
            } else {
                for (int i = 1; i <= month; i++) {
                    if (i < 10)
                        monthStrings.add("0" + i);
                    else
                        monthStrings.add(i + "");
                }
            }
        } else {
            for (int i = nowMonth; i <= month; i++) {
                if (i < 10)
                    monthStrings.add("0" + i);
                else
                    monthStrings.add(i + "");
            }
        }
        this.month.setItems(monthStrings);

        // The change parameter shadows the field, and this.change picks which side resets to the
        // first month. dayStrings is still the previous day list at this point, so setDay must
        // have run at least once before.
        if (change) {
            if (this.change) {
                monthTime = Integer.parseInt(monthStrings.get(0));
                dayTime = Integer.parseInt(dayStrings.get(0));
            } else {
                monthTimeNow = Integer.parseInt(monthStrings.get(0));
                dayTimeNow = Integer.parseInt(dayStrings.get(0));
            }
        }
    }

    // 设置日
    public void setDay(int check, int check2, boolean change) {
        // day
        dayStrings = new ArrayList<>();

        // Values from date are the latest bounds; values from now are the earliest.
        int wheelCurrentDay = (date.get(Calendar.DAY_OF_MONTH));
        int wheelCurrentDayNow = (now.get(Calendar.DAY_OF_MONTH));
        int wheelCurrentMonth = (date.get(Calendar.MONTH) + 1);
        int wheelCurrentMonthNow = (now.get(Calendar.MONTH) + 1);
        boolean flag = false;
        // flag is true when the edited year divides by 4 but not by 100, and then February gets 29 days.
        int leapYear = this.change ? yearTime : yearTimeNow;
        if (leapYear % 4 == 0 && leapYear % 100 != 0) {
            flag = true;
        } else {
            flag = false;
        }
        int temp = 0;
        if (this.change) {
            temp = monthTime;
        } else {
            temp = monthTimeNow;
        }
        // 当月天数
        int dayCount = 30;
        switch (temp) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayCount = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayCount = 30;
                break;
            case 2:
                if (flag)
                    dayCount = 29;
                else
                    dayCount = 28;
        }
        // Bounds are matched by month number only. In the earliest month, days run from its day to
        // the month's end. In the latest month they run from 1 to today's day. In a month that is
        // both, they run from the earliest to the latest day; any other month gets all its days.
        // For example, earliest day 20 of month 11 gives 20 to 30.
        if (temp == wheelCurrentMonthNow && temp != wheelCurrentMonth) {
            for (int i = wheelCurrentDayNow; i <= dayCount; i++) {
                if (i < 10)
                    dayStrings.add("0" + i);
                else
                    dayStrings.add(i + "");
            }
        } else if (temp == wheelCurrentMonth && temp != wheelCurrentMonthNow) {
            for (int i = 1; i <= wheelCurrentDay; i++) {
                if (i < 10)
                    dayStrings.add("0" + i);
                else
                    dayStrings.add(i + "");
            }
        } else {
            if (temp == wheelCurrentMonth && temp == wheelCurrentMonthNow) {
                for (int i = wheelCurrentDayNow; i <= wheelCurrentDay; i++) {
                    if (i < 10)
                        dayStrings.add("0" + i);
                    else
                        dayStrings.add(i + "");
                }
            } else {
                for (int i = 1; i <= dayCount; i++) {
                    if (i < 10)
                        dayStrings.add("0" + i);
                    else
                        dayStrings.add(i + "");
                }
            }
        }
        day.setItems(dayStrings);
        // The active day field resets to the new list's first entry, and its label is rewritten
        // from the three fields.
        if (change) {
            if (this.change) {
                dayTime = Integer.parseInt(dayStrings.get(0));
                startTextView.setText(String.format("%s-%s-%s", yearTime, monthTime, dayTime));
            } else {
                dayTimeNow = Integer.parseInt(dayStrings.get(0));
                endTextView.setText(String.format("%s-%s-%s", yearTimeNow, monthTimeNow, dayTimeNow));
            }
        }
    }

    // 初始化数据
    public void initDate(String date) {
        // The text must be year-month-day split by dashes; fewer than three parts throws.
        String[] data = date.split("-");
        String year1 = data[0];
        String month1 = data[1];
        String day1 = data[2];
        Log.e("date", date);
        // setYear resets all six fields, so the parsed year and month are applied after it.
        setYear();
        yearTime = Integer.parseInt(year1);
        yearTimeNow = Integer.parseInt(year1);
        monthTime = Integer.parseInt(month1);
        monthTimeNow = Integer.parseInt(month1);
        // Days are built before months because setMonth with change true reads dayStrings. Passing
        // false keeps the labels unchanged.
        setDay(0, 0, false);

        // The year must match the list entry exactly as text.
        for (int i = 0; i < yearStrings.size(); i++) {
            // Month and day match by numeric value, so "3" selects the list entry "03". A year
            // match also rebuilds the months for that year.
            if (yearStrings.get(i).equals(year1)) {
                year.setSeletion(i);
                setMonth(i, false);
            }
        }
        for (int i = 0; i < monthStrings.size(); i++) {
            if (Integer.parseInt(monthStrings.get(i)) == Integer.parseInt(month1)) {
                month.setSeletion(i);
            }
        }
        for (int i = 0; i < dayStrings.size(); i++) {
            if (Integer.parseInt(dayStrings.get(i)) == Integer.parseInt(day1)) {
                day.setSeletion(i);
            }
        }
    }

}
