package com.dorvinia.cylavik.common.base.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.common.base.models.js.JsBridgeHelper;
import com.dorvinia.cylavik.common.base.models.js.LoadJavaScript;
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.common.base.services.ModuleServices;
import com.dorvinia.cylavik.common.base.utils.WebViewUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.notification.NotificationCenter;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import com.dorvinia.cylavik.sdk.platformtools.PlatformConfig;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LHitTestResult;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LSslError;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LSslErrorHandler;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebResourceError;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebResourceRequest;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebViewClient;

import java.net.URI;
import java.util.Date;

public class LZJSWebView extends LWebView implements LoadJavaScript {
    /**
     * Compared with URI.getScheme(), so it holds the bare scheme name without "://". URLs with
     * this scheme are bridge calls: they neither reset injection nor receive it.
     */
    private static final String SCHEME_LIZHI = "lizhi";
    private static final String SCHEME_CYLAVIK = "cylavik://";
    /**
     * The context given to the constructor. It is passed to the host module service and must be a
     * BaseActivity before bridge URLs are handled or the new-version dialog is shown.
     */
    private Context context;
    /**
     * True once the bridge script has been injected into the current page. onPageStarted clears it
     * for every non-lizhi URL, so each new page gets exactly one injection.
     */
    private boolean mIsInjectJs;
    /**
     * Shared by the evaluation callback and triggerEventsTask. It is set before injecting, and
     * whichever of the two runs first clears it, so the other does not call _triggerEvents again.
     */
    private boolean mNeedTriggerEvents;
    /**
     * Read once during setup. When it is empty, onPageFinished skips injection entirely.
     */
    private String injectJs;

    public LZJSWebView(Context context) {
        super(context);
        setupWebView(context);
    }

