/*
 * Hosts a web page inside a lazily loaded fragment and sends each navigation to the web view, the
 * host module service or an outside app. The factory methods put the URL and two display flags
 * into the arguments bundle, and onBundleReady reads them back. onViewCreated then runs
 * initWebView, which wires up the views, settings, user agent, session cookie, clients and script
 * bridge; lazyLoad starts the first load. The canReload and loadFailed fields are state shared
 * between the retry click handler and the page callbacks. A login observer is added in initWebView
 * and removed in onDestroyView.
 */
package com.zentezo.hy.basic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.hy.basic.js.JsBridgeInjector;
import com.zentezo.hy.basic.js.JsSchemeUtil;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.ui.widget.LZWebView;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2;
import com.dorvinia.cylavik.sdk.webview.HitTestResultBase;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.notification.NotificationCenter;

import app.common.AppInfo;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

/**
 * Of the two interfaces, only the observer side does work (it reacts to the login key); the scroll
 * callback is registered but left empty.
 */
public class WebViewFragment extends BaseLazyFragment implements LZWebView.OnScrollChangedCallback,
        NotificationObserver {
    public View rootView;
    public LZWebView webView;
    public ImageView failImageView;
    public TextView failTextView;
    public View loadFailLayout;
    /**
     * Set by onReceivedError and cleared by onPageStarted; while it is true, rising progress will
     * not hide the failure layout.
     */
    public boolean loadFailed;

    public String url;
    /**
     * The URL last started, loaded or rewritten here; the script bridge's same-site check reads it
     * at call time.
     */
    public String currentUrl;

    public ProgressBar progressBar;

    /**
     * Gate against repeated retry taps: the click handler clears it, and progress reaching 100 or
     * onPageFinished sets it back.
     */
    public boolean canReload = true;

    /**
     * Built when the fragment is constructed, so it posts to that thread's looper;
     * shouldOverrideUrlLoading uses it to defer reloads.
     */
    public Handler handler = new Handler();

    /**
     * Boxed and null until onBundleReady runs; initWebView and onSaveInstanceState unbox it, so
     * both need the bundle to have been read first.
     */
    public Boolean needBgTransparent;//背景颜色
    public Boolean supportScrollHorizontal = false;//是否支持横向滚动

    /**
     * These keys are shared by newInstance, onBundleReady and onSaveInstanceState, so the three
     * must stay in step.
     */
    private static final String KeyUrl = "KeyUrl";
    private static final String keyNeedBgTransparent = "keyNeedBgTransparent";
    private static final String KEY_SUPPORT_SCROLL_HORIZONTAL = "KEY_SUPPORT_SCROLL_HORIZONTAL";

    /** The page with the default (opaque) background and no horizontal scrolling. */
    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false, false);
    }

    /**
     * The bundle filler is a Kotlin function type, which is why the lambda ends by returning
     * Unit.INSTANCE.
     */
    public static WebViewFragment newInstance(String url, boolean needBgTransparent, boolean supportScrollHorizontal) {
        WebViewFragment fragment = new WebViewFragment();
        SpiderPageKtxKt.newInstanceFragment(fragment, (bundle) -> {
            bundle.putString(KeyUrl, url);
            bundle.putBoolean(keyNeedBgTransparent, needBgTransparent);
            bundle.putBoolean(KEY_SUPPORT_SCROLL_HORIZONTAL, supportScrollHorizontal);
            return Unit.INSTANCE;
        });
        return fragment;
    }

    private void initWebView() {
        // Runs on every view creation and pairs with the removal in onDestroyView, so the fragment
        // is registered once per live view.
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        loadFailLayout = rootView.findViewById(R.id.load_fail_layout);
        failImageView = rootView.findViewById(R.id.ivLoadFailure);
        failTextView = rootView.findViewById(R.id.load_fail_tv);
        failImageView.setOnClickListener(reloadClickListener);
        failTextView.setOnClickListener(reloadClickListener);
        webView = rootView.findViewById(R.id.webview_content);
        progressBar = rootView.findViewById(R.id.loading_progress);
        // Unboxes needBgTransparent, so this relies on onBundleReady having set it before
        // onViewCreated.
        webView.setBackgroundColor(getResources().getColor(needBgTransparent ? R.color.transparent : R.color.white));
        webView.setOnScrollChangedCallback(this);
        webView.setSupportScrollHorizontal(supportScrollHorizontal);
        configureSettings();
        // The app's agent is appended after the existing one, separated by a space; if the web
        // view reports an empty agent, the app's agent is used on its own.
        String userAgentString = webView.getSettings().getUserAgent();
        if (!StringUtils.isEmpty(userAgentString)) {
            webView.getSettings().setUserAgent(userAgentString + " " + AppInfo.userAgent);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config getUserAgentString : " + userAgentString + " " + AppInfo.userAgent);
        } else {
            webView.getSettings().setUserAgent(AppInfo.userAgent);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config getUserAgentString : " + AppInfo.userAgent);
        }

        // Only a logged-in session gets the cookie; the stored value defaults to an empty string,
        // which would still be set as "sessionKey=".
        SessionDBHelper dbHelper = SessionManager.getSessionHelper();
        if (dbHelper.isLoggedIn()) {
            // The leading dot is a cookie domain pattern, so the cookie is offered to subdomains
            // as well.
            String url = ".lizhi.fm";
            String sessionKey = (String) dbHelper.getValueOrDefault(14, "");
            setCookie(url, "sessionKey=" + sessionKey);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config setCookie : url > " + url);
        }
        webView.setProgressBar(progressBar);
        // Done before the clients and bridge are installed, so this named interface is gone before
        // any page loads.
        removeJsInterface();
        webView.setWebChromeClient(new LWebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage2 consoleMessage) {
                Logz.Companion.tag("WebView").i("WebViewFragment WebView consoleMessage" + (consoleMessage != null ? consoleMessage.toString() : ""));
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsPrompt(LWebView view, String url, String message, String defaultValue, LJsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(LWebView lWebView, int newProgress) {
                // Once a load that has not failed passes 50 percent, the failure layout is hidden;
                // checking loadFailed keeps it up while an errored load still reports progress.
                if (!loadFailed && newProgress > 50 && loadFailLayout.getVisibility() == View.VISIBLE) {
                    Logz.Companion.d("onProgressChanged will load successed");
                    loadFailLayout.setVisibility(View.GONE);
                }
                // Reopens the retry gate at full progress, as onPageFinished does, in case only
                // one of the two callbacks fires.
                if (newProgress >= 100) {
                    canReload = true;
                    Logz.Companion.tag("WebView").i("%s is load finish", url);
                }
            }

            @Override
            public void onReceivedTitle(LWebView lWebView, String title) {
                super.onReceivedTitle(lWebView, title);
            }
        });

        webView.setWebViewClient(new WebViewClientListener() {
            @Override
            public void onPageFinished(LWebView lwebview, String url) {
                canReload = true;
                Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge onPageFinished url = %s", url);
            }

            @Override
            public void onPageStarted(LWebView view, String url, Bitmap favicon) {
                // Each new load records its URL and clears the failure flag, so progress above 50
                // can hide a failure layout left over from before.
                currentUrl = url;
                loadFailed = false;
                Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge onPageStarted url = %s", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, WebRequestBase request) {
                // The request overload passes its URL to the string overload, so both entry points
                // share the same routing.
                boolean result = shouldOverrideUrlLoading(view, request.getUrlString());
                return result;
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView lWebView, String url) {
                Logz.Companion.tag("WebView").i("JSWebViewActivity shouldOverrideUrlLoading url = %s", url);
                // The hit test result is only logged; routing does not depend on it.
                HitTestResultBase hit = lWebView.getHitTestResult();
                if (hit != null) {
                    Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge shouldOverrideUrlLoading hitTestResult:%s", hit.getType() + ", " + hit.getExtra());
                }
                try {
                    // Both custom schemes always return true, so the web view never loads them
                    // itself; with no host service the result stays 0 and falls to the success
                    // log.
                    if (url.startsWith("cylavik://") || url.startsWith("zalnera://")) {
                        IHostModuleService service = ModuleServiceUtil.HostService.module;
                        int result = 0;
                        if (service != null) {
                            result = service.handleWebUrlClick(WebViewFragment.this.getContext(), url);
                        }
                        // 2: 参数错误, 3: 不支持的类型
                        if (result == 2) {
                            handleSpecialParamError(url);
                            Logz.Companion.tag("WebView").i("JSWebViewActivity yks handleSpecialParamError: url = %s", url);
                        } else if (result == 3) {
                            handleSpecialUnSupportTypeError(url);
                            Logz.Companion.tag("WebView").i("JSWebViewActivity yks handleSpecialUnSupportTypeError : url = %s", url);
                        } else {
                            Logz.Companion.tag("WebView").i("JSWebViewActivity yks handleSuccess result = %s", result);
                        }
                        return true;
                    } else if (JsSchemeUtil.isThirdAppScheme(url)) {
                        Logz.Companion.tag("WebView").i("JSWebViewActivity scheme to third app url=%s", url);
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getContext().startActivity(intent);
                        } catch (Exception e) {
                            Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                }
                try {
                    // file: URLs return false, so the web view goes on and loads them itself.
                    if (URLUtil.isFileUrl(url)) {
                        Logz.Companion.tag("WebView").i("JSWebViewActivity url isFileUrl >  url=%s", url);
                        return false;
                    } else if (URLUtil.isValidUrl(url)) {
                        // Returning true cancels the web view's own navigation, and the same URL
                        // is loaded again on the next handler turn; the null check covers a view
                        // destroyed before the runnable runs.
                        getHandler(WebViewFragment.this).post(new Runnable() {
                            @Override
                            public void run() {
                                if (webView != null) {
                                    webView.loadUrl(url);
                                }
                                currentUrl = url;
                                Logz.Companion.tag("WebView").i("JSWebViewActivity url isValidUrl >  url=%s", url);
                            }
                        });
                        return true;
                    } else {
                        // Anything that is neither a file URL nor a valid URL is left to the web
                        // view by returning false.
                        return false;
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                    return false;
                }
            }

            private void handleSpecialParamError(String url) {
                try {
                    String httpUrl = url.replace("cylavik://", "http://").replace("zalnera://", "http://");
                    webView.loadUrl(httpUrl);
                    currentUrl = httpUrl;
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                }
            }

            /**
             * 提示版本不是最新
             */
            private void handleSpecialUnSupportTypeError(String url) {
                try {
                    if (SessionManager.getConfigHelper().hasNewVersion()) {
                        showConfirmDialog(getResources().getString(R.string.dialog_new_version_title),
                                getResources().getString(R.string.dialog_new_version_content),
                                getResources().getString(R.string.dialog_new_version_cancel),
                                getResources().getString(R.string.dialog_new_version_ok),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        NotificationCenter.getInstance().post("update_version_no_dialog");
                                    }
                                });
                        Logz.Companion.tag("WebView").i("JSWebViewActivity client is not the newest version");
                    } else {
                        String httpUrl = url.replace("cylavik://", "http://");
                        webView.loadUrl(httpUrl);
                        currentUrl = httpUrl;
                        Logz.Companion.tag("WebView").i("JSWebViewActivity yks notSupportType error and current client is newest version");
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity yks handleSpecialParamError exception", e);
                }
            }

            @Override
            public void onReceivedSslError(LWebView webView, SslErrorAction handler, SslError2 error) {
                // Certificate validity dates and the current time are logged only when both dates
                // are present; the load is cancelled in every case.
                if (error != null && error.getCertificate() != null) {
                    Date certStartDate = error.getCertificate().getValidNotBeforeDate();
                    Date certEndDate = error.getCertificate().getValidNotAfterDate();
                    if (certStartDate != null && certEndDate != null) {
                        Date serverDate = new Date();
                        Logz.Companion.tag("WebView").e("JSWebViewActivity WebView onReceivedSslError before = %s,\n after = %s, \n now = %s", certStartDate, certEndDate, serverDate);
                    }
                }
                handler.cancel();
            }

            @Override
            public void onReceivedError(LWebView webView, int errorCode, String description, String failingUrl) {
                // Marks the failure and shows the whole failure layout; a retry click hides the
                // text and image again but leaves the layout until progress clears it.
                loadFailed = true;
                loadFailLayout.setVisibility(View.VISIBLE);
                failTextView.setVisibility(View.VISIBLE);
                failImageView.setVisibility(View.VISIBLE);
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(LWebView webView, WebRequestBase request, InterceptedResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
            }
        });

        // The predicate reads currentUrl each time it is called, so the same-site check follows
        // later navigation and not the URL at install time.
        JsBridgeInjector.INSTANCE.installJsBridge(getActivity(), webView, new Function1<String, Boolean>() {
            @Override
            public Boolean invoke(String url) {
                return JsBridgeInjector.INSTANCE.isSameSite(currentUrl, url);
            }
        });

    }

    /**
     * Static accessor for the fragment's handler, used from the anonymous client to post deferred
     * loads.
     */
    public static Handler getHandler(WebViewFragment webViewFragment) {
        return webViewFragment.handler;
    }

    private void removeJsInterface() {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }


    @SuppressWarnings("deprecation")
    private void setCookie(final String url, final String value) {
        // The sync manager is created before sync() is called on it; existing session cookies are
        // removed before the new one is set, so only the latest session key remains.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, value);
        CookieSyncManager.getInstance().sync();
    }

    public void configureSettings() {
        // Every setter sits in one try, so a throwing call skips those after it, including the two
        // set after the log line; the error is logged and not rethrown.
        try {
            LWebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setTextZoom(100);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config >>" + webSettings.toString());

            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logz.Companion.tag("WebView").e("JSWebViewActivity WebView load config occur exception >> %s", e);
        }
    }

    @Override
    public void onBundleReady(boolean arguments, Bundle bundle) {
        super.onBundleReady(arguments, bundle);
        // Missing values default to an empty URL and false flags; an empty URL is only logged
        // here.
        url = bundle.getString(KeyUrl, "");
        needBgTransparent = bundle.getBoolean(keyNeedBgTransparent, false);
        supportScrollHorizontal = bundle.getBoolean(KEY_SUPPORT_SCROLL_HORIZONTAL, false);
        if (StringUtils.isEmpty(url)) {
            Logz.Companion.d("加载的Url为空!!!");
        }
    }

    /**
     * Clearing canReload before reload() makes extra taps do nothing until the load completes; the
     * failure layout itself stays until progress passes 50.
     */
    public View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canReload) {
                canReload = false;
                webView.reload();
                failTextView.setVisibility(View.GONE);
                failImageView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public Context getObserverContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment system adds the returned view, and
        // initWebView later looks up children from rootView.
        rootView = inflater.inflate(R.layout.base_fragment_web_view, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Children and history are cleared before destroy(), then the field is nulled so posted
        // loads and onNotify skip it; the observer is removed even if this teardown throws.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.clearHistory();
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
            }
        }
        // 服务器端登录成功的通知
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this);
    }

    @Override
    public void onNotify(String key, Object data) {
        // On the login notice, a script runs that fires the page's 'user:login' event; nothing
        // happens once the view has been destroyed.
        if ("notifiLoginOk".equals(key)) {
            if (webView != null) {
                Logger2.log("WebViewActivity.onNotify key = %s, triggerEvents('user:login').", key);
                webView.loadJavaScriptString("javascript:LizhiJSBridge._triggerEventsByName('user:login')");
                Logz.Companion.tag("WebView").i("JSWebViewActivity WebViewActivity.onNotify key = %s, triggerEvents('user:login').", key);
            }
        }
    }

    /**
     * Scroll positions from the web view are received here but not used.
     */
    @Override
    public void onScroll(int l, int t) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KeyUrl, url);
        outState.putBoolean(keyNeedBgTransparent, needBgTransparent);
        outState.putBoolean(KEY_SUPPORT_SCROLL_HORIZONTAL, supportScrollHorizontal);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (url != null) {
            webView.loadUrl(url);
            currentUrl = url;
        }

    }

    /**
     * Unlike the retry click, this neither touches canReload nor hides the failure views.
     */
    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }
}
