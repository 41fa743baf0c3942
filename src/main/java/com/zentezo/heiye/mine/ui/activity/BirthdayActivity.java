/*
 * Lets a logged-in user pick a birthday and returns it to the caller. It starts from an optional
 * "birthday" millis extra, or 08:00 on 1 January 1990 local time when none is given. The picker is
 * limited to years from 1900 up to the current year minus 18. Each pick refreshes the age and sign
 * rows. The done button recomputes both from the picker and finishes with RESULT_OK plus the
 * birthday millis, age and sign extras.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.DatePickerView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

import java.util.Calendar;

import app.common.IntentBuilder;

public class BirthdayActivity extends NeedLoginOrRegisterActivity implements DatePickerView.OnDatePickedListener {
    /**
     * Result extra keys. "birthday" is also the key read from the starting intent, and the methods
     * below use the same literals rather than these constants.
     */
    public static final String KEY_AGE = "age";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_CONSTELLATION = "constellation";
    public SettingsButton ageButton;
    public SettingsButton constellationButton;
    public DatePickerView datePicker;
    public Header header;

    /**
     * A null birthday is stored as-is and later makes onCreate fall back to getDefaultTime.
     */
    public static Intent intentFor(Context context, Long birthday) {
        MethodTracer.i(29666);
        IntentBuilder intentBuilder = new IntentBuilder(context, BirthdayActivity.class);
        intentBuilder.putSerializable("birthday", birthday);
        Intent intent = intentBuilder.getIntent();
        MethodTracer.o(29666);
        return intent;
    }

    /**
     * Fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence +1) and DAY_OF_MONTH, and birthMonth
     * must be 1 to 12. The method starts one year short and adds the year back once the birthday
     * has passed this year. For birth month 6 day 15 and today month 6 day 14, it gives
     * currentYear - birthYear - 1. Results of 0 or below, such as a birth this year, become 1.
     */
    public int age(int birthYear, int birthMonth, int birthDay) {
        MethodTracer.i(29671);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(1);
        int currentMonth = calendar.get(2) + 1;
        int currentDay = calendar.get(5);
        int result = (currentYear - birthYear) - 1;
        if (currentMonth > birthMonth || (currentMonth == birthMonth && currentDay >= birthDay)) {
            result = currentYear - birthYear;
        }
        if (result <= 0) {
            result = 1;
        }
        MethodTracer.o(29671);
        return result;
    }

    /**
     * month is 1–12. Returns "" when nothing matches. R.array.constellations must hold at least 12
     * entries in this order, starting with the sign that begins 20 Jan.
     */
    public String constellation(int month, int day) {
        MethodTracer.i(29673);
        String[] constellations = getResources().getStringArray(R.array.constellations);
        String sign = "";
        // The ranges do not overlap, so at most one branch sets the sign. For example, month 3 day
        // 21 gives index 2, and January lands on index 0 (day 20 or later) or index 11 (day 19 or
        // earlier).
        if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            sign = constellations[0];
        }
        if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            sign = constellations[1];
        }
        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            sign = constellations[2];
        }
        if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            sign = constellations[3];
        }
        if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            sign = constellations[4];
        }
        if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            sign = constellations[5];
        }
        if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            sign = constellations[6];
        }
        if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            sign = constellations[7];
        }
        if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            sign = constellations[8];
        }
        if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            sign = constellations[9];
        }
        if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            sign = constellations[10];
        }
        if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            sign = constellations[11];
        }
        MethodTracer.o(29673);
        return sign;
    }

    /**
     * clear() zeroes every field, including milliseconds, before the fixed date is set. Month 0 is
     * January, and the result is in the default time zone.
     */
    public long getDefaultTime() {
        MethodTracer.i(29670);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1990, 0, 1, 8, 0, 0);
        long timeInMillis = calendar.getTimeInMillis();
        MethodTracer.o(29670);
        return timeInMillis;
    }

    /**
     * Only the year is limited, so someone born late in that year can be under 18 by day.
     */
    public int getYearBefore18() {
        MethodTracer.i(29672);
        int year = Calendar.getInstance().get(1) - 18;
        MethodTracer.o(29672);
        return year;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.i(29667);
        super.onCreate(bundle);
        setContentViewWithLayoutId(R.layout.user_activity_birthday, true);
        this.header = (Header) findViewById(R.id.header);
        this.ageButton = SettingsButton.fromActivity(this, R.id.user_birth, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        this.constellationButton = SettingsButton.fromActivity(this, R.id.user_constellation, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        this.datePicker = (DatePickerView) findViewById(R.id.date_picker);
        this.ageButton.setButtonTitle(R.string.user_birth);
        this.constellationButton.setButtonTitle(R.string.user_constellation);
        this.datePicker.setOnDatePickedListener(this);
        Long birthday = (Long) getIntent().getSerializableExtra("birthday");
        // The picker's year range is 1900 to getYearBefore18(), and its start time is the passed
        // birthday or the default.
        this.datePicker.setTimeInRange(birthday != null ? birthday.longValue() : getDefaultTime(), 1900, getYearBefore18());
        this.header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(29664);
                CobraClickReport.startTrace(view);
                BirthdayActivity.this.finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29664);
            }
        });
        // The header's right button acts as the done button.
        this.header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(29665);
                CobraClickReport.startTrace(view);
                BirthdayActivity.this.onDoneBtnClicked();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29665);
            }
        });
        MethodTracer.o(29667);
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        MethodTracer.i(29668);
        this.ageButton.setButtonText(String.valueOf(age(year, month, day)));
        this.constellationButton.setButtonText(constellation(month, day));
        MethodTracer.o(29668);
    }

    public void onDoneBtnClicked() {
        // Age and sign are recomputed from the picker's current values rather than read back from
        // the button text. -1 is Activity.RESULT_OK.
        MethodTracer.i(29669);
        Intent intent = new Intent();
        intent.putExtra("birthday", this.datePicker.getTimeInMillis());
        intent.putExtra("age", age(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDay()));
        intent.putExtra("constellation", constellation(this.datePicker.getMonth(), this.datePicker.getDay()));
        setResult(-1, intent);
        finish();
        MethodTracer.o(29669);
    }
}
