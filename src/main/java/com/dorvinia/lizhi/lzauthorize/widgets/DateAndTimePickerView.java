/*
 * Shows two side-by-side scrolling lists that pick a day in the next 30 days and a half-hour slot,
 * and reports the combined moment to a listener. Each adapter wraps its values in two blank rows
 * above and two below, so list position p holds data index p - 2, and data item i sits two rows
 * below the top when the list is set to position i. When a user scroll stops, onScrollStateChanged
 * either snaps the list by a smooth scroll, whose delayed runnable re-enters onScrollStateChanged
 * as idle, or reads the aligned row and commits it through selectDate or selectTime and
 * dispatchTimePicked. The selected index, value and adapter highlight are kept together by those
 * methods and by setDateAndTime.
 */
package com.dorvinia.lizhi.lzauthorize.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.common.Logger2;

public class DateAndTimePickerView extends LinearLayout implements AbsListView.OnScrollListener {

    public ListView timeList;

    public ListView dateList;

    /**
     * Local midnights, today first, one per day, filled by initDates.
     */
    public List<Date> dates = new ArrayList<>();

    /**
     * Half-hour slots as hour * 100 + minute, so 13:30 is 1330; filled by initTimes.
     */
    public List<Integer> times = new ArrayList<>();

    public DateAdapter dateAdapter;

    public TimeAdapter timeAdapter;

    /**
     * Data index into dates, not a list position; it stays in step with selectedDate.
     */
    public int selectedDateIndex = -1;

    public int selectedTimeIndex = -1;

    public Date selectedDate;

    /**
     * Same hour * 100 + minute form as times; split with / 100 and % 100 wherever it is turned
     * back into a time.
     */
    public Integer selectedTime;

    public OnDateAndTimePickedListener listener;

    public View timeContainer;

    public View dividerVertical;

    /**
     * Colour given to every row except the highlighted one.
     */
    public int textColor;

    /**
     * Adds two blank rows before and after the dates so that the first and last dates can reach
     * the same row as the middle ones.
     */
    public class DateAdapter extends BaseAdapter {

        public List<Date> dates;

        public Date selectedDate;

        /**
         * Copies the list, so later changes to the outer dates list do not reach this adapter;
         * setDateAndTime therefore builds a new adapter after refilling it.
         */
        public DateAdapter(List<Date> dates, Date selectedDate) {
            this.dates = new ArrayList<>();
            this.dates.addAll(dates);
            this.selectedDate = selectedDate;
        }

        public void setSelectedDate(Date selectedDate) {
            MethodTracer.i(95279);
            this.selectedDate = selectedDate;
            notifyDataSetChanged();
            MethodTracer.o(95279);
        }

        @Override
        public int getCount() {
            MethodTracer.i(95280);
            // Four more than the data: two blank rows at each end.
            int count = dates.size() + 4;
            MethodTracer.o(95280);
            return count;
        }

        public Date getDateAt(int position) {
            MethodTracer.i(95281);
            // The two leading and two trailing positions are the blank rows; with 30 dates these
            // are 0, 1, 32 and 33.
            if (position == 0 || position == 1 || position == dates.size() + 2 || position == dates.size() + 3) {
                MethodTracer.o(95281);
                return null;
            } else {
                // Position 2 maps to dates[0], position 31 to dates[29].
                Date date = dates.get(position - 2);
                MethodTracer.o(95281);
                return date;
            }
        }

        @Override
        public Object getItem(int position) {
            MethodTracer.i(95283);
            Date date = getDateAt(position);
            MethodTracer.o(95283);
            return date;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(95282);
            TextView textView = null;
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                View view = View.inflate(getContext(), R.layout.component_oauth_view_date_and_time_pick_list_item, null);
                textView = (TextView) view;
            }
            // A null date marks a blank row, drawn as a space at 10sp so it takes up a row without
            // showing text.
            Date date = getDateAt(position);
            if (date != null) {
                // Date.equals compares milliseconds, and both sides come from the same initDates
                // run, so the selected day matches exactly.
                if (date.equals(selectedDate)) {
                    textView.setTextSize(16);
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    try {
                        textView.setTextColor(textColor);
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextSize(13);
                }
                // Date.getMonth counts from zero, hence the + 1; 5 March gives "03", the month
                // string, "05", then the day string.
                textView.setText(String.format("%02d%s%02d%s", date.getMonth() + 1, getResources().getString(R.string.month), date.getDate(), getResources().getString(R.string.day)));
            } else {
                try {
                    textView.setTextColor(textColor);
                } catch (Exception e) {
                    Logger2.error(e);
                }
                textView.setTextSize(10);
                textView.setText(" ");
            }
            MethodTracer.o(95282);
            return textView;
        }
    }

