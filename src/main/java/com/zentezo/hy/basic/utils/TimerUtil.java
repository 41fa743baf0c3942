/*
 * Static helpers that turn timestamps and second counts into display text. Dates use the shared
 * SimpleDateFormat fields or, in formatMonthDayTime, a fresh formatter; formatRelativeDay,
 * isTomorrow and getTomorrowDate read that "MM月dd日 HH:mm" text by character position, with
 * getTomorrowDate deriving tomorrow's month and day from the current clock. The duration
 * formatters split a second count into hours, minutes and seconds and pad each part with padZero.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class TimerUtil {
    /**
     * Shared formatters in the default locale and time zone; formatDate takes milliseconds, while
     * formatChineseDateTime and formatDateTime take seconds and multiply by 1000.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public interface AlarmDialogListner {
        void renderTimerView(long time);
    }

    /**
     * Only 0 to 9 get a leading zero: 7 gives "07", 12 gives "12", -3 gives "-3".
     */
    public static String padZero(int number) {
        MethodTracer.i(51127);
        if (number < 0 || number >= 10) {
            String valueOf = String.valueOf(number);
            MethodTracer.o(51127);
            return valueOf;
        }
        String padded = "0" + Integer.toString(number);
        MethodTracer.o(51127);
        return padded;
    }

    /**
     * Input is epoch milliseconds; zero or negative gives "".
     */
    public static String formatDate(long time) {
        MethodTracer.i(51131);
        if (time <= 0) {
            MethodTracer.o(51131);
            return "";
        }
        String format = dateFormat.format(Long.valueOf(time));
        MethodTracer.o(51131);
        return format;
    }

    /**
     * Input is epoch seconds, converted to milliseconds before formatting; zero or negative gives
     * "".
     */
    public static String formatChineseDateTime(long time) {
        MethodTracer.i(51132);
        if (time <= 0) {
            MethodTracer.o(51132);
            return "";
        }
        String format = chineseDateTimeFormat.format(Long.valueOf(time * 1000));
        MethodTracer.o(51132);
        return format;
    }

    public static long getTodayStartMillis() {
        MethodTracer.i(51145);
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND are cleared, so the result is today's local
        // midnight in milliseconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTime().getTime();
        MethodTracer.o(51145);
        return time;
    }

    /**
     * Replaces the date with 今天 when month and day match today, or 明天 when isTomorrow agrees; the
     * year is not compared. Example: today 05月12日 and input "05月12日 14:30" give "今天 14:30".
     */
    public static String formatRelativeDay(long time) {
        MethodTracer.i(51142);
        String formatMonthDayTime = formatMonthDayTime(time);
        String relativeDay = new String();
        // If index 2 of the text is not 月 the empty string is returned.
        if (formatMonthDayTime.substring(2, 3).equals("月")) {
            String currentMonthDayTime = formatMonthDayTime(System.currentTimeMillis());
            if (formatMonthDayTime.substring(0, 2).equals(currentMonthDayTime.substring(0, 2)) && formatMonthDayTime.substring(3, 5).equals(currentMonthDayTime.substring(3, 5))) {
                // substring(6) keeps the space before HH:mm, so the prefix is followed by a space.
                relativeDay = "今天" + formatMonthDayTime.substring(6);
            } else if (isTomorrow(time)) {
                relativeDay = "明天" + formatMonthDayTime.substring(6);
            } else {
                relativeDay = formatMonthDayTime;
            }
        }
        MethodTracer.o(51142);
        return relativeDay;
    }

    // Returns {year, month, day} of the day after the current date; the argument is not used.
    public static int[] getTomorrowDate(long time) {
        MethodTracer.i(51144);
        String formatMonthDayTime = formatMonthDayTime(System.currentTimeMillis());
        int[] tomorrowDate = new int[3];
        boolean hasYear = formatMonthDayTime.substring(4, 5).equals("年");
        int year = 0;
        int month;
        int day;
        // true when tomorrow is the first day of the next month
        boolean nextMonth;
        if (hasYear) {
            year = Integer.parseInt(formatMonthDayTime.substring(0, 3));
            month = Integer.parseInt(formatMonthDayTime.substring(5, 7));
            day = Integer.parseInt(formatMonthDayTime.substring(8, 10));
            switch (day) {
                case 28:
                    nextMonth = month == 2 && year % 4 != 0;
                    break;
                case 29:
                    nextMonth = month == 2;
                    break;
                case 31:
                    if (month == 12) {
                        tomorrowDate[0] = year + 1;
                        tomorrowDate[1] = 1;
                        tomorrowDate[2] = 1;
                        MethodTracer.o(51144);
                        return tomorrowDate;
                    }
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                        nextMonth = true;
                        break;
                    }
                    // fall through
                case 30:
                    nextMonth = month == 4 || month == 6 || month == 9 || month == 11;
                    break;
                default:
                    nextMonth = false;
                    break;
            }
        } else {
            // Month and day come from the current clock, at indexes 0-1 and 3-4 of "MM月dd日 HH:mm";
            // the year slot stays 0.
            month = Integer.parseInt(formatMonthDayTime.substring(0, 2));
            day = Integer.parseInt(formatMonthDayTime.substring(3, 5));
            switch (day) {
                case 28:
                    // February 28 rolls over to March 1 only when this month's maximum day is 28.
                    nextMonth = month == 2 && Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) == 28;
                    break;
                case 29:
                    nextMonth = month == 2;
                    break;
                case 31:
                    // December 31 returns {1, 1, 1} at once: month 1, day 1.
                    if (month == 12) {
                        tomorrowDate[0] = 1;
                        tomorrowDate[1] = 1;
                        tomorrowDate[2] = 1;
                        MethodTracer.o(51144);
                        return tomorrowDate;
                    }
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                        nextMonth = true;
                        break;
                    }
                    // fall through
                case 30:
                    // Day 30 rolls over only in April, June, September and November: April 30
                    // gives {0, 5, 1}, March 30 gives {0, 3, 31}.
                    nextMonth = month == 4 || month == 6 || month == 9 || month == 11;
                    break;
                default:
                    nextMonth = false;
                    break;
            }
        }
        // Example: January 31 sets nextMonth, giving month 2, day 1.
        if (nextMonth) {
            month++;
            day = 1;
        } else {
            day++;
        }
        tomorrowDate[0] = year;
        tomorrowDate[1] = month;
        tomorrowDate[2] = day;
        MethodTracer.o(51144);
        return tomorrowDate;
    }

    /**
     * Compares the month and day of time with tomorrow as computed from now; with today 04月30日, a
     * time formatting to 05月01日 returns true.
     */
    public static boolean isTomorrow(long time) {
        MethodTracer.i(51143);
        boolean result = false;
        int[] tomorrowDate = getTomorrowDate(time);
        String formatMonthDayTime = formatMonthDayTime(time);
        if (formatMonthDayTime.substring(4, 5).equals("年")) {
            if (Integer.parseInt(formatMonthDayTime.substring(0, 3)) == tomorrowDate[0] && Integer.parseInt(formatMonthDayTime.substring(5, 7)) == tomorrowDate[1] && Integer.parseInt(formatMonthDayTime.substring(8, 10)) == tomorrowDate[2]) {
                result = true;
            }
        } else if (formatMonthDayTime.substring(2, 3).equals("月") && Integer.parseInt(formatMonthDayTime.substring(0, 2)) == tomorrowDate[1] && Integer.parseInt(formatMonthDayTime.substring(3, 5)) == tomorrowDate[2]) {
            result = true;
        }
        MethodTracer.o(51143);
        return result;
    }

    /**
     * A new formatter per call, in the default locale and time zone; output looks like "05月12日
     * 14:30".
     */
    public static String formatMonthDayTime(long time) {
        MethodTracer.i(51138);
        String format = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(time));
        MethodTracer.o(51138);
        return format;
    }

    /**
     * Up to 3600 seconds gives unpadded minutes and two-digit seconds: 125 gives "2:05", 3600
     * gives "60:00". Above 3600 only the part past whole hours is shown: 3725 gives "2:05", 7200
     * gives "0:00".
     */
    public static String formatMinuteSecond(int totalSeconds) {
        MethodTracer.i(51146);
        int seconds = totalSeconds % 3600;
        int minutes = 0;
        if (totalSeconds > 3600) {
            if (seconds == 0) {
                minutes = seconds;
                seconds = 0;
            } else if (seconds >= 60) {
                int wholeMinutes = seconds / 60;
                seconds %= 60;
                if (seconds == 0) {
                    seconds = 0;
                }
                minutes = wholeMinutes;
            } else {
                minutes = 0;
            }
        } else {
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        String formatted = minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        MethodTracer.o(51146);
        return formatted;
    }

    /**
     * Input is epoch seconds; zero or negative gives "".
     */
    public static String formatDateTime(long time) {
        MethodTracer.i(51133);
        if (time <= 0) {
            MethodTracer.o(51133);
            return "";
        }
        String format = minuteFormat.format(Long.valueOf(time * 1000));
        MethodTracer.o(51133);
        return format;
    }

    /**
     * Output is always "HH:mm:ss". Example 3725: 62 minutes, so 1 hour and 2 minutes, seconds 3725
     * - 3600 - 120 = 5, giving "01:02:05"; 125 gives "00:02:05". 100 hours or more is capped at
     * "99:59:59"; zero or negative gives "00:00:00".
     */
    public static String formatHourMinuteSecond(int totalSeconds) {
        MethodTracer.i(51124);
        if (totalSeconds <= 0) {
            MethodTracer.o(51124);
            return "00:00:00";
        }
        int totalMinutes = totalSeconds / 60;
        if (totalMinutes < 60) {
            int seconds = totalSeconds % 60;
            String formatted = "00:" + padZero(totalMinutes) + ":" + padZero(seconds);
            MethodTracer.o(51124);
            return formatted;
        }
        int hours = totalMinutes / 60;
        if (hours > 99) {
            MethodTracer.o(51124);
            return "99:59:59";
        }
        int minutes = totalMinutes % 60;
        String formatted = padZero(hours) + ":" + padZero(minutes) + ":" + padZero((totalSeconds - (hours * 3600)) - (minutes * 60));
        MethodTracer.o(51124);
        return formatted;
    }

    /**
     * Like formatHourMinuteSecond, but under an hour omits the hours: 125 gives "02:05", 3725
     * gives "01:02:05"; zero or negative gives "00:00", and 100 hours or more gives "99:59:59".
     */
    public static String formatDuration(int totalSeconds) {
        MethodTracer.i(51126);
        if (totalSeconds <= 0) {
            MethodTracer.o(51126);
            return "00:00";
        }
        int totalMinutes = totalSeconds / 60;
        if (totalMinutes < 60) {
            int seconds = totalSeconds % 60;
            String formatted = padZero(totalMinutes) + ":" + padZero(seconds);
            MethodTracer.o(51126);
            return formatted;
        }
        int hours = totalMinutes / 60;
        if (hours > 99) {
            MethodTracer.o(51126);
            return "99:59:59";
        }
        int minutes = totalMinutes % 60;
        String formatted = padZero(hours) + ":" + padZero(minutes) + ":" + padZero((totalSeconds - (hours * 3600)) - (minutes * 60));
        MethodTracer.o(51126);
        return formatted;
    }

    /**
     * Input is seconds left: under an hour "mm:ss" (125 gives "02:05"), from an hour "HH:mm:ss"
     * (3725 gives "01:02:05"); hours are not capped. Zero or negative gives "00:00".
     */
    public static String formatCountDown(int totalSeconds) {
        if (totalSeconds <= 0) {
            return "00:00";
        }
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours == 0) {
            return padZero(minutes) + ":" + padZero(seconds);
        }
        return padZero(hours) + ":" + padZero(minutes) + ":" + padZero(seconds);
    }
}
