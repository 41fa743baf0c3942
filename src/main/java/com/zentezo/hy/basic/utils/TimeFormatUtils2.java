/*
 * Turns epoch timestamps and durations into display strings for chat, feed and media views.
 * formatChatTime, formatRelativeTime, formatSmartTime and formatPublishTime first ask a classifier
 * (getChatTimeType, getSmartTimeType or getSquareTimeType) which bucket the time falls in relative
 * to System.currentTimeMillis(). They then build the string from Android string resources or from
 * the static SimpleDateFormat fields. formatRelativeTime and formatSmartTime take seconds and
 * multiply by 1000, while the others take milliseconds. The formatters are shared static state, so
 * changing a pattern changes every caller's output.
 */
package com.zentezo.hy.basic.utils;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.common.Logger2;

/**
 * 时间美化
 */
public class TimeFormatUtils2 {
    /**
     * These patterns are shared by all methods. dateFormat and dateMinuteFormat use the default
     * time zone, so day boundaries here are local midnights.
     */
    public static SimpleDateFormat defaultFormat = new SimpleDateFormat();
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
    public static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");
    public static SimpleDateFormat hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");

    static {
        // Both are used to print elapsed durations, so they are pinned to GMT. That way 125,000 ms
        // formats as 02:05 instead of being shifted by the local offset.
        minuteSecondFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        hourMinuteSecondFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        MethodTracer.i(51111);
        // Compares local calendar dates, not a 24-hour window: 23:59 and 00:01 of the next day
        // give false.
        if (dateFormat.format(time1).equals(dateFormat.format(time2))) {
            MethodTracer.o(51111);
            return true;
        }
        MethodTracer.o(51111);
        return false;
    }

    /**
     * 格式化分:秒的时间
     */
    public static String formatMinuteSecond(int num) {
        MethodTracer.i(51122);
        // num is in seconds: 125 gives 2 minutes and 5 seconds, so 02:05. Minutes are not wrapped
        // at 60, so 3725 gives 62:05.
        int minutes = num / 60;
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        int sec = num % 60;
        String secStr = sec < 10 ? "0" + sec : String.valueOf(sec);
        String timeStr = minutesStr + ":" + secStr;
        MethodTracer.o(51122);
        return timeStr;
    }

