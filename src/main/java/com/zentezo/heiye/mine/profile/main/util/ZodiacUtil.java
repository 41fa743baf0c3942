/*
 * Converts a millisecond timestamp into the Chinese name of its star sign. It splits the timestamp
 * into month and day with the default-time-zone Calendar, then runs a chain of date-boundary
 * tests.
 */
package com.zentezo.heiye.mine.profile.main.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;

public final class ZodiacUtil {
    /**
     * Shared instance. The class holds no state, so one instance can serve every caller.
     */
    public static final ZodiacUtil INSTANCE = new ZodiacUtil();

    // Maps a timestamp to the name of its star sign.
    public final String getZodiacSign(long timeMillis) {
        MethodTracer.i(27972);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // MONTH is zero-based, hence the +1 to get 1–12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Each sign takes two tests, one per side of its start or end day, and the first false
        // test picks the name after its colon. For 15 March, (month != 3 || day > 20) is false,
        // which yields 双鱼座. January days up to 19 reach the last test and yield 摩羯座, so any real
        // month/day pair matches a sign before 未知.
        String sign = (month != 1 || day < 20) ? (month != 2 || day > 18) ? (month != 2 || day < 19) ? (month != 3 || day > 20) ? (month != 3 || day < 21) ? (month != 4 || day > 19) ? (month != 4 || day < 20) ? (month != 5 || day > 20) ? (month != 5 || day < 21) ? (month != 6 || day > 21) ? (month != 6 || day < 22) ? (month != 7 || day > 22) ? (month != 7 || day < 23) ? (month != 8 || day > 22) ? (month != 8 || day < 23) ? (month != 9 || day > 22) ? (month != 9 || day < 23) ? (month != 10 || day > 23) ? (month != 10 || day < 24) ? (month != 11 || day > 22) ? (month != 11 || day < 23) ? (month != 12 || day > 21) ? (month != 12 || day < 22) ? (month != 1 || day > 19) ? "未知" : "摩羯座" : "摩羯座" : "射手座" : "射手座" : "天蝎座" : "天蝎座" : "天秤座" : "天秤座" : "处女座" : "处女座" : "狮子座" : "狮子座" : "巨蟹座" : "巨蟹座" : "双子座" : "双子座" : "金牛座" : "金牛座" : "白羊座" : "白羊座" : "双鱼座" : "双鱼座" : "水瓶座" : "水瓶座";
        MethodTracer.o(27972);
        return sign;
    }
}