    public LZJSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView(context);
    }

    public LZJSWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView(context);
    }

    /**
     * Runs for every constructor. If any setting inside the try block throws, the rest of that
     * block is skipped, including the cookie, but interface removal, script loading and both
     * clients are still set up.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setupWebView(Context context) {
        this.context = context;
        //设置滚动条样式
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        //基本配置
        try {
            LWebSettings webSettings = getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSavePassword(true);
            webSettings.setLoadWithOverviewMode(true);
            // A text zoom of 100 percent keeps page text at its own size whatever the system font
            // scale is.
            webSettings.setTextZoom(100);

            Logz.tag("WebView").i("LZJSWebView WebView load config>>" + webSettings.toString());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSettings.setBlockNetworkImage(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources. This setting
                // only exists from Lollipop onward.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // The suffix is appended after a space: a default agent "X" becomes "X " plus the
            // suffix. If the default agent is empty, the suffix alone is used.
            String userAgent = webSettings.getUserAgentString();
            if (!StringUtils.isEmpty(userAgent)) {
                webSettings.setUserAgentString(userAgent + " " + PlatformConfig.userAgentSuffix);
                Logz.tag("WebView").i("LZJSWebView WebView load config setWebViewSetting : setUserAgentString >> %s", userAgent + " " + PlatformConfig.userAgentSuffix);
            } else {
                webSettings.setUserAgentString(PlatformConfig.userAgentSuffix);
                Logz.tag("WebView").i("LZJSWebView WebView load config setWebViewSetting : setUserAgentString >> %s", PlatformConfig.userAgentSuffix);
            }

            // The cookie is set only for a logged-in session. Its value is read from session key
            // 14 with an empty-string default, and the log masks it.
            SessionDBHelper session = SessionManager.getSessionHelper();
            if (session.isLoggedIn()) {
                setCookie(".radioapp.example", "sessionKey=" + (String) session.getValue(14, (Object) ""));
                Logz.tag("WebView").i("LZJSWebView WebView load config setCookie url=%s, cookie=%s", ".radioapp.example", "sessionKey=***");
            }
        } catch (Exception mE) {
            Logz.tag("WebView").e("LZJSWebView WebView load config occur exception >> %s", mE);
        }

        // Removes any JavaScript interface registered under this name, so pages cannot call it.
        removeJavascriptInterface("searchBoxJavaBridge_");

        injectJs = WebViewUtils.getInjectJs(this.context);

        //set setWebViewClient
        setWebViewClient(new LWebViewClient() {
            @Override
            public void onPageFinished(LWebView webView, String s) {
                Logz.tag("WebView").i("LZJSWebView WebView finish request url : %s", s);
                try {
                    // Injection needs all three conditions. For example, the first finish of an
                    // https page injects, a second finish with no new onPageStarted does nothing,
                    // and a lizhi URL is skipped. A malformed URL makes URI.create throw, which is
                    // caught below, and nothing is injected.
                    if (!mIsInjectJs && !SCHEME_LIZHI.equals(URI.create(s).getScheme()) && !StringUtils.isEmpty(injectJs)) {
                        Logz.tag("WebView").i("onPageFinished, InjectJs. url:%s", s);
                        // Set before evaluation starts so that both the callback and the fallback
                        // task see it.
                        mNeedTriggerEvents = true;
                        loadJavaScriptString(injectJs, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Logz.tag("WebView").i("LZJSWebView onPageFinished onReceiveValue %s", s);
                                // The callback has arrived, so the pending fallback is cancelled.
                                DebugConfig.mainHandler.removeCallbacks(triggerEventsTask);
                                if (mNeedTriggerEvents) {
                                    mNeedTriggerEvents = false;
                                    loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()");
                                }
                            }
                        });
                        // Fallback so the trigger still runs if the callback has not returned
                        // within 500 ms.
                        DebugConfig.mainHandler.postDelayed(triggerEventsTask, 500);
                        // Blocks further injection until the next non-lizhi onPageStarted.
                        mIsInjectJs = true;
                    } else {
                        Logz.tag("WebView").e("onPageFinished, URL WARN! Can't InjectJs. loadUrl=%s",s);
                    }
                } catch (Exception e) {
                    Logz.tag("WebView").e("LZJSWebView occur exception >> %s", e);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView webView, LWebResourceRequest request) {
                // The request-based callback delegates to the string variant so that all routing
                // lives in one place.
                return shouldOverrideUrlLoading(webView, request.getUrl());
            }

            @Override
            public void onPageStarted(LWebView webView, String s, Bitmap bitmap) {
                try {
                    // Bridge URLs leave the flag alone, so a lizhi navigation does not cause the
                    // script to be injected again.
                    if (!SCHEME_LIZHI.equals(URI.create(s).getScheme())) {
                        mIsInjectJs = false;
                    }
                    Logz.tag("WebView").i("LZJSWebView JSBridge onPageStarted mIsInjectJs = %s, url = %s", mIsInjectJs, s);
                } catch (Exception e) {
                    Logz.tag("WebView").i("LZJSWebView occur exception >> %s", e);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView webView, String s) {
                // The hit test result is only used for logging.
                LHitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null) {
                    Logz.tag("WebView").i("LZJSWebView JSBridge shouldOverrideUrlLoading url = %s, hitType = %s", s, hitTestResult.getType()+", "+hitTestResult.getExtra());
                }
                try {
                    // Always returns true, so the web view never loads a cylavik URL itself.
                    // Result 2 means a parameter error and 3 an unsupported type. Any other value,
                    // including 0 when no host service is registered, is treated as handled.
                    if (s.startsWith(SCHEME_CYLAVIK)) {
                        int result = 0;
                        IHostModuleService moduleService = ModuleServices.HostModule.service;
                        if (moduleService != null) {
                            result = moduleService.handleWebUrlClick(context, s);
                        }
                        if (result == 2) {
                            handleSpecialParamError(s);
                            Logz.tag("WebView").i("LZJSWebView yks handleSpecialParamError");
                        } else if (result == 3) {
                            handleSpecialUnSupportTypeError(s);
                            Logz.tag("WebView").i("LZJSWebView yks handleSpecialUnSupportTypeError");
                        } else {
                            Logz.tag("WebView").i("LZJSWebView yks handleSuccess result = %s", result);
                        }

                        return true;
                    } else if(WebViewUtils.isThirdAppScheme(s)) {
                        Logz.tag("WebView").i("LZJSWebView scheme to third app url=%s", s);
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            // The activity is started from the application context rather than an
                            // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getContext().startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            Logz.tag("WebView").e("LZJSWebView occur exception >> %s", e);
                            // Returns true even when the launch fails, for example when no app
                            // handles the scheme, so the web view does not try to load the URL.
                            return true;
                        }
                    } else if (SCHEME_LIZHI.equals(URI.create(s).getScheme()) && LZJSWebView.this.context instanceof BaseActivity) {
                        JsBridgeHelper.handleBridgeUrl((BaseActivity) LZJSWebView.this.context, LZJSWebView.this, LZJSWebView.this, s);
                        return true;
                    }
                } catch (Exception e) {
                    // An exception here, such as a malformed URI or a null URL, falls through to
                    // the generic checks instead of returning.
                    Logz.tag("WebView").e("LZJSWebView occur exception >> %s", e);
                }

                try {
                    // File URLs return false and are left to the web view. Other valid URLs are
                    // loaded in this view and return true, and anything else returns false.
                    if (URLUtil.isFileUrl(s)) {
                        Logz.tag("WebView").i("LZJSWebView url isFileUrl >  url=%s", s);
                    } else if (URLUtil.isValidUrl(s)) {
                        webView.loadUrl(s);
                        Logz.tag("WebView").i("LZJSWebView url isValidUrl >  url=%s", s);
                        return true;
                    }
                } catch (Exception e) {
                    Logz.tag("WebView").e("LZJSWebView occur exception >> %s", e);
                }
                return false;
            }

            private void handleSpecialUnSupportTypeError(final String url) {
                try {
                    if (SessionManager.getSessionHelper().hasNewVersion() && context instanceof BaseActivity) {
                        ((BaseActivity)context).showPosiNaviDialog(getResources().getString(R.string.dialog_new_version_title),
                                getResources().getString(R.string.dialog_new_version_content),
                                getResources().getString(R.string.dialog_new_version_cancel),
                                getResources().getString(R.string.dialog_new_version_ok), new Runnable() {
                            @Override
                            public void run() {
                                NotificationCenter.getInstance().postNotification("update_version_no_dialog");
                            }

                        });
                    } else {
                        String tempUrl = url.replace(SCHEME_CYLAVIK, "http://");
                        LZJSWebView.this.loadUrl(tempUrl);
                    }
                } catch (Exception e) {
                    Logz.tag("WebView").e("LZJSWebView yks handleSpecialParamError exception", e);
                }
            }

            // A parameter error always reloads the link over http, with the same prefix swap as
            // the unsupported-type case.
            private void handleSpecialParamError(String url) {
                try {
                    String tempUrl = url.replace(SCHEME_CYLAVIK, "http://");
                    LZJSWebView.this.loadUrl(tempUrl);
                } catch (Exception e) {
                    Logz.tag("WebView").i("LZJSWebView yks handleSpecialParamError exception", e);
                }
            }

            @Override
            public void onReceivedError(LWebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedError(LWebView webView, LWebResourceRequest request, LWebResourceError error) {
                super.onReceivedError(webView, request, error);
            }

            @Override
            public void onReceivedSslError(LWebView webView, LSslErrorHandler handler, LSslError error) {
                // The certificate's validity window and the current time are logged only when the
                // certificate and both dates are present. Cancelling happens in every case,
                // including a null error.
                if (error != null && error.getCertificate() != null) {
                    Date before = error.getCertificate().getValidNotBeforeDate();
                    Date after = error.getCertificate().getValidNotAfterDate();
                    if (before != null && after != null) {
                        Date now = new Date();
                        Logz.tag("WebView").e("LZJSWebView WebView onReceivedSslError before = %s,\n after = %s, \n now = %s", before, after, now);
                    }
                }

                // 证书有错误时一律取消加载
                handler.cancel();
            }
        });

        //set WebChromeClient
        setWebChromeClient(new LWebChromeClient() {
            @Override
            public void onReceivedTitle(LWebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(LWebView webView, int i) {
                // Below KitKat, the trigger fires when progress reaches 100 on an injected page.
                // This path does not check or clear mNeedTriggerEvents.
                if (i == 100 && mIsInjectJs && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()");
                }
            }
        });
    }

    /**
     * Fallback posted by onPageFinished. It makes the same flag check as the evaluation callback,
     * so it does nothing once the callback has fired.
     */
    private Runnable triggerEventsTask = new Runnable() {
        @Override
        public void run() {
            if (mNeedTriggerEvents) {
                mNeedTriggerEvents = false;
                loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()");
            }
        }
    };

    /**
     * createInstance comes first so that getInstance has an instance to return. Existing session
     * cookies are removed before the new one is set, and sync then flushes the store.
     */
    private void setCookie(String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void loadJavaScriptString(String jsonString) {
        // Convenience form with no result callback.
        loadJavaScriptString(jsonString, null);
    }

    @Override
    public void loadJavaScriptString(String jsonString, ValueCallback<String> valueCallback) {
        // Exceptions from evaluateJavascript are logged by their message and swallowed, so the
        // caller gets no signal and the callback is not invoked by this method.
        try {
            evaluateJavascript(jsonString, valueCallback);
        } catch (Exception mE) {
            Logz.tag("WebView").e("LZJSWebView loadJavaScriptString exception >> %s", mE.getMessage());
        }
    }
}
