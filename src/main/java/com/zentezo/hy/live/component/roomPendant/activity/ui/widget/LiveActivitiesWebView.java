/*
 * Holds a JavaScript-enabled web view for the live-room activity widget. Every constructor runs
 * init, which makes it hidden and transparent and sets no-cache settings, an extended user agent,
 * a link-handling client and a JS bridge gated by acceptUrl, and subscribes it to EventBus.
 * LiveCountEvents for this view's liveId are forwarded to the page as nativeLayoutChanged. After
 * the page's JavaScript callback, a visible event carrying !activityState is posted with a delay.
 * destroyWebView unsubscribes and destroys the view, while releaseWebView only blanks and detaches
 * it so it can be attached again.
 */
package com.zentezo.hy.live.component.roomPendant.activity.ui.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.webview.TekiWebView;
import com.zentezo.hy.basic.js.JsBridgeInjector;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.HitTestResultBase;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;

import kotlin.jvm.functions.Function1;

import live.event.LiveCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppInfo;
import common.StringUtils;
import jsbridge.JsUrlVerifier;

public class LiveActivitiesWebView extends LJavaScriptWebView {

    /**
     * The page receives the negation of this flag as its visible value.
     */
    public boolean activityState;
    /**
     * Only LiveCountEvents with this liveId reach the page.
     */
    public long liveId;

    public LiveActivitiesWebView(Context context) {
        super(context);
        init();
    }