    /**
     * Same two-row padding scheme as DateAdapter, with -1 instead of null marking a blank row.
     */
    public class TimeAdapter extends BaseAdapter {

        public List<Integer> times;

        public int selectedTime;

        public TimeAdapter(List<Integer> times, int selectedTime) {
            this.times = new ArrayList<>();
            this.times.addAll(times);
            this.selectedTime = selectedTime;
        }

        public void setSelectedTime(int selectedTime) {
            MethodTracer.i(95287);
            this.selectedTime = selectedTime;
            notifyDataSetChanged();
            MethodTracer.o(95287);
        }

        @Override
        public int getCount() {
            MethodTracer.i(95288);
            int count = times.size() + 4;
            MethodTracer.o(95288);
            return count;
        }

        public Integer getTimeAt(int position) {
            MethodTracer.i(95289);
            if (position == 0 || position == 1 || position == times.size() + 2 || position == times.size() + 3) {
                MethodTracer.o(95289);
                // Slots are never negative, so -1 cannot be mistaken for a real slot.
                return -1;
            } else {
                Integer time = times.get(position - 2);
                MethodTracer.o(95289);
                return time;
            }
        }

        @Override
        public Object getItem(int position) {
            MethodTracer.i(95291);
            Integer time = getTimeAt(position);
            MethodTracer.o(95291);
            return time;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(95290);
            TextView textView = null;
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                View view = View.inflate(getContext(), R.layout.component_oauth_view_date_and_time_pick_list_item, null);
                textView = (TextView) view;
            }
            Integer time = getTimeAt(position);
            // Rejects the -1 that getTimeAt returns for the blank rows.
            if (time != null && time >= 0) {
                if (time.equals(selectedTime)) {
                    textView.setTextSize(16);
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    try {
                        textView.setTextColor(textColor);
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextSize(14);
                }
                // 1330 becomes "13:30" and 30 becomes "00:30".
                textView.setText(String.format("%02d:%02d", time / 100, time % 100));
            } else {
                try {
                    textView.setTextColor(textColor);
                } catch (Exception e) {
                    Logger2.error(e);
                }
                textView.setTextSize(10);
                textView.setText(" ");
            }
            MethodTracer.o(95290);
            return textView;
        }
    }

    public final void initDates() {
        MethodTracer.i(95293);
        // Starts from local midnight today, so each stored Date is the start of its day and
        // seconds and milliseconds stay zero in every result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        // Steps by one calendar day; 30 entries cover today and the next 29 days.
        dates.clear();
        for (int i = 0; i < 30; ++i) {
            Date date = new Date(time);
            dates.add(date);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            time = calendar.getTimeInMillis();
        }
        MethodTracer.o(95293);
    }

    /**
     * Builds 48 slots: 0, 30, 100, 130 … 2330. Minute 30 + 30 = 60 rolls over to minute 0 of the
     * next hour, so 30 is followed by 100; the loop stops when 2330 steps to 2400.
     */
    public final void initTimes() {
        MethodTracer.i(95294);
        times.clear();
        final int HALF_HOUR = 30;
        final int HOUR = 60;
        int hour = 0;
        int minute = 0;

        int value = hour * 100 + minute;
        while (value < 2400) {
            times.add(value);
            minute += HALF_HOUR;
            if (minute >= HOUR) {
                minute -= HOUR;
                hour++;
            }
            value = hour * 100 + minute;
        }
        MethodTracer.o(95294);
    }

    public DateAndTimePickerView(Context context) {
        this(context, null);
    }

    public DateAndTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // No attribute is read from the array, so it is recycled at once.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateAndTimePickerView, 0, 0);
        typedArray.recycle();
        // No attribute gives a colour, so unselected rows keep the one a row has by default.
        textColor = new TextView(context).getCurrentTextColor();

