// Stand-in for the X5 web SDK's QbSdk: there is no X5 core; the X5 classes here hand on to
// android.webkit. initX5Environment reports the core and view ready (on the main thread) and from
// then on isTbsCoreInited answers true.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static volatile boolean inited;
    private static TbsListener tbsListener;

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        inited = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(true);
            });
        }
    }

    public static boolean isTbsCoreInited() {
        return inited;
    }
}
