package app.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Strings and colours of the app's resources, read through the application context. With no
 * format arguments a string is returned as it stands, so a literal % in it is not parsed.
 */
public class ResourceStrings {

    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static String getString(int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return context().getString(resId);
        }
        return context().getString(resId, formatArgs);
    }

    public static String getResourceString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String format(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return getColorInner(resId);
    }

    public static int getColorInner(int resId) {
        return ContextCompat.getColor(context(), resId);
    }
}