    /**
     * 格式化发送时间
     */
    public static String formatChatTime(Context context, long time) {
        MethodTracer.i(51106);
        String timeString;
        // The full yyyy-MM-dd HH:mm string; substring(11, 16) below cuts out its HH:mm part.
        timeString = dateMinuteFormat.format(Long.valueOf(time));
        long timeDeffer = System.currentTimeMillis() - time;
        // Buckets from getChatTimeType: 1 yesterday, 2 two or more days back, 3 under 5 minutes
        // ago, 4 minutes ago today, 5 hours ago today.
        int currentFormatType = getChatTimeType(time);
        switch (currentFormatType) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getResources().getString(R.string.chat_time_yesterday));
                sb.append(timeString.substring(11, 16));
                MethodTracer.o(51106);
                return sb.toString();
            }
            case 2:
                MethodTracer.o(51106);
                return timeString;
            case 3:
                String justNow = context.getResources().getString(R.string.chat_time_just_now);
                MethodTracer.o(51106);
                return justNow;
            case 4:
                StringBuilder minSb = new StringBuilder();
                // Whole minutes, truncated: 450,000 ms (7.5 minutes) gives 7.
                minSb.append(timeDeffer / (60 * 1000));
                minSb.append(context.getResources().getString(R.string.chat_time_minutes_ago));
                MethodTracer.o(51106);
                return minSb.toString();
            case 5:
                StringBuilder hourSb = new StringBuilder();
                // Whole hours, truncated: 90 minutes gives 1.
                hourSb.append(timeDeffer / (60 * 60 * 1000));
                hourSb.append(context.getResources().getString(R.string.chat_time_hours_ago));
                MethodTracer.o(51106);
                return hourSb.toString();
        }
        MethodTracer.o(51106);
        // getChatTimeType only yields 1 to 5, so this null is reached only if that classifier
        // changes.
        return null;
    }

    /**
     * 文件秒转成yyyy-MM-dd HH:mm这种的格式
     * @param time    秒
     */
    public static String formatRelativeTime(Context context, long time) {
        MethodTracer.i(51099);
        String timeString;
        // time is in seconds here. It is scaled to milliseconds for the format, the elapsed
        // difference and the classifier, and the switch then mirrors formatChatTime.
        timeString = dateMinuteFormat.format(Long.valueOf(time * 1000));
        long timeDeffer = System.currentTimeMillis() - time * 1000;
        int currentFormatType = getChatTimeType(time * 1000);
        switch (currentFormatType) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getResources().getString(R.string.chat_time_yesterday));
                sb.append(timeString.substring(11, 16));
                MethodTracer.o(51099);
                return sb.toString();
            }
            case 2:
                MethodTracer.o(51099);
                return timeString;
            case 3:
                String justNow = context.getResources().getString(R.string.chat_time_just_now);
                MethodTracer.o(51099);
                return justNow;
            case 4:
                StringBuilder minSb = new StringBuilder();
                minSb.append(timeDeffer / (60 * 1000));
                minSb.append(context.getResources().getString(R.string.chat_time_minutes_ago));
                MethodTracer.o(51099);
                return minSb.toString();
            case 5:
                StringBuilder hourSb = new StringBuilder();
                hourSb.append(timeDeffer / (60 * 60 * 1000));
                hourSb.append(context.getResources().getString(R.string.chat_time_hours_ago));
                MethodTracer.o(51099);
                return hourSb.toString();
        }
        MethodTracer.o(51099);
        return null;
    }

    public static String formatDateTimeMillis(long time) {
        MethodTracer.i(51102);
        String date = dateTimeMillisFormat.format(Long.valueOf(time));
        MethodTracer.o(51102);
        return date;
    }

    public static String formatSmartTime(Context context, long time) {
        String timeStr;
        MethodTracer.i(51100);
        timeStr = dateMinuteFormat.format(Long.valueOf(time * 1000));
        long duration = System.currentTimeMillis() - time * 1000;
        // Also takes seconds. getSmartTimeType adds bucket 6 for dates from two days up to a year
        // back.
        switch (getSmartTimeType(time * 1000)) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getResources().getString(R.string.chat_time_yesterday));
                sb.append(timeStr.substring(11, 16));
                MethodTracer.o(51100);
                return sb.toString();
            }
            case 2: {
                // Bucket 2 (a year or more back) keeps only the yyyy-MM-dd part.
                String substring = timeStr.substring(0, 10);
                MethodTracer.o(51100);
                return substring;
            }
            case 6: {
                // Bucket 6 drops the year, keeping MM-dd HH:mm (characters 5 to 16).
                String substring2 = timeStr.substring(5, 16);
                MethodTracer.o(51100);
                return substring2;
            }
            case 3: {
                String justNow = context.getResources().getString(R.string.chat_time_just_now);
                MethodTracer.o(51100);
                return justNow;
            }
            case 4: {
                StringBuilder minSb = new StringBuilder();
                minSb.append(duration / (60 * 1000));
                minSb.append(context.getResources().getString(R.string.chat_time_minutes_ago));
                MethodTracer.o(51100);
                return minSb.toString();
            }
            case 5: {
                StringBuilder hourSb = new StringBuilder();
                hourSb.append(duration / (60 * 60 * 1000));
                hourSb.append(context.getResources().getString(R.string.chat_time_hours_ago));
                MethodTracer.o(51100);
                return hourSb.toString();
            }
            default:
                MethodTracer.o(51100);
                return timeStr;
        }
    }

    public static String formatPublishTime(Context context, long publishedTime) {
        String timeString;
        MethodTracer.i(51104);
        timeString = dateMinuteFormat.format(Long.valueOf(publishedTime));
        long timeDeffer = System.currentTimeMillis() - publishedTime;
        // Buckets by elapsed milliseconds only, not calendar days: under a minute, under an hour,
        // under a day, under a week, or older.
        int currentFormatType = getSquareTimeType(publishedTime);
        switch (currentFormatType) {
            case 1: {
                String string = context.getResources().getString(R.string.square_trend_time_just_now);
                MethodTracer.o(51104);
                return string;
            }
            case 2: {
                String string2 = context.getResources().getString(R.string.square_trend_time_publish_min_before, String.valueOf(timeDeffer / (60 * 1000)));
                MethodTracer.o(51104);
                return string2;
            }
            case 3: {
                String string3 = context.getResources().getString(R.string.square_trend_time_publish_hour_before, String.valueOf(timeDeffer / (60 * 60 * 1000)));
                MethodTracer.o(51104);
                return string3;
            }
            case 4: {
                // Whole days, truncated: 3.5 days of milliseconds gives 3.
                String string4 = context.getResources().getString(R.string.square_trend_time_publish_day_before, String.valueOf(timeDeffer / (24 * 60 * 60 * 1000)));
                MethodTracer.o(51104);
                return string4;
            }
            case 5: {
                // Past a week, the absolute yyyy-MM-dd HH:mm string is passed as the resource's
                // format argument.
                String string5 = context.getResources().getString(R.string.square_trend_time_publish_7_day_before, timeString);
                MethodTracer.o(51104);
                return string5;
            }
        }
        MethodTracer.o(51104);
        // getSquareTimeType only yields 1 to 5, so this empty string is a fallback that the shown
        // classifier never triggers.
        return "";
    }

    public static String formatDuration(long duration) {
        MethodTracer.i(51103);
        String durationString = "";
        // Only durations strictly over one hour switch to HH:mm:ss: 3,725,000 ms gives 01:02:05,
        // while 125,000 ms stays mm:ss as 02:05.
        if (duration > 60 * 60 * 1000) {
            durationString = hourMinuteSecondFormat.format(Long.valueOf(duration));
            MethodTracer.o(51103);
            return durationString;
        }
        durationString = minuteSecondFormat.format(Long.valueOf(duration));
        MethodTracer.o(51103);
        return durationString;
    }

    public static int getChatTimeType(long createTime) {
        int timeType;
        MethodTracer.i(51112);
        try {
            timeType = 2;
            long differTime = System.currentTimeMillis() - createTime;
            // Formatting and reparsing the date part yields local midnight of createTime's day.
            // differ is then the time since that midnight, and differTime the time since
            // createTime itself.
            String nowDateStr = dateMinuteFormat.format(Long.valueOf(createTime)).substring(0, 10);
            Date nowDate = dateFormat.parse(nowDateStr.trim());
            long differ = System.currentTimeMillis() - nowDate.getTime();
            // differ under 24 hours means createTime is today or later. Only then is differTime
            // used, and future times give a negative differTime that lands in bucket 3. Example:
            // at 10:00 a time of 08:30 is 90 minutes back, so bucket 5.
            if (differ < 1000 * 60 * 60 * 24) {
                if (differTime < 1000 * 60 * 5) {
                    timeType = 3;
                } else if (differTime >= 5 * 60 * 1000 && differTime < 60 * 60 * 1000) {
                    timeType = 4;
                } else if (differTime >= 60 * 60 * 1000) {
                    timeType = 5;
                }
            } else if (differ >= 1000 * 60 * 60 * 24 && differ < 1000 * 60 * 60 * 48) {
                timeType = 1;
            } else if (differ >= 1000 * 60 * 60 * 48) {
                timeType = 2;
            }
        } catch (Exception e) {
            // A parse failure falls back to bucket 2, the full date.
            Logger2.logException(e);
            MethodTracer.o(51112);
            return 2;
        }
        MethodTracer.o(51112);
        return timeType;
    }

    public static int getSmartTimeType(long createTime) {
        int timeType;
        MethodTracer.i(51113);
        try {
            timeType = 2;
            long differTime = System.currentTimeMillis() - createTime;
            String nowDateStr = dateMinuteFormat.format(Long.valueOf(createTime)).substring(0, 10);
            Date nowDate = dateFormat.parse(nowDateStr.trim());
            long differ = System.currentTimeMillis() - nowDate.getTime();
            if (differ < 1000 * 60 * 60 * 24) {
                if (differTime < 1000 * 60 * 5) {
                    timeType = 3;
                } else if (differTime >= 5 * 60 * 1000 && differTime < 60 * 60 * 1000) {
                    timeType = 4;
                } else if (differTime >= 60 * 60 * 1000) {
                    timeType = 5;
                }
            } else if (differ >= 1000 * 60 * 60 * 24 && differ < 1000 * 60 * 60 * 48) {
                timeType = 1;
            } else if (differ >= 1000 * 60 * 60 * 48 && differ < 1000L * 60 * 60 * 24 * 365) {
                timeType = 6;
            } else if (differTime >= 1000L * 60 * 60 * 24 * 365) {
                timeType = 2;
            }
        } catch (Exception e) {
            Logger2.logException(e);
            MethodTracer.o(51113);
            return 2;
        }
        MethodTracer.o(51113);
        return timeType;
    }

    public static int getSquareTimeType(long publishedTime) {
        MethodTracer.i(51105);
        int timeType = 1;
        try {
            long timeDeffer = System.currentTimeMillis() - publishedTime;
            // Future timestamps give a negative difference and land in bucket 1. The 7-day bound,
            // 604,800,000 ms, still fits in int.
            if (timeDeffer < 1000 * 60) {
                timeType = 1;
            } else if (timeDeffer < 1000 * 60 * 60) {
                timeType = 2;
            } else if (timeDeffer < 1000 * 60 * 60 * 24) {
                timeType = 3;
            } else if (timeDeffer < 1000 * 60 * 60 * 24 * 7) {
                timeType = 4;
            } else {
                timeType = 5;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(51105);
        return timeType;
    }
}
