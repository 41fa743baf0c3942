package resource;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;

import app.common.AppContextHolder;

/**
 * Resource lookups through the application context. Colors, strings and drawables come from
 * ColorUtils (inherited statics); string arrays and dp sizes are read here.
 */
public class ResourceHelper extends ColorUtils {

    public static String[] getStringArray(int arrayRes) {
        return AppContextHolder.getContext().getResources().getStringArray(arrayRes);
    }

    /**
     * Pixels for the given dp on this device's display, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    /**
     * A size from the design draft, given in dp, as pixels on this device.
     */
    public static int resolutionSizeToDp(int designSize) {
        return dpToPx(designSize);
    }
}
