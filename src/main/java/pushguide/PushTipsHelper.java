package pushguide;

import android.content.Context;

import app.common.AppContextHolder;

/**
 * Remembers whether the "turn on notifications" tip above the conversation list is still wanted;
 * closing the tip stores false.
 */
public class PushTipsHelper {

    private static final String PREFS_NAME = "push_tips_prefs";

    private static final String KEY_PUSH_TIPS_VISIBLE = "push_tips_visible";

    public static void setPushTipsVisible(boolean visible) {
        AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_PUSH_TIPS_VISIBLE, visible).apply();
    }
}
