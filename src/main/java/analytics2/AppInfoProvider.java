package analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import convert.ClickIdInfo;

/**
 * Keeps the click id the app was opened through (ConvertManager saves it when it arrives) in the
 * app's preferences, for the launch events to send.
 */
public class AppInfoProvider {
    private static final String PREFS = "convert_click_id";

    public static void saveClickId(Context context, ClickIdInfo info) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("click_id", info.clickId)
                .putString("click_id_label", info.clickIdLabel)
                .putString("click_id_key", info.clickIdKey)
                .putString("click_id_source", info.getSourceName())
                .apply();
    }

    /**
     * The saved click id; its fields are null when none has been saved.
     */
    public static ClickIdInfo getClickIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new ClickIdInfo(prefs.getString("click_id", null), prefs.getString("click_id_label", null),
                prefs.getString("click_id_key", null), ClickIdInfo.parseSource(prefs.getString("click_id_source", null)));
    }
}
