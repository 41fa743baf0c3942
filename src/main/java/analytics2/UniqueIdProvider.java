package analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;

import uniqueid.UniqueIdInfo;

/**
 * The app unique id of launch events and headers: the AppLog device id when the instance has one,
 * else the Android id.
 */
public class UniqueIdProvider {

    public static UniqueIdInfo getUniqueIdInfo(Context context, IAppLogInstance appLogInstance) {
        String did = appLogInstance == null ? null : appLogInstance.getDid();
        if (!TextUtils.isEmpty(did)) {
            return new UniqueIdInfo(did, "did");
        }
        return new UniqueIdInfo(AndroidIds.getAndroidId(context), "android_id");
    }
}
