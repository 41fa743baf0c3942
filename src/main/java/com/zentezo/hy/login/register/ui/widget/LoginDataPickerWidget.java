/*
 * Three-column year, month and day scroll picker. Each column is a ListView over a DateListAdapter
 * that pads its values with two blank rows at each end, so the value in the third visible row
 * counts as picked. fillValues refills the value lists and finds the selected index. updateMonths
 * and updateDays cap the choices at today when the current year and month are chosen. When
 * scrolling stops, onScrollStateChanged snaps a partly hidden top row with a posted
 * ScrollRunnable, which calls the idle handler again once the scroll ends; the aligned row is then
 * selected, year changes cascade to months and days, and the listener is told.
 */
package com.zentezo.hy.login.register.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

import app.common.Logger2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginDataPickerWidget extends LinearLayout implements AbsListView.OnScrollListener {
    /**
     * Value lists are refilled in place by fillValues; adapters keep their own copies, so
     * updateItems must follow every refill to show it.
     */
    public List<Integer> years = new ArrayList<>();
    public List<Integer> months = new ArrayList<>();
    public List<Integer> days = new ArrayList<>();

    public DateListAdapter yearAdapter;
    public DateListAdapter monthAdapter;
    public DateListAdapter dayAdapter;

    public ListView yearList;
    public ListView monthList;
    public ListView dayList;

    /**
     * Currently picked date; month is 1-based.
     */
    public int year;
    public int month;
    public int day;

    public OnDatePickedListener listener;

    /**
     * Positions of the picked values in years, months and days, or -1 when the value fell outside
     * the filled range.
     */
    public int yearIndex = -1;
    public int monthIndex = -1;
    public int dayIndex = -1;

    public LoginDataPickerWidget(Context context) {
        this(context, null);
    }

    public LoginDataPickerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.login_view_date_picker, this);

        int defaultYear = 1990;
        int defaultMonth = 1;
        int defaultDay = 1;
        year = defaultYear;
        month = defaultMonth;
        day = defaultDay;

        Calendar c = Calendar.getInstance();
        // Years run from 1900 to the current year; for the default 1990 the index is 90.
        yearIndex = fillValues(years, 1900, c.get(Calendar.YEAR),
                year);
        monthIndex = fillValues(months, 1, 12, month);
        // Needs year and month set first; it fills days before initViews builds the adapters from
        // these lists.
        updateDays(year, month);

        initViews();
        notifyDatePicked();
    }

    public final void updateDays(int year, int month) {
        MethodTracer.i(25110);
        Calendar cal = Calendar.getInstance();
        // The last year in the list is treated as the current year; with fewer than two years it
        // is 0, so no cap by today applies.
        int nowYear = years.size() > 1 ? years.get(years.size() - 1) : 0;
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);
        // Clearing drops the current time fields, so the set below points at midnight on the first
        // of the chosen month.
        cal.clear();

        // Calendar months are 0-based; e.g. year 2000, month 2 gives February 2000 with an actual
        // maximum of 29.
        cal.set(year, month - 1, 1);
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = cal.getActualMinimum(Calendar.DAY_OF_MONTH);

        // In the current year and month, days stop at today; e.g. today the 15th and day 20 clamps
        // day to 15, days become 1..15 and the index is 14.
        if (nowYear == year && nowMonth == month) {
            if (day > nowDay) {
                day = nowDay;
            }
            dayIndex = fillValues(days, min, nowDay, day);
        } else {
            // Clamps to the month length, e.g. day 31 after switching to April becomes 30.
            if (day > max) {
                day = max;
            }
            dayIndex = fillValues(days, min, max, day);
        }
        MethodTracer.o(25110);
    }

    /**
     * Recomputes days and pushes them to the day column; needs initViews to have run because it
     * uses dayAdapter and dayList.
     */
    public final void refreshDays() {
        MethodTracer.i(25112);
        updateDays(year, month);
        dayAdapter.updateItems(days);
        dayList.setSelection(dayIndex);
        dayAdapter.updateSelected(day);
        MethodTracer.o(25112);
    }

    /**
     * Clears values and fills min..max inclusive; returns selected - min when selected is in
     * range, else -1. E.g. min 1900, max 2024, selected 1990 returns 90. If min > max the list is
     * left empty.
     */
    public final int fillValues(List<Integer> values, int min, int max, int selected) {
        MethodTracer.i(25102);
        values.clear();
        int selectedIndex = -1;
        for (int i = min; i <= max; i++) {
            values.add(i);
            if (selected == i) {
                selectedIndex = i - min;
            }
        }
        MethodTracer.o(25102);
        return selectedIndex;
    }

    // 更新对应年份的月数
    public final void updateMonths() {
        MethodTracer.i(25111);
        Calendar cal = Calendar.getInstance();
        int nowYear = years.size() > 1 ? years.get(years.size() - 1) : 0;
        // In the current year, months stop at the current month; e.g. now March and month 7 clamps
        // month to 3, with index 2. Days are not refreshed here, so callers run refreshDays
        // afterwards.
        if (nowYear == year) {
            int nowMonth = cal.get(Calendar.MONTH) + 1;
            if (month > nowMonth) {
                month = nowMonth;
            }
            monthIndex = fillValues(months, 1, nowMonth, month);
        } else {
            monthIndex = fillValues(months, 1, 12, month);
        }
        monthAdapter.updateItems(months);
        monthList.setSelection(monthIndex);
        monthAdapter.updateSelected(month);
        MethodTracer.o(25111);
    }

    /**
     * Binds the three lists to adapters built from the current values. setSelection puts position
     * index at the top, and because of the two blank leading rows the value at that index shows in
     * the third row.
     */
    public final void initViews() {
        MethodTracer.i(25103);
        yearList = (ListView) findViewById(R.id.date_picker_year_list);
        monthList = (ListView) findViewById(R.id.date_picker_month_list);
        dayList = (ListView) findViewById(R.id.date_picker_day_list);
        yearList.setSmoothScrollbarEnabled(true);
        monthList.setSmoothScrollbarEnabled(true);
        dayList.setSmoothScrollbarEnabled(true);

        yearAdapter = new DateListAdapter(years, year);
        monthAdapter = new DateListAdapter(months, month);
        dayAdapter = new DateListAdapter(days, day);
        yearList.setAdapter(yearAdapter);
        monthList.setAdapter(monthAdapter);
        dayList.setAdapter(dayAdapter);

        yearList.setOnScrollListener(this);
        monthList.setOnScrollListener(this);
        dayList.setOnScrollListener(this);

        // An index of -1 means the value is outside the list, so the default position is kept.
        if (yearIndex >= 0) {
            yearList.setSelection(yearIndex);
        }
        if (monthIndex >= 0) {
            monthList.setSelection(monthIndex);
        }
        if (dayIndex >= 0) {
            dayList.setSelection(dayIndex);
        }
        MethodTracer.o(25103);
    }

    /**
     * Posting defers the scroll until the current scroll callback has returned.
     */
    public final void postScroll(AbsListView view, int scroll, int duration) {
        MethodTracer.i(25105);
        post(new ScrollRunnable(view, scroll, duration));
        MethodTracer.o(25105);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodTracer.i(25104);
        // Cancels the delayed idle check left by an earlier ScrollRunnable, so only the latest one
        // runs.
        Object secondTag = view.getTag(R.id.base_tag_second);
        if (secondTag != null && secondTag instanceof Runnable) {
            removeCallbacks((Runnable) secondTag);
        }
        // With no child rows there is nothing to measure.
        if (view.getChildCount() <= 0) {
            MethodTracer.o(25104);
            return;
        }

        Logger2.log("DatePickerView.onScrollStateChanged scrollState = %s", scrollState);

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                TextView firstTv = (TextView) view.getChildAt(0);
                TextView lastTv = (TextView) view.getChildAt(view.getChildCount() - 1);
                int[] firstLoc = new int[2];
                int[] listViewLoc = new int[2];
                int[] lastLoc = new int[2];
                firstTv.getLocationInWindow(firstLoc);
                view.getLocationInWindow(listViewLoc);
                // 因为不满一页的时候子view取不到正确的底边界值，需要另外获取
                if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1) {
                    lastTv.getLocationInWindow(lastLoc);
                }
                // Half a row height is the threshold for snapping up or down.
                int height = firstTv.getHeight() / 2;
                // value is how many pixels of the first row lie above the list top. With 60 px
                // rows: 20 hidden snaps back to reveal it, 40 hidden scrolls on to hide it.
                int value = listViewLoc[1] - firstLoc[1];
                // The tag is true only after a touch or fling, so each gesture snaps once; the
                // idle call that ScrollRunnable makes afterwards finds it false.
                boolean tag = (view.getTag(R.id.base_tag_first) != null && (Boolean) view.getTag(R.id.base_tag_first));
                Logger2.log("DatePickerView.onScrollStateChanged tag = %s, firstText = %s, lastText = %s, firstChildY = %s, listViewY = %s, lastChildY = %s, view.height = %s, value = %s, height = %s",
                        tag, firstTv.getText(), lastTv.getText(), firstLoc[1], listViewLoc[1], lastLoc[1], view.getHeight(), value, height);
                if (value <= height && value != 0) {
                    // 有露出部分，往上滚，露出的部分不到一半，则隐藏
                    if (tag) {
                        // Negative distance brings the hidden part back into view; the pixel
                        // distance doubles as the duration in milliseconds.
                        int y = -value;
                        Logger2.log("DatePickerView.onScrollStateChanged scroll = %s", y);
                        postScroll(view, y, value);
                        view.setTag(R.id.base_tag_first, false);
                    }
                } else if (value > height && value != firstTv.getHeight()
                        && lastLoc[1] != listViewLoc[1] + view.getHeight() - firstTv.getHeight()) {
                    // 隐藏的部分超过一半，往下滚动对齐，但不超过列表底部
                    if (tag) {
                        // y is the rest of the first row still showing. lastLoc stays zero unless
                        // the last item is visible, so bottomGap only limits the scroll near the
                        // end of the list.
                        int y = firstTv.getHeight() - value;
                        int bottomGap = lastLoc[1] - (listViewLoc[1] + view.getHeight() - firstTv.getHeight());
                        if (bottomGap > 0 && bottomGap < y) {
                            y = bottomGap;
                        }
                        Logger2.log("DatePickerView.onScrollStateChanged scroll = %s", y);
                        postScroll(view, y, y);
                        view.setTag(R.id.base_tag_first, false);
                    }
                } else if (value <= height || value == firstTv.getHeight() ||
                        lastLoc[1] == listViewLoc[1] + view.getHeight() - firstTv.getHeight()) {
                    // 重置第一次滚动标记
                    view.setTag(R.id.base_tag_first, false);
                    // index is the adapter position taken as picked; it stays -1 when the row is
                    // neither fully shown nor fully hidden.
                    int index = -1;
                    // 列表滚动到顶
                    if (value == 0) {
                        // First row fully shown: the third visible row, at firstVisible + 2, holds
                        // the pick.
                        index = view.getFirstVisiblePosition() + 2;
                    } else if (value == firstTv.getHeight() ||
                            lastLoc[1] >= listViewLoc[1] + view.getHeight() - firstTv.getHeight()) {
                        // 列表滚动到底
                        index = view.getFirstVisiblePosition() + 3;
                    }

                    // Subtracting 2 removes the leading blank rows; e.g. firstVisible 88 with
                    // value 0 gives index 90 and selects years[88], which is 1988.
                    if (index >= 0) {
                        if (view == yearList) {
                            selectYear(index - 2);
                        } else if (view == monthList) {
                            selectMonth(index - 2);
                        } else if (view == dayList) {
                            selectDay(index - 2);
                        }
                        // Reported after the cascaded month and day updates, so the listener sees
                        // clamped values.
                        notifyDatePicked();
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // Marks a user gesture so the next idle state performs one snap.
                view.setTag(R.id.base_tag_first, true);
                for (int i = 0; i < 5; i++) {
                    TextView childTV = (TextView) view.getChildAt(i);
                    String text = childTV.getText().toString();
                    childTV.setText(text);
                }
                break;
        }
        MethodTracer.o(25104);
    }

    /**
     * The index must lie within days; selecting a day has no cascade.
     */
    public final void selectDay(int index) {
        MethodTracer.i(25108);
        dayIndex = index;
        day = days.get(dayIndex);
        dayList.setSelection(dayIndex);
        dayAdapter.updateSelected(day);
        MethodTracer.o(25108);
    }

    /**
     * Refreshing days afterwards re-clamps day to the new month's length.
     */
    public final void selectMonth(int index) {
        MethodTracer.i(25107);
        monthIndex = index;
        month = months.get(monthIndex);
        monthList.setSelection(monthIndex);
        monthAdapter.updateSelected(month);
        refreshDays();
        MethodTracer.o(25107);
    }

    /**
     * Months must be updated before days, because updateDays reads the clamped month.
     */
    public final void selectYear(int index) {
        MethodTracer.i(25106);
        yearIndex = index;
        year = years.get(yearIndex);
        yearList.setSelection(yearIndex);
        yearAdapter.updateSelected(year);
        updateMonths();
        refreshDays();
        MethodTracer.o(25106);
    }

    /**
     * Adapter over a copy of the values. getCount adds two blank rows at each end so the first and
     * last values can reach the picked row.
     */
    public class DateListAdapter extends BaseAdapter {
        public List<Integer> items = new ArrayList<>();
        public String unit;
        /**
         * Compared with equals against Integer items; the int values passed in are boxed as
         * Integer, so matching works.
         */
        public Object selected;

        public DateListAdapter(List<Integer> items, Object selected) {
            this(items, "", selected);
        }

        public DateListAdapter(List<Integer> items, String unit, Object selected) {
            this.items.addAll(items);
            this.unit = unit;
            this.selected = selected;
        }

        public void updateItems(List<Integer> items) {
            MethodTracer.i(25095);
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
            MethodTracer.o(25095);
        }

        public void updateSelected(Object selected) {
            MethodTracer.i(25096);
            this.selected = selected;
            notifyDataSetChanged();
            MethodTracer.o(25096);
        }

        @Override
        public int getCount() {
            MethodTracer.i(25097);
            // 为了方便第一项和最后项在界面上呈现，这里前后会各多两项
            int count = items.size() + 4;
            MethodTracer.o(25097);
            return count;
        }

        @Override
        public Object getItem(int position) {
            MethodTracer.i(25098);
            Object item;
            // Padding positions return -2; e.g. 3 items give a count of 7 with positions 0, 1, 5
            // and 6 blank.
            if (position == 0 || position == 1 || position == items.size() + 2 || position == items.size() + 3) {
                item = -2;
            } else {
                item = items.get(position - 2);
            }
            MethodTracer.o(25098);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(25099);
            TextView tv;
            if (convertView != null) {
                tv = (TextView) convertView;
            } else {
                tv = (TextView) inflate(getContext(), R.layout.login_view_date_pick_list_item, null);
            }
            Integer item = (Integer) getItem(position);
            // Negative items are padding and show as a blank row; the selected value is drawn
            // larger (17) than the others (14).
            if (item != null && item >= 0) {
                if (item.equals(selected)) {
                    tv.setTextSize(17);
                } else {
                    tv.setTextSize(14);
                }
                tv.setText(String.format("%d", item) + unit);
            } else {
                tv.setTextSize(12);
                tv.setText(" ");
            }
            MethodTracer.o(25099);
            return tv;
        }
    }

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until a listener has been set.
     */
    public final void notifyDatePicked() {
        MethodTracer.i(25109);
        if (listener != null) {
            listener.onDatePicked(year, month, day);
        }
        MethodTracer.o(25109);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Needs initViews to have run. Sets the date from the timestamp in the default time zone,
     * refills years up to the current year, then cascades so month and day are clamped to today
     * when the year is current.
     */
    public void setTimeInMillis(long timeInMillis) {
        MethodTracer.i(25114);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeInMillis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;// Calendar.MONTH计数从0开始，与平时所说的月份差1
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        // A year outside 1900..now gives -1 here.
        yearIndex = fillValues(years, 1900, Calendar.getInstance().get(Calendar.YEAR), this.year);
        yearAdapter.updateItems(years);
        yearList.setSelection(yearIndex);
        yearAdapter.updateSelected(this.year);

        if (yearIndex >= 0) {
            yearList.setSelection(yearIndex);
        }
        // Months before days, as in selectYear.
        updateMonths();
        refreshDays();

        notifyDatePicked();
        MethodTracer.o(25114);
    }

    public long getTimeInMillis() {
        MethodTracer.i(25113);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Month is converted back to 0-based; the time is fixed at 08:00:00 local, and clear
        // zeroes milliseconds.
        calendar.set(year, month - 1, day, 8, 0, 0);
        long timeInMillis = calendar.getTimeInMillis();
        MethodTracer.o(25113);
        return timeInMillis;
    }

    /**
     * Runs one smooth scroll, then schedules a repeat of the idle handling after it ends. The
     * follow-up is stored in the list's second tag so a new scroll state change can cancel it.
     */
    public class ScrollRunnable implements Runnable {
        public AbsListView view;
        public int scroll;
        public int duration;

        public ScrollRunnable(AbsListView view, int scroll, int duration) {
            this.view = view;
            this.scroll = scroll;
            this.duration = duration;
        }

        @Override
        public void run() {
            MethodTracer.i(25101);
            view.smoothScrollBy(scroll, duration);
            Runnable third = new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(25100);
                    LoginDataPickerWidget.this.onScrollStateChanged(view, SCROLL_STATE_IDLE);
                    MethodTracer.o(25100);
                }
            };
            view.setTag(R.id.base_tag_second, third);
            // The 100 ms margin past the scroll duration lets the scroll settle before positions
            // are measured again.
            LoginDataPickerWidget.this.postDelayed(third, duration + 100);
            MethodTracer.o(25101);
        }
    }
}
