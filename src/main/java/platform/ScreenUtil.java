package platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the app: kept in the app's preferences as a tag such as
 * "zh_CN" or "en", or "language_default" to follow the system, and applied to a context's
 * resources.
 */
public class ScreenUtil {
    public static final String KEY_LANGUAGE = "language";
    public static final String LANGUAGE_DEFAULT = "language_default";

    public static String getLanguage(SharedPreferences preferences) {
        String language = preferences.getString(KEY_LANGUAGE, LANGUAGE_DEFAULT);
        return language == null || language.isEmpty() ? LANGUAGE_DEFAULT : language;
    }

    /**
     * "zh_CN" and "zh-CN" give language zh in region CN; a tag with no region gives the language
     * alone.
     */
    public static Locale parseLocale(String language) {
        String[] parts = language.split("[_-]");
        if (parts.length >= 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }

    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
