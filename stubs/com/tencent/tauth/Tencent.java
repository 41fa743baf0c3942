// Stand-in for the QQ connect SDK's Tencent entry point. QQ is never installed here: login reports
// that the user cancelled, and no activity result carries a QQ answer, so callers take their fallbacks.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void logout(Context context) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
