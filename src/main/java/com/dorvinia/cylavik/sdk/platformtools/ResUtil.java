package com.dorvinia.cylavik.sdk.platformtools;

import app.common.ResourceStrings;

/**
 * Strings of the app's resources, read through ResourceStrings (formatted when arguments are
 * given).
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(int resId, Object... formatArgs) {
        return ResourceStrings.getString(resId, formatArgs);
    }
}