        inflate(context, R.layout.component_oauth_view_date_and_time_picker, this);

        initDates();
        initTimes();

        // Starts on today at 00:00, the first entry of each list.
        selectedDateIndex = 0;
        selectedTimeIndex = 0;

        selectedDate = dates.get(selectedDateIndex);
        selectedTime = times.get(selectedTimeIndex);

        setupViews();
        // No listener can have been set yet inside the constructor, so this sends nothing.
        dispatchTimePicked();
    }

    public final void setupViews() {
        MethodTracer.i(95295);
        dateList = (ListView) findViewById(R.id.time_picker_hour_list);
        timeList = (ListView) findViewById(R.id.time_picker_minute_list);
        timeContainer = findViewById(R.id.ll_time_container);
        dividerVertical = findViewById(R.id.devider_vertical);

        dateList.setSmoothScrollbarEnabled(true);
        timeList.setSmoothScrollbarEnabled(true);

        // Each adapter gets its own copy of the current list and selection.
        dateList.setAdapter(dateAdapter = new DateAdapter(dates, selectedDate));
        timeList.setAdapter(timeAdapter = new TimeAdapter(times, selectedTime));

        dateList.setOnScrollListener(this);
        timeList.setOnScrollListener(this);

        // setSelection(i) puts position i at the top, which leaves data item i two rows lower, at
        // position i + 2.
        if (selectedDateIndex >= 0) {
            dateList.setSelection(selectedDateIndex);
        }
        if (selectedTimeIndex >= 0) {
            timeList.setSelection(selectedTimeIndex);
        }
        MethodTracer.o(95295);
    }

    public void setVerticalDividerColor(int color) {
        MethodTracer.i(95297);
        if (dividerVertical != null) {
            dividerVertical.setBackgroundColor(color);
        }
        MethodTracer.o(95297);
    }

    public void setOnDateAndTimePickedListener(OnDateAndTimePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Passes dx to AbsListView.smoothScrollBy as the distance in pixels and dy as the duration in
     * milliseconds.
     */
    public class SmoothScrollRunnable implements Runnable {

        public AbsListView listView;

        public int dx;

        public int dy;

        public SmoothScrollRunnable(AbsListView listView, int dx, int dy) {
            this.listView = listView;
            this.dx = dx;
            this.dy = dy;
        }

        @Override
        public void run() {
            MethodTracer.i(95285);
            listView.smoothScrollBy(dx, dy);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(95284);
                    onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                    MethodTracer.o(95284);
                }
            };
            // Stored on the list so the next onScrollStateChanged can cancel it if a new state
            // arrives first.
            listView.setTag(R.id.tag_second, runnable);
            // Fires 100 ms after the scroll's duration, replaying an idle state so the snapped
            // position is read and committed.
            postDelayed(runnable , dy + 100);
            MethodTracer.o(95285);
        }
    }

    /**
     * Posted instead of run at once, so the smooth scroll starts after the current scroll-state
     * callback returns.
     */
    public final void scrollListBy(AbsListView view, int dx, int dy) {
        MethodTracer.i(95299);
        post(new SmoothScrollRunnable(view, dx, dy));
        MethodTracer.o(95299);
    }

    /**
     * index is a data index and must lie within dates, or dates.get throws.
     */
    public final void selectDate(int index) {
        MethodTracer.i(95300);
        selectedDateIndex = index;
        selectedDate = dates.get(selectedDateIndex);

        dateList.setSelection(selectedDateIndex);
        dateAdapter.setSelectedDate(selectedDate);
        MethodTracer.o(95300);
    }

    public final void selectTime(int index) {
        MethodTracer.i(95301);
        selectedTimeIndex = index;
        selectedTime = times.get(selectedTimeIndex);

        timeList.setSelection(selectedTimeIndex);
        timeAdapter.setSelectedTime(selectedTime);
        MethodTracer.o(95301);
    }

    /**
     * The copy keeps selectedDate unchanged. With the Date set to 6 May at midnight and
     * selectedTime 1330, the listener gets the millisecond time of 6 May 13:30, local time.
     */
    public final void dispatchTimePicked() {
        MethodTracer.i(95302);
        if (listener != null) {
            Date date = new Date(selectedDate.getTime());
            date.setHours(selectedTime / 100);
            date.setMinutes(selectedTime % 100);

            listener.onTimePicked(date.getTime());
        }
        MethodTracer.o(95302);
    }

    /**
     * Builds the same value that dispatchTimePicked sends; the selected day's midnight keeps
     * seconds at zero.
     */
    public Date getDateAndTime() {
        MethodTracer.i(95303);
        Date date = new Date(selectedDate.getTime());
        date.setHours(selectedTime / 100);
        date.setMinutes(selectedTime % 100);
        MethodTracer.o(95303);
        return date;
    }

    /**
     * Refills both lists, then moves both selections to the first half-hour slot strictly after
     * the given time, reusing the lists' own values so indexOf finds them.
     */
    public void setDateAndTime(Date time) {
        MethodTracer.i(95292);
        initTimes();
        // 9:10 gives 910, and the first larger slot is 930; 9:30 gives 930, which is not less than
        // 930, so the result is 1000.
        int standby = time.getHours() * 100 + time.getMinutes();
        for (int i = 0; i < times.size(); ++i) {
            if (standby < times.get(i)) {
                selectedTime = times.get(i);
                break;
            }
            if (i == times.size() - 1) {
                // 当天的末尾时间了，默认就选中最前面的。
                selectedTime = times.get(0);
            }
        }
        // selectedTime is taken from times, so indexOf finds it.
        selectedTimeIndex = times.indexOf(selectedTime);

        initDates();
        // Picks the day whose midnight is the last one not after the given time; a time before
        // today's midnight gives today, and one past the last midnight gives the last day.
        for (int i = 1; i < dates.size(); ++i) {
            if (time.getTime() < dates.get(i).getTime()) {
                selectedDate = dates.get(i - 1);
                break;
            }
            if (i == dates.size() - 1) {
                selectedDate = dates.get(i);
            }
        }

        // Slot 0 can only come from the wrap-around above, since no time is below 0; 23:45 on day
        // 3 becomes 00:00 on day 4, except on the last day, which has no next day.
        if (times.indexOf(selectedTime) == 0 && dates.indexOf(selectedDate) < dates.size() - 1) {
            // 时间超过了，那就+1天。
            selectedDate = dates.get(dates.indexOf(selectedDate) + 1);
        }
        selectedDateIndex = dates.indexOf(selectedDate);

        // initDates and initTimes refilled the lists, and the adapters hold copies, so new
        // adapters are needed to show the new values.
        dateList.setAdapter(dateAdapter = new DateAdapter(dates, selectedDate));
        timeList.setAdapter(timeAdapter = new TimeAdapter(times, selectedTime));
        dateAdapter.setSelectedDate(selectedDate);
        dateList.setSelection(selectedDateIndex);
        timeAdapter.setSelectedTime(selectedTime);
        timeList.setSelection(selectedTimeIndex);

        dispatchTimePicked();
        MethodTracer.o(95292);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodTracer.i(95298);
        // A user touch or another state change replaces the pending replayed idle state from
        // SmoothScrollRunnable.
        Object runnableObj = view.getTag(R.id.tag_second);
        if (runnableObj != null && runnableObj instanceof Runnable) {
            Runnable runnable = (Runnable) runnableObj;
            removeCallbacks(runnable);
        }

        // With no rows laid out there is nothing to measure or select.
        if (view.getChildCount() <= 0) {
            MethodTracer.o(95298);
            return;
        }
        Logger2.debug("DatePickerView.onScrollStateChanged scrollState = %s", scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Marks a scroll started by the user; only then may the idle branch start a snapping
            // scroll, and the snap clears the mark so that its own replayed idle only reads the
            // result.
            view.setTag(R.id.tag_first, true);
            // 只对前 5 个选项进行特殊处理
            final int NUM = 5;
            for (int i = 0; i < NUM; i++) {
                TextView text = (TextView) view.getChildAt(i);
                text.setText(text.getText().toString());
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            final TextView first = (TextView) view.getChildAt(0);
            final TextView last = (TextView) view.getChildAt(view.getChildCount() - 1);
            final int[] firstChildY = new int[2];
            final int[] listViewY = new int[2];
            final int[] lastChildY = new int[2];
            first.getLocationInWindow(firstChildY);
            view.getLocationInWindow(listViewY);
            // lastChildY is filled only when the final blank row is on screen; otherwise it stays
            // 0.
            if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1) {
                last.getLocationInWindow(lastChildY);
            }
            final int height = first.getHeight() / 2;
            // Pixels of the first visible row above the top of the list, from 0 when it is flush
            // up to a full row height.
            final int viewY = listViewY[1] - firstChildY[1];
            boolean tag = view.getTag(R.id.tag_first) != null && ((Boolean)view.getTag(R.id.tag_first));
            Logger2.debug("DatePickerView.onScrollStateChanged tag = %s, firstText = %s, lastText = %s, firstChildY = %s, listViewY = %s, lastChildY = %s, view.height = %s, value = %s, height = %s", tag,
                    first.getText(), last.getText(), firstChildY[1], listViewY[1], lastChildY[1], view.getHeight(), viewY, height);
            // 如果滑动刚刚结束时就处于合适的位置, 那么就直接跳到下一个状态
            if (viewY <= height && viewY != 0) {
                // 滑动到的位置距离边缘很近，向前滚
                if (tag) {
                    // Row 100px and viewY 30: scrolls by -30 over 30 ms, back toward the top, so
                    // the partly hidden row shows in full.
                    int scroll = viewY;
                    scroll = 0 - scroll;
                    Logger2.debug("DatePickerView.onScrollStateChanged scroll = %s", scroll);
                    scrollListBy(view, scroll, viewY);
                    view.setTag(R.id.tag_first, false);
                }
            } else if (viewY > height && viewY != first.getHeight() &&
                    lastChildY[1] != listViewY[1] + view.getHeight() - first.getHeight()){
                // 滑动到的位置有点多，向后滚
                if (tag) {
                    // Row 100px and viewY 70: the remaining 30px of that row are scrolled away so
                    // the next row becomes flush.
                    int scroll = first.getHeight() - viewY;
                    // 为了防止滚动过多导致错位，完全居中的同时又不能把最后一个选项也完全居中。
                    int lastHeightScroll = lastChildY[1] - (listViewY[1] + view.getHeight() - first.getHeight());
                    // If the last row's top is only 20px below the bottom row slot, the 30px
                    // scroll is cut to 20.
                    if (lastHeightScroll > 0) {
                        if (lastHeightScroll < scroll) {
                            scroll = lastHeightScroll;
                        }
                    }
                    Logger2.debug("DatePickerView.onScrollStateChanged scroll = %s", scroll);
                    scrollListBy(view, scroll, scroll);
                    view.setTag(R.id.tag_first, false);
                }
            } else {
                // Reached when the row is flush (viewY 0), a full row off, or the last row sits in
                // the bottom slot with viewY over half a row; any other case leaves index at -1
                // and selects nothing.
                view.setTag(R.id.tag_first, false);
                // 恰到好处，那么就直接返回那个完全居中的时间
                int index = -1;
                // firstVisible 5 and viewY 0 gives list position 7, data index 5.
                if (viewY == 0) {
                    // 处于最顶部, 应该返回第三个
                    index = view.getFirstVisiblePosition() + 2;
                } else if (viewY == first.getHeight() || (
                        lastChildY[1] >= listViewY[1] + view.getHeight() - first.getHeight())) {
                    // 处于最底部
                    index = view.getFirstVisiblePosition() + 3;
                }
                if (index >= 0) {
                    // index - 2 turns the list position into a data index.
                    if (view == dateList) {
                        selectDate(index - 2);
                    } else if (view == timeList) {
                        selectTime(index - 2);
                    }
                    dispatchTimePicked();
                }
            }
        }
        MethodTracer.o(95298);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Does nothing until setupViews has found the container.
     */
    public void setTimeContainerBackground(Drawable drawable) {
        MethodTracer.i(95296);
        if (timeContainer != null) {
            timeContainer.setBackground(drawable);
        }
        MethodTracer.o(95296);
    }

    public interface OnDateAndTimePickedListener {
        /**
         * Milliseconds since the epoch, as returned by Date.getTime.
         */
        void onTimePicked(long timestamp);
    }

}
