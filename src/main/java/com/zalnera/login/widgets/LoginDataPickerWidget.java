/*
 * Three-column date picker built from ListViews for year, month and day, which reports the chosen
 * date through OnDatePickedListener. Each DateAdapter pads its values with two blank rows at both
 * ends, so the row two below the top is the selected one and the first and last values can reach
 * it. When a column stops scrolling, onScrollStateChanged either smooth-scrolls it until a row
 * edge lines up, or, once aligned, reads the centred item and calls selectYear, selectMonth or
 * selectDay. A year change refreshes months and then days, and a month change refreshes days. The
 * last listed year is capped at the current month, and that month at the current day.
 */
package com.zalnera.login.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnera.login.R;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginDataPickerWidget extends LinearLayout implements AbsListView.OnScrollListener {

    private OnDatePickedListener datePickedListener;

    private ListView yearList;
    private ListView monthList;
    private ListView dayList;

    private DateAdapter yearAdapter;
    private DateAdapter monthAdapter;
    private DateAdapter dayAdapter;

    /**
     * Backing lists that fillRange rewrites; the adapters copy them, so every change must be
     * pushed with replaceItems.
     */
    private List<Integer> years = new ArrayList<>();
    private List<Integer> months = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();

    private int year;
    private int month;
    private int day;

    /**
     * Indexes into the value lists, not into the padded adapters; -1 means the value fell outside
     * the filled range.
     */
    private int yearIndex = -1;
    private int monthIndex = -1;
    private int dayIndex = -1;

    /**
     * dx is the distance and dy the duration in milliseconds passed to smoothScrollBy. It then
     * schedules an onScrollStateChanged call with SCROLL_STATE_IDLE 100 ms after that duration,
     * stored under tag_second so that a later state change can cancel it. Example: dx -30 and dy
     * 30 scroll up 30 px over 30 ms, then check again 130 ms later.
     */
    private class ScrollRunnable implements Runnable {
        private int dx;
        private int dy;
        private AbsListView listView;

        public ScrollRunnable(AbsListView listView, int dx, int dy) {
            this.listView = listView;
            this.dx = dx;
            this.dy = dy;
        }

        @Override
        public void run() {
            listView.smoothScrollBy(dx, dy);

            Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    onScrollStateChanged(listView, SCROLL_STATE_IDLE);
                }
            };

            listView.setTag(R.id.tag_second, scrollRunnable);
            postDelayed(scrollRunnable, 100 + dy);
        }
    }

    /**
     * Copies the given values and adds two blank rows before and after them, so adapter position p
     * holds items[p - 2]. Example: months 1..12 give 16 rows, with 1 at position 2 and 12 at
     * position 13.
     */
    private class DateAdapter extends BaseAdapter {

        private List<Integer> items = new ArrayList<>();
        private String suffix;
        private Object selectedValue;

        public DateAdapter(List<Integer> items, String suffix, Object value) {
            this.items.addAll(items);
            this.suffix = suffix;
            selectedValue = value;
        }

        public DateAdapter(List<Integer> items, Object value) {
            this(items, "", value);
        }

        public void replaceItems(List<Integer> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size() + 4;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0 || position == 1 ||
                    position == items.size() + 2 ||
                    position == items.size() + 3) {
                // -2 marks a padding row; getView draws any negative value as blank.
                return -2;
            }

            return items.get(position - 2);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                // convertView and the inflated view are cast directly, so the item layout's root
                // must be a TextView.
                textView = (TextView) View.inflate(getContext(), R.layout.view_login_date_pick_list_item, null);
            }

            Integer value = (Integer) getItem(position);
            if (null != value && value >= 0) {

                // selectedValue holds a boxed Integer, so equals compares the numbers; the match
                // is drawn at size 17 and the other rows at 14.
                if (value.equals(selectedValue)) {
                    textView.setTextSize(17);
                } else {
                    textView.setTextSize(14);
                }

                textView.setText(String.format("%d", value) + suffix);
            } else {
                textView.setTextSize(12);
                textView.setText(" ");
            }

            return textView;
        }

        public void setSelectedValue(Object selectedValue) {
            this.selectedValue = selectedValue;
            notifyDataSetChanged();
        }

    }

    public LoginDataPickerWidget(Context context) {
        this(context, null);
    }

    public LoginDataPickerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        inflate(context, R.layout.view_login_date_picker, this);

        Calendar calendar = Calendar.getInstance();
        // Starts at 1 January 1990. Years run from 1900 to the current year, which gives 1990 the
        // index 90.
        year = 1990;
        month = 1;
        day = 1;

        yearIndex = fillRange(years, 1900, calendar.get(Calendar.YEAR), year);
        monthIndex = fillRange(months, 1, 12, month);
        // refreshDays only fills the list and the index, which is why it can run here before
        // setupListViews creates the adapters.
        refreshDays(year, month);

        setupListViews();
        // No listener can be set yet, so this call reports nothing.
        notifyDatePicked();
    }

    private void setupListViews() {
        yearList = (ListView) findViewById(R.id.date_picker_year_list);
        monthList = (ListView) findViewById(R.id.date_picker_month_list);
        dayList = (ListView) findViewById(R.id.date_picker_day_list);

        yearList.setSmoothScrollbarEnabled(true);
        monthList.setSmoothScrollbarEnabled(true);
        dayList.setSmoothScrollbarEnabled(true);

        yearAdapter = new DateAdapter(years, "", year);
        monthAdapter = new DateAdapter(months, "", month);
        dayAdapter = new DateAdapter(days, "", day);

        yearList.setAdapter(yearAdapter);
        monthList.setAdapter(monthAdapter);
        dayList.setAdapter(dayAdapter);

        yearList.setOnScrollListener(this);
        monthList.setOnScrollListener(this);
        dayList.setOnScrollListener(this);

        // setSelection puts the given adapter position at the top. With two padding rows above it,
        // the value at that index lands third from the top, the row that onScrollStateChanged
        // reads as selected. Example: yearIndex 90 shows 1990 third.
        if (yearIndex >= 0) {
            yearList.setSelection(yearIndex);
        }

        if (monthIndex >= 0) {
            monthList.setSelection(monthIndex);
        }

        if (dayIndex >= 0) {
            dayList.setSelection(dayIndex);
        }
    }

    private void notifyDatePicked() {
        if (datePickedListener != null) {
            datePickedListener.onDatePicked(year, month, day);
        }
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0. The time is fixed at 08:00:00 in the default time zone, and
        // clear zeroes the milliseconds.
        calendar.set(year, month - 1, day, 8, 0, 0);
        return calendar.getTimeInMillis();
    }

    public int getYear() {
        return year;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Fills list with startValue..endValue inclusive and returns the index of selectedValue, or -1
     * when it is outside that range. Example: fillRange(months, 1, 5, 3) gives [1, 2, 3, 4, 5] and
     * returns 2.
     */
    private int fillRange(List<Integer> list, int startValue, int endValue, int selectedValue) {
        list.clear();

        int selectedIndex = -1;
        for(int value = startValue; value <= endValue; ++value) {
            list.add(value);

            if (selectedValue == value) {
                selectedIndex = value - startValue;
            }
        }
        return selectedIndex;
    }

    private void scrollListDelayed(AbsListView listView, int dx, int dy) {

        post(new ScrollRunnable(listView, dx, dy));

    }

    /**
     * Updates the state, list position and highlight, then refreshes months before days, so the
     * day range uses any month that was clamped for the last year.
     */
    private void selectYear(int index) {
        yearIndex = index;
        year = years.get(yearIndex);
        yearList.setSelection(yearIndex);
        yearAdapter.setSelectedValue(year);

        refreshMonths();
        refreshColumns();
    }

    private void selectMonth(int index) {
        monthIndex = index;
        month = months.get(monthIndex);
        monthList.setSelection(monthIndex);
        monthAdapter.setSelectedValue(month);

        refreshColumns();
    }

    private void selectDay(int index) {
        dayIndex = index;
        day = days.get(dayIndex);
        dayList.setSelection(dayIndex);
        dayAdapter.setSelectedValue(day);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


        // Any new state change cancels the pending idle call from ScrollRunnable.
        Object tag = view.getTag(R.id.tag_second);
        if (tag != null && tag instanceof Runnable) {
            removeCallbacks((Runnable)tag);
        }

        if (view.getChildCount() <= 0) {
            return;
        }

        Logger2.debug("DatePickerView.onScrollStateChanged scrollState = %s", scrollState);
        // tag_first records that the user scrolled; the snap branches below scroll only while it
        // is true.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            view.setTag(R.id.tag_first, true);

            for (int i = 0; i < 5; ++i) {
                TextView textView = (TextView) view.getChildAt(i);
                textView.setText(textView.getText().toString());
            }
        } else if (scrollState == SCROLL_STATE_IDLE) {
            TextView firstTextView = (TextView) view.getChildAt(0);
            TextView lastTextView = (TextView) view.getChildAt(view.getChildCount() - 1);

            int[] firstTextPos = new int[2];
            int[] listPos = new int[2];
            int[] lastTextPos = new int[2];

            firstTextView.getLocationInWindow(firstTextPos);
            view.getLocationInWindow(listPos);
            // lastTextPos stays zero unless the final padding row is visible, so the end-of-list
            // checks below matter only near the end.
            if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1) {
                lastTextView.getLocationInWindow(lastTextPos);
            }

            int height = firstTextView.getHeight() / 2;
            // value is how far the top row has scrolled above the list's top edge, and height is
            // half a row.
            int value = listPos[1] - firstTextPos[1];
            boolean tagValue = false;
            if (view.getTag(R.id.tag_first) != null) {
                tagValue = (boolean)view.getTag(R.id.tag_first);
            }
            Logger2.debug("DatePickerView.onScrollStateChanged tag = %s, firstText = %s, lastText = %s, firstChildY = %s, listViewY = %s, lastChildY = %s, view.height = %s, value = %s, height = %s",
                    tagValue, firstTextView.getText(), lastTextView.getText(), firstTextPos[1], listPos[1], lastTextPos[1], view.getHeight(), value, height);

            // Less than half a row off: scroll back by value so the top row is whole again.
            // Example: with a 60 px row, value 20 scrolls by -20 over 20 ms.
            if (value <= height && value != 0) {
                if (tagValue) {
                    Logger2.debug("DatePickerView.onScrollStateChanged scroll = %s", -value);
                    scrollListDelayed(view, -value, value);
                    view.setTag(R.id.tag_first, false);
                }
            } else if (value > height && value != firstTextView.getHeight() && lastTextPos[1] != listPos[1] + view.getHeight() - firstTextView.getHeight()) {
                if (tagValue) {
                    int scroll = firstTextView.getHeight() - value;

                    int lastScroll = lastTextPos[1] - (listPos[1] + view.getHeight() - firstTextView.getHeight());
                    if (lastScroll > 0 && lastScroll < scroll) {
                        scroll = lastScroll;
                    }

                    Logger2.debug("DatePickerView.onScrollStateChanged scroll = %s", scroll);
                    scrollListDelayed(view, scroll, scroll);
                    view.setTag(R.id.tag_first, false);
                }
            } else {
                // Reached when the top row is aligned (value 0), is exactly one row off, or the
                // last row already rests one row above the bottom. With value 0 the third visible
                // row is the centre; otherwise the next row is used, and subtracting 2 removes the
                // padding. Example: first visible position 88 with value 0 gives position 90,
                // which is index 88.
                view.setTag(R.id.tag_first, false);
                int visIndex = -1;
                if (value == 0) {
                    visIndex = view.getFirstVisiblePosition() + 2;
                } else if (value == firstTextView.getHeight() || lastTextPos[1] >= listPos[1] + view.getHeight() - firstTextView.getHeight()) {
                    visIndex = view.getFirstVisiblePosition() + 3;
                }
                if (visIndex >= 0) {

                    if (view == yearList) {
                        selectYear(visIndex - 2);
                    } else if (view == monthList) {
                        selectMonth(visIndex - 2);
                    } else if (view == dayList) {
                        selectDay(visIndex - 2);
                    }

                    notifyDatePicked();
                }
            }
        }
    }


    /**
     * maxYear is read only when more than one year is listed, so a single-year range never caps
     * the months. In the last year, months stop at the current month and a later month is clamped.
     * Example: in May, a stored August becomes May, the months become 1..5 and the index is 4.
     */
    private void refreshMonths() {
        Calendar calendar = Calendar.getInstance();
        int maxYear = 0;
        if (years.size() > 1) {
            maxYear = years.get(years.size() - 1);
        }

        if (maxYear == year) {
            int maxMonth = calendar.get(Calendar.MONTH) + 1;

            // restrict month <= current year month
            if (month > maxMonth) {
                month = maxMonth;
            }
            monthIndex = fillRange(months, 1, maxMonth, month);
        } else {
            monthIndex = fillRange(months, 1, 12, month);
        }

        monthAdapter.replaceItems(months);
        monthList.setSelection(monthIndex);
        monthAdapter.setSelectedValue(month);
    }

    /**
     * Fills days without touching the adapter, up to the real length of the month, or up to
     * today's day in the current month of the last year. Example: February 1990 has 28 days, so a
     * stored 31 becomes 28 with index 27.
     */
    private void refreshDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        int maxYear = 0;
        if (years.size() > 1) {
            maxYear = years.get(years.size() - 1);
        }
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear();
        calendar.set(year, month - 1, 1);

        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int startDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);

        if (maxYear == year && maxMonth == month) {

            // restrict day <= current month day
            if (day > maxDay) {
                day = maxDay;
            }
            dayIndex = fillRange(days, startDay, maxDay, day);
        } else {

            if (day > endDay) {
                day = endDay;
            }
            dayIndex = fillRange(days, startDay, endDay, day);
        }
    }

    /**
     * Pushes the refreshed day list to its adapter and moves the list and highlight to the
     * possibly clamped day.
     */
    private void refreshColumns() {
        refreshDays(year, month);

        dayAdapter.replaceItems(days);
        dayList.setSelection(dayIndex);
        dayAdapter.setSelectedValue(day);
    }

    public void setOnDatePickedListener(OnDatePickedListener datePickedListener) {
        this.datePickedListener = datePickedListener;
    }

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    /**
     * Reads the year, month and day in the default time zone and rebuilds the years from 1900 to
     * the current year. It then refreshes months before days and reports the result.
     */
    public void setTimeInMillis(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // This range runs from 1900 to the current year, like the constructor.
        yearIndex = fillRange(years, 1900, Calendar.getInstance().get(Calendar.YEAR), year);
        yearAdapter.replaceItems(years);
        yearList.setSelection(yearIndex);
        yearAdapter.setSelectedValue(year);
        if (yearIndex >= 0) {
            yearList.setSelection(yearIndex);
        }
        refreshMonths();
        refreshColumns();
        notifyDatePicked();

    }

    /**
     * Like setTimeInMillis, but the years run from rangeMin to rangeMax, and a reversed range
     * collapses to rangeMin alone. Example: rangeMin 2000 and rangeMax 1990 list only 2000; with a
     * single year, refreshMonths applies no current-month cap. A year outside the range leaves
     * yearIndex at -1.
     */
    public void setTimeInMillisInRange(long timeInMillis,int rangeMin,int rangeMax) {
        if (rangeMax<rangeMin){
            rangeMax=rangeMin;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        yearIndex = fillRange(years, rangeMin, rangeMax, year);
        yearAdapter.replaceItems(years);
        yearList.setSelection(yearIndex);
        yearAdapter.setSelectedValue(year);
        if (yearIndex >= 0) {
            yearList.setSelection(yearIndex);
        }
        refreshMonths();
        refreshColumns();
        notifyDatePicked();

    }
}
