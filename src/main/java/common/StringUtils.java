package common;

import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * String checks and the number, size and time formats shown across the app.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNullOrNil(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return isBlank(text);
    }

    /** The text URL-encoded as UTF-8, as a request carries what the user typed. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Whether the two times (ms) fall on the same calendar day here. */
    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        c1.setTimeInMillis(timeMillis1);
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(timeMillis2);
        return c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)
                && c1.get(java.util.Calendar.DAY_OF_YEAR) == c2.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /** Seconds as mm:ss. */
    public static String formatMinuteSecond(int seconds) {
        return formatTime(seconds);
    }

    /**
     * A send time (seconds since the epoch) as chat lists show it: 刚刚 within a minute, N分钟前
     * within an hour, HH:mm today, 昨天 HH:mm, MM-dd HH:mm this year, else yyyy-MM-dd.
     */
    public static String formatRelativeTime(android.content.Context context, long timeSeconds) {
        long timeMillis = timeSeconds * 1000L;
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            return (diff / 60_000L) + "分钟前";
        }
        if (isSameDay(now, timeMillis)) {
            return new java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeMillis);
        }
        if (isSameDay(now - 86_400_000L, timeMillis)) {
            return "昨天 " + new java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeMillis);
        }
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(timeMillis);
        if (c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)) {
            return new java.text.SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(timeMillis);
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis);
    }

    public static boolean isNetworkUrl(String url) {
        return !isBlank(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** The bytes as lower-case hex, "null" for null. */
    public static String describe(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Counts of ten thousand and more are shown in units of 万 (w) with one decimal. */
    public static String numberString(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new DecimalFormat("0.#").format(count / 10000.0) + "w";
    }

    public static String formatCount(int count) {
        return numberString(count);
    }

    public static String formatCount(long count) {
        return numberString(count);
    }

    /** Groups of three digits separated by commas. */
    public static String formatNumber(long number) {
        return new DecimalFormat("#,###").format(number);
    }

    public static String formatNumber(int number) {
        return formatNumber((long) number);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /** A byte count as B, KB, MB or GB with at most two decimals. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Seconds as mm:ss; negative values count as 0. */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as mm:ss, or HH:mm:ss from an hour on. */
    public static String formatTimeSecondsLength(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return formatTime(seconds);
    }

    /** A phone number with its middle four digits masked: 138****1234. */
    public static String formatPhoneAccount(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A phone number is masked as in formatPhoneAccount; any other account keeps its ends. */
    public static String formatAccount(String account) {
        if (account == null) {
            return null;
        }
        if (account.matches("\\+?\\d{7,}")) {
            return formatPhoneAccount(account);
        }
        if (account.length() <= 2) {
            return account;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(account.charAt(0));
        for (int i = 1; i < account.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(account.charAt(account.length() - 1));
        return sb.toString();
    }

    /** The name=value pairs of a URL query as they stand in it (callers decode what they read); a later repeat of a name wins. */
    public static Map<String, String> parseQueryParams(String query) {
        Map<String, String> params = new HashMap<>();
        if (isEmpty(query)) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(name, value);
        }
        return params;
    }
}
