/*
 * Lets the user pick a birth date and returns it to the caller as an activity result. The caller
 * may pass a starting time in milliseconds; otherwise the picker starts at a fixed default in
 * 1990, and its years are bounded from 1900 to eighteen years before the current year. Each pick
 * updates the age and constellation rows through onDatePicked. The header's right button packs the
 * picked time, age and constellation into the result intent before finishing.
 */
package com.zentezo.heiye.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.DatePickerView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

import app.common.IntentBuilder;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;

/**
 * 选择生日
 */

public class BirthdayActivity extends NeedLoginOrRegisterActivity implements DatePickerView.OnDatePickedListener {

    /**
     * KEY_BIRTHDAY carries both the input time and the picked time, while KEY_AGE and
     * KEY_CONSTELLATION appear only in the result.
     */
    public static final String KEY_AGE = "age";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_CONSTELLATION = "constellation";

    public Header header;
    public SettingsButton birthdayButton;//生日
    public SettingsButton constellationButton;//星座
    public DatePickerView datePicker;

    /**
     * The birthday is stored as a boxed Long and may be null; initView reads it back with
     * getSerializableExtra and falls back to the default time.
     */
    public static Intent intentFor(Context context, Long birthday) {
        MethodTracer.enter(59879);

        IntentBuilder builder = new IntentBuilder(context, BirthdayActivity.class);
        builder.putExtra(KEY_BIRTHDAY, birthday);
        Intent intent = builder.build();

        MethodTracer.exit(59879);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(59880);
        super.onCreate(savedInstanceState);

        setContentViewWithLayoutId(R.layout.user_activity_birthday, true);
        initView();

        MethodTracer.exit(59880);
    }

    private void initView() {

        header = (Header) findViewById(R.id.header);
        birthdayButton = SettingsButton.create(this, R.id.user_birth, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        constellationButton = SettingsButton.create(this, R.id.user_constellation, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        datePicker = (DatePickerView) findViewById(R.id.date_picker);

        birthdayButton.setButtonTitle(R.string.user_birth);
        constellationButton.setButtonTitle(R.string.user_constellation);

        datePicker.setOnDatePickedListener(this);
        Long birthday = (Long) getIntent().getSerializableExtra(KEY_BIRTHDAY);
        // A null extra selects getDefaultTime(), and the year bounds are 1900 and the current year
        // minus 18.
        datePicker.setTimeInRange(birthday == null ? getDefaultTime() : birthday, 1900, getYearBefore18());

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(29303);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                finish();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(29303);
            }
        });

        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(70080);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                onDoneBtnClicked();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(70080);
            }
        });

    }

    //默认时间
    public long getDefaultTime() {
        MethodTracer.enter(59883);

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field including milliseconds, so the result is exactly 08:00:00.000
        // on the first of January 1990 in the device time zone, with no seconds carried over from
        // the current time.
        calendar.clear();
        calendar.set(1990, Calendar.JANUARY, 1, 8, 0, 0);

        long defaultTime = calendar.getTimeInMillis();

        MethodTracer.exit(59883);

        return defaultTime;
    }

    //18年前
    public int getYearBefore18() {
        MethodTracer.enter(59885);
        Calendar calendar = Calendar.getInstance();
        // Uses only the current calendar year, so the bound ignores month and day: a birth date
        // later in that year is still allowed.
        int yearBefore18 = calendar.get(Calendar.YEAR) - 18;

        MethodTracer.exit(59885);

        return yearBefore18;
    }


    @Override
    public void onDatePicked(int year, int month, int day) {
        MethodTracer.enter(59881);
        // The rows refresh on every pick, before the user confirms.
        birthdayButton.setButtonText(String.valueOf(age(year, month, day)));
        constellationButton.setButtonText(constellation(month, day));
        MethodTracer.exit(59881);
    }

    public void onDoneBtnClicked() {
        MethodTracer.enter(59882);

        Intent data = new Intent();
        // The result carries the picker's time in milliseconds, an int age and the constellation
        // name; the caller reads them with the KEY_ constants.
        data.putExtra(KEY_BIRTHDAY, datePicker.getTimeInMillis());
        data.putExtra(KEY_AGE, age(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay()));
        data.putExtra(KEY_CONSTELLATION, constellation(datePicker.getMonth(), datePicker.getDay()));
        setResult(RESULT_OK, data);
        finish();

        MethodTracer.exit(59882);
    }

    /**
     * Treats month as 1-based, matching the +1 applied to Calendar.MONTH below.
     */
    public int age(int year, int month, int day) {
        MethodTracer.enter(59884);

        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        // Starts one below the year difference and adds one once this year's birthday has been
        // reached. For example, for someone born on 10 March of year Y, on 9 March of Y+20 the age
        // is 19, and from 10 March it is 20.
        int age = yearNow - year - 1;
        if ((monthNow > month) || (monthNow == month && dayNow >= day)) {
            age++;
        }
        // Results of zero or less, such as a birth date later in the current year, become 1.
        int age2 = age > 0 ? age : 1;

        MethodTracer.exit(59884);

        return age2;
    }

    public String constellation(int month, int day) {
        MethodTracer.enter(59886);

        // Relies on R.array.constellations holding at least twelve entries, in the order the
        // branches below index them.
        String[] constellations = getResources().getStringArray(R.array.constellations);
        String constellation = "";

        // For real dates the twelve ranges neither overlap nor leave gaps, so at most one branch
        // assigns. For example, 19 January falls to index 11 and 20 January to index 0. A month
        // outside 1 to 12 matches nothing, and the method returns the empty string.
        if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            constellation = constellations[0];//水瓶座
        }

        if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            constellation = constellations[1];//双鱼座
        }

        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            constellation = constellations[2];//牡羊座
        }

        if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            constellation = constellations[3];//金牛座
        }

        if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            constellation = constellations[4];//双子座
        }

        if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            constellation = constellations[5];//巨蟹座
        }

        if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            constellation = constellations[6];//狮子座
        }

        if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            constellation = constellations[7];//处女座
        }

        if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            constellation = constellations[8];//天秤座
        }

        if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            constellation = constellations[9];//天蝎座
        }

        if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            constellation = constellations[10];//射手座
        }

        if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            constellation = constellations[11];//摩羯座
        }

        MethodTracer.exit(59886);

        return constellation;
    }


    @Override
    public void onBackPressed() {
        MethodTracer.enter(59887);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(59887);
    }
}
