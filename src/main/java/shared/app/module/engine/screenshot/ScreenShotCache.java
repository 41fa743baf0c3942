package shared.app.module.engine.screenshot;

import android.content.Context;

import com.zentezo.hy.common.utils.AppPreferences;

/**
 * The screenshots kept for feedback, each a ScreenShotBitmapInfo as JSON in the app's preferences,
 * by slot.
 */
public class ScreenShotCache {
    public static final String KEY_SCREEN_SHOT = "key_screen_shot_";

    public static String getScreenShot(Context context, int slot) {
        return AppPreferences.getString(KEY_SCREEN_SHOT + slot);
    }

    public static void clear(Context context, int slot) {
        AppPreferences.removePref(KEY_SCREEN_SHOT + slot);
    }
}
