/*
 * Static helpers that resolve resource ids through the application context from AppContextHolder,
 * so callers need no Context of their own; ContextCompat supplies colors and drawables.
 */
package com.dorvinia.cylavik.sdk.platformtools;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.common.AppContextHolder;

/**
 * Colors, strings and drawables of the app's resources, read through the application context.
 */
public class ColorUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return AppContextHolder.getContext().getString(stringRes);
    }

    /**
     * formatArgs fill the string's format specifiers, for example "%1$d items" with 3 gives "3
     * items".
     */
    public static String getString(int stringRes, Object... formatArgs) {
        return AppContextHolder.getContext().getString(stringRes, formatArgs);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppContextHolder.getContext(), drawableRes);
    }
}
