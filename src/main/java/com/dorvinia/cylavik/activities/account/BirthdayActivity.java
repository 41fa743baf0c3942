/*
 * Lets the user pick a birth date and returns that date together with an age and a sign label
 * derived from it. A caller builds the start intent with intentFor, whose KEY_BIRTHDAY millis seed
 * the picker in onCreate. Each onDatePicked callback from the picker refreshes the age and sign
 * rows. The header's right button runs onDoneBtnClicked, which packs the result under the three
 * KEY_ constants and finishes with RESULT_OK, while the left button finishes without setting a
 * result.
 */
package com.dorvinia.cylavik.activities.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.DatePickerView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import app.common.IntentBuilder;

import java.util.Calendar;

/**
 * 编辑年龄 and 星座
 */
public class BirthdayActivity extends NeedLoginOrRegisterActivity implements DatePickerView.OnDatePickedListener {

    /**
     * Keys shared by the start intent (KEY_BIRTHDAY only, as epoch millis) and the result intent
     * (all three: millis, int age and sign string).
     */
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_AGE = "age";
    public static final String KEY_CONSTELLATION = "constellation";

    private Header header;
    private SettingsButton birthButton;
    private SettingsButton constellationButton;
    private DatePickerView datePicker;

    /**
     * 获取生日的Intent
     */
    public static Intent intentFor(Context context, Long currentTime) {
        IntentBuilder intentBuilder = new IntentBuilder(context,BirthdayActivity.class);
        intentBuilder.withExtra(KEY_BIRTHDAY, currentTime);
        return intentBuilder.build();
    }