    public LiveActivitiesWebView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public LiveActivitiesWebView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    private void init() {
        MethodTracer.i(16134);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setHorizontalScrollBarEnabled(false); //禁用水平滚动条
        this.setVerticalScrollBarEnabled(false); //禁用垂直滚动条
        // Starts hidden; the owner makes it visible through its own visibility update.
        setVisibility(View.GONE);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Settings are wrapped in try so that a failure here is only logged and the client, bridge
        // and EventBus setup below still run.
        try {
            LWebSettings lWebSettings = getSettings();
            lWebSettings.setJavaScriptEnabled(true);
            lWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            lWebSettings.setDomStorageEnabled(false);
            lWebSettings.setSupportZoom(true);
            lWebSettings.setUseWideViewPort(true);
            lWebSettings.setDisplayZoomControls(true);
            lWebSettings.setDatabaseEnabled(false);
            lWebSettings.setAllowFileAccess(true);
            lWebSettings.setAllowContentAccess(true);
            Logz.tag("WebView")
                    .i("LiveActivitiesWebView WebView load config >> " + lWebSettings.toString());
            // The app's user agent is appended to the default one, e.g. "<default> <app agent>"; a
            // blank default is replaced by the app's alone.
            String string = getSettings().getUserAgent();
            if (!StringUtils.isBlank(string)) {
                getSettings().setUserAgent(string + " " + AppInfo.userAgent);
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView WebView load config setUserAgentString : " + string + " " + AppInfo.userAgent);
            } else {
                getSettings().setUserAgent(AppInfo.userAgent);
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView WebView load config setUserAgentString : " + AppInfo.userAgent);
            }
            // Remote debugging of page contents is turned on only when the installed app is
            // flagged debuggable.
            if (0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                setWebContentsDebuggingEnabled(true);
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView WebView load config setWebContentsDebuggingEnabled(true)");
            }
        } catch (Exception e) {
            Logz.tag("WebView").e(e);
        }
        // Removes any JavaScript interface registered under this name before the app's own bridge
        // is installed.
        removeJavascriptInterface("searchBoxJavaBridge_");
        TekiWebView.setWebViewClient(this, new WebViewClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, String url) {
                MethodTracer.i(16129);
                HitTestResultBase hitTestResult = view.getHitTestResult();
                if (URLUtil.isFileUrl(url)) {
                    Logz.tag("WebView").i("LiveActivitiesWebView url isFileUrl");
                    MethodTracer.o(16129);
                    return false;
                }
                if (hitTestResult == null || hitTestResult.getType() == hitTestResult.getUnknownType()) {
                    MethodTracer.o(16129);
                    return false;
                }
                if (URLUtil.isValidUrl(url) && !url.equals("about:blank")) {
                    view.loadUrl(url);
                    MethodTracer.o(16129);
                    return true;
                }
                MethodTracer.o(16129);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView lwebview, WebRequestBase request) {
                MethodTracer.i(16130);
                boolean shouldOverrideUrlLoading = shouldOverrideUrlLoading(lwebview, request.getUrlString());
                MethodTracer.o(16130);
                return shouldOverrideUrlLoading;
            }

            @Override
            public void onPageStarted(LWebView view, String url, Bitmap bimap) {
                MethodTracer.i(16132);
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView JSBridge onPageStarted url = %s", url);
                MethodTracer.o(16132);
            }

            @Override
            public void onPageFinished(LWebView view, String url) {
                MethodTracer.i(16131);
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView JSBridge onPageFinished url = %s", url);
                MethodTracer.o(16131);
            }
        });
        setWebChromeClient(new LWebChromeClient() {
            @Override
            public void onReceivedTitle(LWebView view, String title) {
                MethodTracer.i(16133);
                super.onReceivedTitle(view, title);
                MethodTracer.o(16133);
            }

            // Progress updates are ignored.
            @Override
            public void onProgressChanged(LWebView view, int newProgress) {
            }
        });

        // Each deeplink the bridge receives is passed through acceptUrl to decide whether it is
        // allowed.
        JsBridgeInjector.INSTANCE.installJsBridge(getContext(), this,
                (Function1<String, Boolean>) deeplinkUrl -> acceptUrl(deeplinkUrl));
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(16134);
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel a notification that is still
     * pending.
     */
    public final Runnable visibilityNotifier = this::notifyVisibilityChanged;

    /**
     * Sends {"visible": !activityState}, e.g. activityState true gives {"visible":false}. A JSON
     * error is only logged.
     */
    public void notifyVisibilityChanged() {
        MethodTracer.i(16136);
        try {
            JSONObject data = new JSONObject();
            data.put("visible", !activityState);
            triggerJsEvent("visible", data.toString());
        } catch (JSONException e) {
            Logz.tag("WebView").e("LiveActivitiesWebView occur exception, e = %s", e.toString());
        }
        MethodTracer.o(16136);
    }

    /**
     * 加载空白页清空页面
     */
    public void clearPage() {
        MethodTracer.i(16139);
        loadUrl("about:blank");
        MethodTracer.o(16139);
    }

    /**
     * 直播间更新类型时 JS回调
     */
    public final void onLayoutChanged(LiveCountEvent event) {
        MethodTracer.i(16141);
        if (event != null) {
            JSONObject data = new JSONObject();
            try {
                triggerJsEvent("nativeLayoutChanged", data.toString());
                Logz.tag("WebView")
                        .i("LiveActivitiesWebView nativeLayoutChanged " + data.toString());
            } catch (Exception e) {
                Logz.tag("WebView").e("LiveActivitiesWebView nativeLayoutChanged %s", e);
            }
        }
        MethodTracer.o(16141);
    }

    /**
     * 延迟500ms通知页面可见状态
     */
    @Override
    public void loadJavascriptCallBack() {
        // A pending notification is cancelled first, so several callbacks in a row produce one
        // notification 500 ms after the last.
        MethodTracer.i(16135);
        removeCallbacks(visibilityNotifier);
        postDelayed(visibilityNotifier, 500L);
        MethodTracer.o(16135);
    }

    /**
     * Unsubscribes first so that no event reaches a destroyed view, then stops loading, blanks the
     * page and detaches before destroy(). The view cannot be reused afterwards, and any exception
     * is only logged.
     */
    public void destroyWebView() {
        MethodTracer.i(16137);
        try {
            unregisterEventBus();
            stopLoading();
            onPause();
            loadUrl("about:blank");
            getSettings().setBuiltInZoomControls(true);
            setVisibility(View.GONE);
            ViewParent viewParent = getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(this);
            }
            destroy();
        } catch (Exception e) {
            Logz.tag("WebView").e("LiveActivitiesWebView occur exception, e=%s", e.toString());
        }
        MethodTracer.o(16137);
    }

    /**
     * 释放webview的方法，可进行复用
     */
    public void releaseWebView() {
        MethodTracer.i(16138);
        try {
            stopLoading();
            onPause();
            loadUrl("about:blank");
            getSettings().setBuiltInZoomControls(true);
            setVisibility(View.GONE);
            ViewParent viewParent = getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(this);
            }
        } catch (Exception e) {
            Logz.tag("WebView").e("LiveActivitiesWebView occur exception, e=%s", e.toString());
        }
        MethodTracer.o(16138);
    }

    /**
     * A new verifier is made on each call, and its answer is returned unchanged.
     */
    public static Boolean acceptUrl(String url) {
        MethodTracer.i(16144);
        // The bridge goes only to pages on the app's bridge whitelist.
        Boolean booleanValue = new JsUrlVerifier().isUrlAllowed(url);
        MethodTracer.o(16144);
        return booleanValue;
    }

    public final void unregisterEventBus() {
        MethodTracer.i(16143);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(16143);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels a pending visibility notification so it does not run while the view is off
        // screen.
        MethodTracer.i(16142);
        super.onDetachedFromWindow();
        removeCallbacks(visibilityNotifier);
        MethodTracer.o(16142);
    }

    /**
     * EventBus delivers this on the main thread, and events for other rooms are dropped by the
     * liveId check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomTypeEvent(LiveCountEvent event) {
        MethodTracer.i(16140);
        if (event.liveId == liveId) {
            Logz.tag("WebView")
                    .i("LiveActivitiesWebView onRoomTypeEvent " + new Gson().toJson(event));
            onLayoutChanged(event);
        }
        MethodTracer.o(16140);
    }

    /**
     * Only stores the flag; the page learns of it on the next notifyVisibilityChanged.
     */
    public void setActivityState(boolean activityState) {
        this.activityState = activityState;
    }

    /**
     * Set by the owner before loading a URL, so that room events can be matched.
     */
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
