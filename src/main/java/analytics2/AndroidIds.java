/*
 * Reads the device's android_id setting on first use and caches it in a static field, so later
 * calls skip the lookup.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

 public class AndroidIds {

     public static String androidId = "";
    public static String getAndroidId(Context context) {
        // An empty or null cache triggers a fresh lookup. A thrown exception is swallowed, and the
        // cached value is returned as it stands, possibly empty.
        String androidId = AndroidIds.androidId;
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = PrivacyMethodProcessor.getStringSecure(context.getContentResolver(), "android_id");
                AndroidIds.androidId = androidId;
            } catch (Exception ignore) {
            }
        }
        return androidId;
    }

}