    /**
     * 根据生日计算年龄
     * @param birthYear 生日年份
     * @param birthMonth 生日月份
     * @param birthDay 生日日期
     */
    public int age(int birthYear,int birthMonth,int birthDay){
        // Expects birthMonth in 1..12, the same scale as currentMonth, which adds 1 to the
        // zero-based Calendar.MONTH.
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH)+1;
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        // Starts one year short and adds the year back only once this year's birthday has been
        // reached, comparing month first and then day. Example: birth month 6 day 15 with the
        // current year equal to birthYear + 30 gives 29 on month 6 day 14 and 30 on month 6 day
        // 15.
        int year = currentYear - birthYear-1;
        if (currentMonth > birthMonth||(currentMonth == birthMonth&&currentDay >= birthDay)){
            year=year+1;
        }
        // Any result of zero or less, such as for a birth date in the current year or in the
        // future, is reported as 1.
        return year>0?year:1;
    }

    /**
     * 根据生日获取星座
     * @param birthMonth 生日月份
     * @param birthDay 生日所在日期
     */
    public String constellation (int birthMonth,int birthDay){
        // Twelve month/day spans map to indexes 0..11 of R.array.constellations. Each later if
        // overwrites the value, but the spans do not overlap, so at most one matches. A month
        // outside 1..12 matches none and keeps the empty string from the else branch.
        String constellationText;
        // Example: month 2 day 18 gives index 0, while month 2 day 19 falls through to index 1
        // below.
        if ((birthMonth==1 && birthDay >= 20) || (birthMonth==2 && birthDay <= 18)){
            constellationText=getResources().getStringArray(R.array.constellations)[0];
        }else {
            constellationText="";
        }

        if((birthMonth==2&& birthDay >= 19) || (birthMonth==3 && birthDay <= 20)){
            constellationText=getResources().getStringArray(R.array.constellations)[1];
        }
        if((birthMonth==3&& birthDay >= 21) || (birthMonth==4 && birthDay <= 19)){
            constellationText=getResources().getStringArray(R.array.constellations)[2];
        }
        if((birthMonth==4&& birthDay >= 20) || (birthMonth==5 && birthDay <= 20)){
            constellationText=getResources().getStringArray(R.array.constellations)[3];
        }
        if((birthMonth==5&& birthDay >= 21) || (birthMonth==6 && birthDay <= 21)){
            constellationText=getResources().getStringArray(R.array.constellations)[4];
        }
        if((birthMonth==6&& birthDay >= 22) || (birthMonth==7 && birthDay <= 22)){
            constellationText=getResources().getStringArray(R.array.constellations)[5];
        }
        if((birthMonth==7&& birthDay >= 23) || (birthMonth==8 && birthDay <= 22)){
            constellationText=getResources().getStringArray(R.array.constellations)[6];
        }
        if((birthMonth==8&& birthDay >= 23) || (birthMonth==9 && birthDay <= 22)){
            constellationText=getResources().getStringArray(R.array.constellations)[7];
        }
        if((birthMonth==9&& birthDay >= 23) || (birthMonth==10 && birthDay <=23)){
            constellationText=getResources().getStringArray(R.array.constellations)[8];
        }
        if((birthMonth==10&& birthDay >= 24) || (birthMonth==11 && birthDay <= 22)){
            constellationText=getResources().getStringArray(R.array.constellations)[9];
        }
        if((birthMonth==11&& birthDay >= 23) || (birthMonth==12 && birthDay <= 21)){
            constellationText=getResources().getStringArray(R.array.constellations)[10];
        }
        // This span wraps the year end, so month 12 day 22 through month 1 day 19 all give index
        // 11, and the first span therefore starts at month 1 day 20.
        if((birthMonth==12&& birthDay >= 22) || (birthMonth==1 && birthDay <= 19)){
            constellationText=getResources().getStringArray(R.array.constellations)[11];
        }
        return constellationText;
    }

    /**
     * 获取默认时间
     */
    public long getDefaultTime(){
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and every other field first, so the result is exactly
        // the instant set next, in the default time zone; Calendar months are zero-based, so 0 is
        // January.
        calendar.clear();
        calendar.set(1990,0,1,8,0,0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取18岁时的年份
     */
    public int getYearBefore18(){
        Calendar calendar = Calendar.getInstance();
        // Passed to the picker in onCreate as the latest selectable year.
        int year = calendar.get(Calendar.YEAR) - 18;
        return year;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithLayoutId(R.layout.activity_birthday, false);
        header = findViewById(com.zentezo.heiye.R.id.header);
        birthButton = SettingsButton.create(this, R.id.user_birth, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        constellationButton = SettingsButton.create(this, R.id.user_constellation, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        datePicker = (DatePickerView) findViewById(R.id.date_picker);

        birthButton.setButtonTitle(R.string.user_birth);
        constellationButton.setButtonTitle(R.string.user_constellation);
        datePicker.setOnDatePickedListener(this);

        // Read as a nullable Long so that a missing extra can be told apart and replaced by
        // getDefaultTime.
        Long curTimeInMill = (Long) getIntent().getSerializableExtra(KEY_BIRTHDAY);
        long defaultTime = curTimeInMill != null? curTimeInMill : getDefaultTime();

        // Seeds the picker with the initial instant and bounds its years from 1900 up to the
        // current year minus 18.
        datePicker.setTimeInRange(defaultTime,1900,getYearBefore18());

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneBtnClicked();
            }
        });
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // These rows are display only; onDoneBtnClicked does not read them back.
        birthButton.setButtonText(String.valueOf(age(year, month, day)));
        constellationButton.setButtonText(constellation(month, day));
    }

    /**
     * 完成按钮点击事件
     */
    public void onDoneBtnClicked() {
        Intent data = new Intent();
        // Age and sign are recomputed from the picker's current fields rather than taken from the
        // button text, so the result matches the picker's state at the moment of the tap.
        data.putExtra(KEY_BIRTHDAY, datePicker.getTimeInMillis());
        data.putExtra(KEY_AGE, age(datePicker.getYear(),datePicker.getMonth(),datePicker.getDay()));
        data.putExtra(KEY_CONSTELLATION, constellation(datePicker.getMonth(),datePicker.getDay()));
        setResult(RESULT_OK, data);
        finish();
    }

}
