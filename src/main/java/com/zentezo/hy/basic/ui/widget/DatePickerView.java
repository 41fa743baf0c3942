/*
 * Three-column wheel-style date picker in which the year, month and day ListViews each scroll and
 * then snap so one row sits in the middle. The view keeps the chosen values, their indexes into
 * the backing integer lists, and one adapter per column; a year change rebuilds months and then
 * days, a month change rebuilds days, and months or days after today are cut off when the current
 * year or month is chosen. Scroll events reach onScrollStateChanged, which either posts a
 * corrective smooth scroll or, once the rows sit aligned, reads the middle row and updates the
 * date. Each adapter pads two blank rows at each end so the first and last values can reach the
 * middle row, and the listener is told after each settled selection.
 */
package com.zentezo.hy.basic.ui.widget;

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
import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.common.Logger2;

/**
 * 日期选择组件
 *
 */
public class DatePickerView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Lists of Integer, refilled in place by populateRange and then copied into their adapters,
     * which keep their own copies.
     */
    public List years = new ArrayList<>(); // 年的选择项
    public List months = new ArrayList<>(); // 月的选择项
    public List days = new ArrayList<>(); // 日的选择项

    /**
     * Indexes into the value lists, not list-view positions; -1 means the value was not in range.
     */
    public int yearPosition = -1;
    public int monthPosition = -1;
    public int dayPosition = -1;

    /**
     * Month is 1-based (1 to 12) throughout; conversion to Calendar's 0-based month happens only
     * at Calendar calls.
     */
    public int year;
    public int month;
    public int day;

    public ListView yearList;
    public ListView monthList;
    public ListView dayList;

    public DatePickerAdapter yearAdapter;
    public DatePickerAdapter monthAdapter;
    public DatePickerAdapter dayAdapter;
    public OnDatePickedListener onDatePickedListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflation must come before findViews, which looks up the three list views inside the
        // inflated layout.
        View.inflate(context, R.layout.base_view_date_picker, this);

        year = 1990;
        month = 1;
        day = 1;
        // Years run from 1900 to the current calendar year; 1990 is the starting pick, so
        // yearPosition becomes 90.
        yearPosition = populateRange(years, 1900, Calendar.getInstance().get(Calendar.YEAR), year);
        monthPosition = populateRange(months, 1, 12, month);
        // Days depend on year, month and the filled years list, so this runs after both ranges
        // exist; it also sets dayPosition before findViews uses it.
        populateDays(year, month);
        findViews();
        // The listener field is still null inside the constructor, so this call reports nothing.
        notifyDatePicked();
    }

    public final void findViews() {
        MethodTracer.i(49601);
        yearList = (ListView) findViewById(R.id.date_picker_year_list);
        monthList = (ListView) findViewById(R.id.date_picker_month_list);
        dayList = (ListView) findViewById(R.id.date_picker_day_list);

        yearList.setSmoothScrollbarEnabled(true);
        monthList.setSmoothScrollbarEnabled(true);
        dayList.setSmoothScrollbarEnabled(true);

        // Adapters are created here, so populateMonths, refreshDayPicker and the select methods
        // must not run before findViews.
        yearList.setAdapter(yearAdapter = new DatePickerAdapter(years, year));
        monthList.setAdapter(monthAdapter = new DatePickerAdapter(months, month));
        dayList.setAdapter(dayAdapter = new DatePickerAdapter(days, day));

        yearList.setOnScrollListener(this);
        monthList.setOnScrollListener(this);
        dayList.setOnScrollListener(this);

        // With two blank rows ahead of the values, setSelection of a value index puts that value
        // in the third row: index 90 shows list positions 90 onward, and position 92 is 1990.
        if (yearPosition >= 0) yearList.setSelection(yearPosition);
        if (monthPosition >= 0) monthList.setSelection(monthPosition);
        if (dayPosition >= 0) dayList.setSelection(dayPosition);
        MethodTracer.o(49601);
    }

    public final void notifyDatePicked() {
        MethodTracer.i(49607);
        if (null != onDatePickedListener)
            onDatePickedListener.onDatePicked(year, month, day);
        MethodTracer.o(49607);
    }

    /**
     * Fills days with the valid day numbers of the month and clamps the stored day into that
     * range. The current year is taken as the last entry of years, and only when that list has
     * more than one entry. For February 2023, getActualMaximum gives 28, so a stored day of 31
     * becomes 28 and dayPosition becomes 27.
     */
    public final void populateDays(int year, int month) {
        MethodTracer.i(49608);
        int maxDay;
        int minDay;
        Calendar calendar = Calendar.getInstance();
        int currentYear = 0;
        if (years.size() > 1) {
            currentYear = (Integer) years.get(years.size() - 1);
        }
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // to first day of month
        calendar.clear();
        // Calendar months are 0-based, hence month - 1; the clear above drops the current time
        // fields so only this date is set.
        calendar.set(year, month - 1, 1);
        maxDay = calendar.getActualMaximum(Calendar.DATE);
        minDay = calendar.getActualMinimum(Calendar.DATE);

        // In the current month the list stops at today, so later days cannot be picked.
        if (currentYear == year && currentMonth == month) {
            // 对于当前月,取最大可选日期为今天
            if (DatePickerView.this.day > currentDay) DatePickerView.this.day = currentDay;
            dayPosition = populateRange(days, minDay, currentDay, DatePickerView.this.day);
        } else {
            if (DatePickerView.this.day > maxDay) DatePickerView.this.day = maxDay;
            dayPosition = populateRange(days, minDay, maxDay, DatePickerView.this.day);
        }
        MethodTracer.o(49608);
    }

    /**
     * Rebuilds months for the stored year, capping both the list and the stored month at the
     * current month when the year is the last in years, then pushes the list into the adapter and
     * reselects. Days are left alone, so callers follow this with refreshDayPicker.
     */
    public final void populateMonths() {
        MethodTracer.i(49609);
        Calendar calendar = Calendar.getInstance();
        int currentYear = 0;
        if (years.size() > 1) currentYear = (Integer) years.get(years.size() - 1);
        if (currentYear == year) {
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if (month > currentMonth) month = currentMonth;
            monthPosition = populateRange(months, 1, currentMonth, month);
        } else
            monthPosition = populateRange(months, 1, 12, month);
        monthAdapter.setItems(months);
        monthList.setSelection(monthPosition);
        monthAdapter.setSelectedItem(month);
        MethodTracer.o(49609);
    }

    /**
     * Needed after any year or month change, since both the day count and the clamped day depend
     * on them.
     */
    public final void refreshDayPicker() {
        MethodTracer.i(49610);
        populateDays(year, month);
        dayAdapter.setItems(days);
        dayList.setSelection(dayPosition);
        dayAdapter.setSelectedItem(day);
        MethodTracer.o(49610);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public long getTimeInMillis() {
        MethodTracer.i(49611);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The time of day is fixed at 08:00:00 in the default time zone.
        calendar.set(year, month - 1, day, 8, 0, 0);
        long timeInMillis = calendar.getTimeInMillis();
        MethodTracer.o(49611);
        return timeInMillis;
    }

    public int getYear() {
        return year;
    }


    /**
     * 用范围内的值填充list，并返回选中值所在的位置
     *
     * @param list     目标列表
     * @param low      范围最小值
     * @param high     范围最大值
     * @param selected 目前选中的值
     */
    public final int populateRange(List list, int low, int high, int selected) {
        MethodTracer.i(49600);
        int selectedPosition = -1;
        list.clear();
        int tmp = low;
        while (tmp <= high) {
            list.add(tmp);
            // The position is the offset from low: low 1, high 12, selected 3 fills 1 to 12 and
            // returns 2. A selected value outside the range leaves -1, and high below low leaves
            // the list empty.
            if (selected == tmp) selectedPosition = tmp - low;
            tmp++;
        }
        MethodTracer.o(49600);
        return selectedPosition;
    }

    public final void postScrollBy(final AbsListView view, final int scrollDistance, final int duration) {
        MethodTracer.i(49603);
        // Posting defers the scroll to a later pass of the view's message queue instead of
        // starting it inside the scroll callback.
        post(new ScrollRunnable(view, scrollDistance, duration));
        MethodTracer.o(49603);
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, int scrollState) {
        MethodTracer.i(49602);
        // A check scheduled by an earlier ScrollRunnable is cancelled first, so it cannot run on
        // top of this new scroll state.
        Object tagObj = view.getTag(R.id.base_tag_second);
        if (tagObj != null && tagObj instanceof Runnable)
            removeCallbacks((Runnable) tagObj);
        // An empty list has no rows to measure or select.
        if (view.getChildCount() <= 0) {
            MethodTracer.o(49602);
            return;
        }
        int selectedIndex = -1;
        Logger2.log("DatePickerView.onScrollStateChanged scrollState = %s", scrollState);
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
            case SCROLL_STATE_FLING:
                // Marks that the list was moved, so the next idle state may snap it once; the flag
                // is cleared after each snap or settled selection.
                view.setTag(R.id.base_tag_first, true);
                for (int i = 0; i < 5; i++) {
                    TextView txtView = (TextView) view.getChildAt(i);
                    txtView.setText(txtView.getText().toString());
                }
                break;

            case SCROLL_STATE_IDLE:
                TextView firstChild = (TextView) view.getChildAt(0);
                TextView lastChild = (TextView) view.getChildAt(view.getChildCount() - 1);
                int firstChildY[] = new int[2], listViewY[] = new int[2], lastChildY[] = new int[2];
                firstChild.getLocationInWindow(firstChildY);
                view.getLocationInWindow(listViewY);
                // lastChildY stays {0,0} unless the last padded row is visible; the end-of-list
                // tests below rely on that.
                if (view.getLastVisiblePosition() == (view.getAdapter().getCount() - 1))
                    lastChild.getLocationInWindow(lastChildY);
                int height = firstChild.getHeight() / 2;
                // How many pixels the first visible row has scrolled above the list's top edge; 0
                // means the rows are aligned.
                int value = listViewY[1] - firstChildY[1];
                boolean tag = (view.getTag(R.id.base_tag_first) != null && (boolean) view.getTag(R.id.base_tag_first));
                Logger2.log("DatePickerView.onScrollStateChanged tag = %s, firstText = %s, lastText = %s, firstChildY = %s, listViewY = %s, lastChildY = %s, view.height = %s, value = %s, height = %s", tag, firstChild.getText(), lastChild.getText(), firstChildY[1], listViewY[1], lastChildY[1], view.getHeight(), value, height);
                // Less than half a row hidden: scroll back by value so the partly hidden row
                // aligns at the top. With 40 px rows and value 15, it scrolls by -15 over 15 ms.
                if (value <= height && value != 0) {
                    if (tag) {
                        int flag = -value;
                        Logger2.log("DatePickerView.onScrollStateChanged scroll = %s", flag);
                        postScrollBy(view, flag, value);
                        view.setTag(R.id.base_tag_first, false);
                    }
                } else if (value > height && !(value == firstChild.getHeight()) && !(lastChildY[1] == listViewY[1] + view.getHeight() - firstChild.getHeight())) {
                    if (tag) {
                        int flag = firstChild.getHeight() - value;
                        int needDistance = lastChildY[1] - (listViewY[1] + view.getHeight() - firstChild.getHeight());
                        if (0 < needDistance && needDistance < flag) flag = needDistance;
                        Logger2.log("DatePickerView.onScrollStateChanged scroll = %s", flag);
                        postScrollBy(view, flag, flag);
                        view.setTag(R.id.base_tag_first, false);
                    }
                } else {
                    // Aligned or at the end: the middle row is two below the first visible row, or
                    // three when the first row is fully hidden or the list rests at its end.
                    // Subtracting the two leading blank rows then gives the value index.
                    view.setTag(R.id.base_tag_first, false);
                    if (value == 0) selectedIndex = view.getFirstVisiblePosition() + 2;
                    else if (value == firstChild.getHeight() || lastChildY[1] >= listViewY[1] + view.getHeight() - firstChild.getHeight())
                        selectedIndex = view.getFirstVisiblePosition() + 3;
                    else
                        selectedIndex = -1;
                    if (selectedIndex >= 0) {
                        // 选中某项
                        if (view == yearList) selectYear(selectedIndex - 2);
                        else if (view == monthList) selectMonth(selectedIndex - 2);
                        else if (view == dayList) selectDay(selectedIndex - 2);
                        // Reported only after a settled selection, never while snapping.
                        notifyDatePicked();
                    }
                }
                break;
        }
        MethodTracer.o(49602);
    }

    public final void selectDay(int position) {
        MethodTracer.i(49606);
        dayPosition = position;
        // position is an index into days, not a list-view position.
        day = (int) days.get(position);
        dayList.setSelection(dayPosition);
        dayAdapter.setSelectedItem(day);
        MethodTracer.o(49606);
    }

    public final void selectMonth(int position) {
        MethodTracer.i(49605);
        monthPosition = position;
        month = (int) months.get(position);
        monthList.setSelection(monthPosition);
        monthAdapter.setSelectedItem(month);
        // A new month can shorten the day range, so days are rebuilt and the day clamped.
        refreshDayPicker();
        MethodTracer.o(49605);
    }

    public final void selectYear(int position) {
        MethodTracer.i(49604);
        yearPosition = position;
        year = (int) years.get(position);
        yearList.setSelection(yearPosition);
        yearAdapter.setSelectedItem(year);

        // Order matters: months are rebuilt and clamped first because the day range depends on the
        // resulting month.
        populateMonths();
        refreshDayPicker();
        MethodTracer.o(49604);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    /**
     * 将日期定位至某一时间点
     *
     * @param timeInMills 目标时点
     * @param minYear     可选范围最小值
     * @param maxYear     可选范围最大值
     */
    public void setTimeInRange(long timeInMills, int minYear, int maxYear) {
        MethodTracer.i(49613);
        // An inverted range collapses to the single year minYear.
        if (maxYear < minYear) maxYear = minYear;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeInMills);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // yearPosition is -1 when the date's year falls outside the range, though the stored year
        // is kept.
        yearPosition = populateRange(years, minYear, maxYear, year);
        yearAdapter.setItems(years);
        yearList.setSelection(yearPosition);
        yearAdapter.setSelectedItem(year);

        if (yearPosition >= 0) yearList.setSelection(yearPosition);

        populateMonths();
        refreshDayPicker();
        notifyDatePicked();
        MethodTracer.o(49613);
    }

    public void setTimeInMillis(long timeInMills) {
        MethodTracer.i(49612);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeInMills);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Years are fixed to 1900 to 2003 here, so the trimming of months and days at today only
        // applies when 2003 is the current year.
        yearPosition = populateRange(years, 1900, 2003, year);
        yearAdapter.setItems(years);
        yearList.setSelection(yearPosition);
        yearAdapter.setSelectedItem(year);

        if (yearPosition >= 0) yearList.setSelection(yearPosition);

        populateMonths();
        refreshDayPicker();
        notifyDatePicked();
        MethodTracer.o(49612);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * 日期选择完毕监听器
     */
    public interface OnDatePickedListener {
        /**
         * 日期已选择完毕回调
         *
         * @param year  选取的年
         * @param month 选取的月
         * @param day   选取的天
         */
        void onDatePicked(int year, int month, int day);
    }

    /**
     * Starts a smooth scroll on one column and schedules an idle re-check 100 ms after its
     * duration, so the snapped position is then read as a selection. The pending check is stored
     * in the list's second tag so a new scroll state can cancel it.
     */
    public class ScrollRunnable implements Runnable {

        public int scrollDistance;

        public int duration;

        public AbsListView listView;

        public ScrollRunnable(AbsListView listView, int scrollDistance, int duration) {
            this.listView = listView;
            this.scrollDistance = scrollDistance;
            this.duration = duration;
        }

        @Override
        public void run() {
            MethodTracer.i(49599);
            listView.smoothScrollBy(scrollDistance, duration);
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(49598);
                    onScrollStateChanged(listView, SCROLL_STATE_IDLE);
                    MethodTracer.o(49598);
                }
            };
            listView.setTag(R.id.base_tag_second, action);
            postDelayed(action, duration + 100);
            MethodTracer.o(49599);
        }
    }

    /**
     * Column adapter that shows its values with two blank rows before and after them, so getCount
     * is the value count plus four. It holds its own copy of the values, so changes to the source
     * list need setItems before they appear.
     */
    public class DatePickerAdapter extends BaseAdapter {
        public List items = new ArrayList();
        public Object selectedItem;
        public String suffix;

        public DatePickerAdapter(List<Integer> items, Object selectedItem) {
            this(items, "", selectedItem);
        }

        public DatePickerAdapter(List<Integer> items, String suffix, Object selectedItem) {
            this.items.addAll(items);
            this.suffix = suffix;
            this.selectedItem = selectedItem;
        }

        public void setItems(List items) {
            MethodTracer.i(49593);
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
            MethodTracer.o(49593);
        }

        public void setSelectedItem(Object selectedItem) {
            MethodTracer.i(49594);
            this.selectedItem = selectedItem;
            notifyDataSetChanged();
            MethodTracer.o(49594);
        }

        public int getCount() {
            MethodTracer.i(49595);
            int count = items.size() + 4;
            MethodTracer.o(49595);
            return count;
        }

        public Object getItem(int position) {
            MethodTracer.i(49596);
            if (position == 0 || position == 1 || position == (items.size() + 2) || position == (items.size() + 3)) {
                MethodTracer.o(49596);
                // Blank padding rows report -2, which getView draws as empty space; with 12
                // months, positions 0, 1, 14 and 15 are blank and position 2 is month 1.
                return -2;
            }
            Object item = items.get(position - 2);
            MethodTracer.o(49596);
            return item;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(49597);
            // Recycled views are reused as they are, so both branches below must reset color and
            // size.
            TextView textView = (TextView) (convertView != null ? convertView :
                    View.inflate(DatePickerView.this.getContext(), R.layout.base_view_date_pick_list_item, null));
            Integer item = (Integer) getItem(position);
            if (item == null || item < 0) {
                textView.setTextColor(DatePickerView.this.getContext().getResources().getColor(R.color.color_66625b));
                textView.setTextSize(10);
                textView.setText(" ");
            } else {
                // selectedItem is an Integer boxed from the chosen value, so equals compares the
                // numbers.
                if (item.equals(selectedItem)) {
                    textView.setTextColor(DatePickerView.this.getContext().getResources().getColor(R.color.color_fe5353));
                    textView.setTextSize(14);
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    textView.setTextColor(DatePickerView.this.getContext().getResources().getColor(R.color.color_66625b));
                    textView.setTextSize(12);
                    textView.getPaint().setFakeBoldText(false);
                }
                // Values are zero-padded to two digits, so 5 shows as 05; the suffix is empty with
                // the two-argument constructor.
                textView.setText(String.format("%02d", item) + suffix);
            }
            MethodTracer.o(49597);
            return textView;
        }
    }
}
