/*
 * Declares live-room operations that work with web content: display info as a JSON string, PK
 * setup on an LWebView from JSON parameters, and a send dialog for a named live.
 */
package com.dorvinia.cylavik.common.base.router.provider.live;

import android.app.Activity;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONObject;

public interface ILiveJsFunctionService extends IBaseService {

    String getDisplayInfoJson(Activity activity);

    void configNativeLivePkFunction(BaseActivity activity, LWebView webView, JSONObject params);

    void showPrettySendDialog(BaseActivity activity,String liveName);
}
