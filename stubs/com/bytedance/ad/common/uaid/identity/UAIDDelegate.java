// Stand-in for the ByteDance ads SDK's UAIDDelegate: no carrier id (UAID) is available here. The async
// call does nothing; the sync call answers null. Its result type is generic because the callers
// receive it into their own info class.
package com.bytedance.ad.common.uaid.identity;

import android.content.Context;

public final class UAIDDelegate {
    public static final UAIDDelegate INSTANCE = new UAIDDelegate();

    private UAIDDelegate() {
    }

    public void getUAIDInfoAsync(Context context, Object callback) {
    }

    public <T> T getUAIDInfoSync(Context context, long timeoutMs) {
        return null;
    }
}
