// Stand-in for the Geetest OneLogin SDK's AbstractOneLoginListener: the callbacks the callers override.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onRequestTokenSecurityPhone(String phone) {
    }
}
