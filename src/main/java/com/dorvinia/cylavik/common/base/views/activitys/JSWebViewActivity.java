/*
 * Hosts one web page in an LZWebView with a JS bridge, offline-package substitution, a login
 * cookie and a retry screen for failed loads. onCreate reads the address from the intent, swaps in
 * a local offline copy when one exists, sets up settings, user agent and cookie, installs the
 * chrome and page clients and the bridge, and loads the page last. Every navigation passes through
 * shouldOverrideUrlLoading, which sends the app's custom schemes to the host module, hands other
 * app schemes to the system, and loads ordinary web links itself after a short delay. mFinalUrl
 * follows the page last started or loaded and is what the bridge's same-site check compares
 * against, while isLoadingFail and isReloadFinish coordinate the error layout with the retry
 * button.
 */
package com.dorvinia.cylavik.common.base.views.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.ext.DialogExtKt;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.js.JsBridgeNative2H5Util;
import com.zentezo.hy.basic.ui.widget.LZWebView;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.zentezo.hy.basic.js.JsSchemeUtil;
import android.text.TextUtils;
import com.zentezo.hy.basic.js.JsBridgeInjector;
import app.notification.NotificationCenter;
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageData;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.IntentBuilder;
import common.StringUtils;
import app.common.AppInfo;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2;
import com.dorvinia.cylavik.sdk.webview.HitTestResultBase;
import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.LZTradeActivity;

import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Also registers as an observer of the login-success notification so the open page can be told of
 * a login, and as the web view's scroll callback, which does nothing here.
 */
public class JSWebViewActivity extends LZTradeActivity implements NotificationObserver, LZWebView.OnScrollChangedCallback, ITNetSceneEnd {

    /**
     * Intent extra key for the page address; when it is missing or empty, onCreate falls back to
     * the intent's data URI.
     */
    public static final String URL = "url";

    public static final String TARGETID = "targetId";

    public static final String TITLE = "title";

    /**
     * 内部定制scheme
     */
    public static final String SPECIAL_URL = "cylavik://";

    /**
     * Second custom scheme, routed to the host module exactly like SPECIAL_URL in
     * shouldOverrideUrlLoading.
     */
    public static final String ZALNERA_SPECIAL_URL = "zalnera://";

    /**
     * Read from the TARGETID extra with 0 as default, and exposed through getTargetId and
     * setTargetId.
     */
    public long mTargetId;
    public int mType;
    public String mUrl;
    /**
     * Address of the page most recently started or loaded by this code; set by onPageStarted and
     * after each direct loadUrl here, and used both to avoid re-posting a link equal to the
     * current page and as the reference for the bridge's same-site check.
     */
    public String mFinalUrl;
    public LZWebView mWebView;
    /**
     * Query parameters of the requested address, filled once by parseUrlParams before any
     * offline-package substitution.
     */
    public HashMap<String, String> mQueriesMap;
    /**
     * Starts true so the first retry click reloads; the click clears it and reaching 100% progress
     * or onPageFinished sets it back, so clicks during a running reload do nothing.
     */
    public boolean isReloadFinish = true;//是否重载结束
    /**
     * Set by onReceivedError and cleared by onPageStarted; while true, the progress callback keeps
     * the error layout shown.
     */
    public boolean isLoadingFail;//是否重载失败
    public TextView mLoadFailImgTV;//重载错误页面与失败图片
    public TextView mLoadFaillTV;//重载错误页面及失败文字
    public View mLoadFailLayout;//重载页面布局
    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity; used for the delayed link loads.
     */
    public Handler mHandler = new Handler();
    /**
     * True when onCreate replaced mUrl with a local offline-package address, which makes
     * isPackagedLocalPage accept that address without the asset-path check.
     */
    private boolean mIsOffLinePackagePage;

    /**
     * Shortcut for a plain page: target id 0 and isAdDetail false.
     */
    public static Intent intentFor(Context context, String url, String title) {
        MethodTracer.enter(34530);
        Intent intent = intentFor(context, 0, url, false, title);
        MethodTracer.exit(34530);
        return intent;
    }

    /**
     * Builds an explicit intent for this activity carrying the TARGETID and URL extras that
     * onCreate reads back.
     */
    public static Intent intentFor(Context context, long targetId, String url, boolean isAdDetail, String title) {
        MethodTracer.enter(34531);
        IntentBuilder intentBuilder = new IntentBuilder(context, JSWebViewActivity.class);
        intentBuilder.putLong(TARGETID, targetId);
        intentBuilder.putString(URL, url);
        Intent intent = intentBuilder.build();
        MethodTracer.exit(34531);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(34534);
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy; onNotify only acts on this key while the web view exists.
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        mTargetId = getIntent().getLongExtra(TARGETID, 0);
        mUrl = getIntent().getStringExtra(URL);
        // Falls back to the intent's data URI when no URL extra was given or it is empty.
        if (StringUtils.isEmpty(mUrl)) {
            mUrl = getIntent().getDataString();
        }
        // Runs before the offline swap below, so mQueriesMap reflects the requested address, not
        // the local copy; with a null mUrl the parse fails inside its own try and leaves the map
        // empty.
        parseUrlParams();
        // A non-empty result is the address of a locally stored copy of the page; it replaces mUrl
        // and marks the page as offline so setWebViewSetting can grant file access to it.
        String localUrl = OffLinePackageManager.INSTANCE.getOffLinePackage(this, mUrl);
        if (!CollectionUtils.isEmpty(localUrl)) {
            mUrl = localUrl;
            mIsOffLinePackagePage = true;
        } else {
            //离线包升级
            OffLinePackageData data = OffLinePackageManager.INSTANCE.getOfflineConfigData(mUrl);
            OffLinePackageManager.INSTANCE.downloadNow(data);
        }

        Logz.Companion.tag("WebView").i("JSWebViewActivity onCreate : mTargetId = %s,mUrl = %s", mTargetId, mUrl);
        mWebView = findViewById(R.id.webview_content);
        mWebView.setOnScrollChangedCallback(this);

        // Registered before any page loads and unregistered at the start of the teardown in
        // onDestroy.
        JsBridgeNative2H5Util.Companion.get().registerWebView(this, mWebView);

        setWebViewSetting();
        mLoadFailLayout = findViewById(R.id.load_fail_layout);
        mLoadFailImgTV = findViewById(R.id.load_fail_img);
        mLoadFaillTV = findViewById(R.id.load_fail_tv);
        mLoadFailImgTV.setOnClickListener(mLoadFailListener);
        mLoadFaillTV.setOnClickListener(mLoadFailListener);
        // Keeps the engine's default user agent and appends the app's string after a space; with
        // no default, the app string is used alone.
        String defaultUserAgentString = mWebView.getSettings().getUserAgent();
        if (!StringUtils.isEmpty(defaultUserAgentString)) {
            mWebView.getSettings().setUserAgent(defaultUserAgentString + " " + AppInfo.userAgent);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config getUserAgentString : " + defaultUserAgentString + " " + AppInfo.userAgent);
        } else {
            mWebView.getSettings().setUserAgent(AppInfo.userAgent);
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config getUserAgentString : " + AppInfo.userAgent);
        }

        // Only for a logged-in session: the sessionKey cookie is written before any page loads, so
        // the first request already carries it.
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            setCookie(".webapp.example", "sessionKey=" + sessionDBHelper.getValueOrDefault(14, ""));
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config setCookie : url > .webapp.example || sessionKey set");
        }
        mWebView.setProgressBar((ProgressBar) findViewById(R.id.loading_progress));

        // Drops this named JavaScript interface before the clients and the bridge are installed.
        removeJsObject();
        mWebView.setWebChromeClient(new LWebChromeClient() {

            @Override
            public void onReceivedTitle(LWebView view, String title) {
                MethodTracer.enter(78378);
                super.onReceivedTitle(view, title);
                MethodTracer.exit(78378);
            }

            @Override
            public void onProgressChanged(LWebView view, int newProgress) {
                MethodTracer.enter(78379);
                // Hides the error layout once a load passes 50% with no new error; e.g. progress
                // 60 with isLoadingFail false hides it, while progress 40 or a fresh error keeps
                // it shown.
                if (!isLoadingFail && newProgress > 50 && mLoadFailLayout.getVisibility() == View.VISIBLE) {
                    mLoadFailLayout.setVisibility(View.GONE);
                }
                // Reaching 100% re-arms the retry button, as onPageFinished also does.
                if (newProgress >= 100) {
                    isReloadFinish = true;
                    Logz.Companion.tag("WebView").i("%s is load finish", mUrl);
                }

                MethodTracer.exit(78379);
            }

            @Override
            public boolean onShowFileChooser(LWebView view, ValueCallback<Uri[]> callback, LFileChooserParams fileChooserParams) {
                MethodTracer.enter(78382);
                // Delegates to the activity's overridable method, which returns false here, so a
                // subclass can supply file picking.
                boolean isSuccess = JSWebViewActivity.this.onShowFileChooser(view, callback, fileChooserParams);
                MethodTracer.exit(78382);
                return isSuccess;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage2 consoleMessage) {
                MethodTracer.enter(78380);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("JSWebViewActivity WebView consoleMessage");
                if (consoleMessage != null) {
                    logBuilder.append(consoleMessage.toString());
                }
                Logz.Companion.tag("WebView").i(logBuilder.toString());
                boolean isSuccess = super.onConsoleMessage(consoleMessage);
                MethodTracer.exit(78380);
                return isSuccess;
            }

            @Override
            public boolean onJsPrompt(LWebView view, String url, String message, String defaultValue, LJsPromptResult result) {
                MethodTracer.enter(78381);
                boolean isSuccess = super.onJsPrompt(view, url, message, defaultValue, result);
                MethodTracer.exit(78381);
                return isSuccess;
            }
        });
        mWebView.setWebViewClient(new WebViewClientListener() {

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, WebRequestBase request) {
                MethodTracer.enter(71800);
                boolean isSuccess = shouldOverrideUrlLoading(view, request.getUrlString());
                MethodTracer.exit(71800);
                return isSuccess;
            }

            // Returns true when this code takes a link over and false to let the web view load it;
            // the checks run in order: custom schemes, other app schemes, file links, then valid
            // web links.
            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, String url) {
                MethodTracer.enter(71799);
                Logz.Companion.tag("WebView").i("JSWebViewActivity shouldOverrideUrlLoading url = %s", url);

                HitTestResultBase result = view.getHitTestResult();
                if (result != null) {
                    Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge shouldOverrideUrlLoading hitTestResult:%s", result.getExtra() + ", " + result.getType());
                }

                try {
                    // Custom scheme: the host module handles it and the web view never loads it,
                    // whatever the result. Code 2 loads the link rewritten to http, code 3 goes to
                    // the version check, any other code is only logged, and a missing module
                    // counts as 0.
                    if (url.startsWith(SPECIAL_URL) || url.startsWith(ZALNERA_SPECIAL_URL)) {
                        int result1 = ModuleServiceUtil.HostService.module != null ? ModuleServiceUtil.HostService.module.handleWebUrlClick(JSWebViewActivity.this, url) : 0;
                        if (result1 == 2) {
                            loadConvertedUrl(url);
                            Logz.Companion.tag("WebView").i("JSWebViewActivity zed handleSpecialParamError: url = %s", url);
                        } else if (result1 == 3) {
                            handleVersionUpdate(url);
                            Logz.Companion.tag("WebView").i("JSWebViewActivity zed handleSpecialUnSupportTypeError : url = %s", url);
                        } else {
                            Logz.Companion.tag("WebView").i("JSWebViewActivity zed handleSuccess result = %s", result1);
                        }
                        MethodTracer.exit(71799);
                        return true;
                    } else if (JsSchemeUtil.isThirdAppScheme(url)) {
                        Logz.Companion.tag("WebView").i("JSWebViewActivity scheme to third app url=%s", url);
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getContext().startActivity(intent);
                        } catch (Exception e) {
                            Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                        }
                        MethodTracer.exit(71799);
                        return true;
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                }
                try {
                    // file: links are left to the web view by returning false.
                    boolean isStaticHtmlFileUrl = URLUtil.isFileUrl(url);
                    if (isStaticHtmlFileUrl) {
                        //加载静态页面,不处理
                        Logz.Companion.tag("WebView").i("JSWebViewActivity url isFileUrl >  url=%s", url);
                        MethodTracer.exit(71799);
                        return false;
                    } else if (URLUtil.isValidUrl(url) && !TextUtils.equals(url, mFinalUrl)) { //postDelayed
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MethodTracer.enter(87771);
                                // onDestroy nulls mWebView, and the posted load may run after
                                // that.
                                if (mWebView != null) {
                                    mWebView.loadUrl(url);
                                }
                                mFinalUrl = url;
                                Logz.Companion.tag("WebView").i("JSWebViewActivity url isValidUrl >  url=%s", url);
                                MethodTracer.exit(87771);
                            }
                        }, 50);
                        MethodTracer.exit(71799);
                        return true;
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                }
                MethodTracer.exit(71799);
                return false;
            }

            @Override
            public void onPageStarted(LWebView view, String url, Bitmap favicon) {
                MethodTracer.enter(71801);
                Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge onPageStarted url = %s", url);
                // Each started page becomes the reference for the bridge's same-site check and
                // clears the failure flag from the previous load.
                mFinalUrl = url;
                isLoadingFail = false;
                MethodTracer.exit(71801);
            }

            @Override
            public void onPageFinished(@NonNull LWebView view, @NonNull String url) {
                MethodTracer.enter(71802);
                Logz.Companion.tag("WebView").i("JSWebViewActivity JSBridge onPageFinished url = %s", url);
                // Re-arms the retry button even when the page ended with an error.
                isReloadFinish = true;
                MethodTracer.exit(71802);
            }

            @Override
            public void onReceivedSslError(LWebView view, SslErrorAction handler, SslError2 error) {
                MethodTracer.enter(71804);
                // Logs the certificate's validity window beside the current time, only when both
                // dates are present.
                if (error != null && error.getCertificate() != null) {
                    Date beforeDate = error.getCertificate().getValidNotBeforeDate();
                    Date afterDate = error.getCertificate().getValidNotAfterDate();
                    if (beforeDate != null && afterDate != null) {
                        Date nowDate = new Date();
                        Logz.Companion.tag("WebView").e("JSWebViewActivity WebView onReceivedSslError before = %s,\n after = %s, \n now = %s", beforeDate, afterDate, nowDate);
                    }
                }
                // A certificate error is never bypassed, even while the certificate is within its validity dates
                handler.cancel();
                MethodTracer.exit(71804);
            }


            @Override
            public void onReceivedError(LWebView view, int errorCode, String description, String failingUrl) {
                // Shows the error layout and both retry views; the two views stay until a retry
                // click hides them, and the layout stays until a later load passes 50% with no new
                // error.
                MethodTracer.enter(71803);
                isLoadingFail = true;
                mLoadFailLayout.setVisibility(View.VISIBLE);
                mLoadFaillTV.setVisibility(View.VISIBLE);
                mLoadFailImgTV.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
                MethodTracer.exit(71803);
            }

            @Override
            public void onReceivedHttpError(LWebView view, WebRequestBase request, InterceptedResponse errorResponse) {
                MethodTracer.enter(71805);
                super.onReceivedHttpError(view, request, errorResponse);
                MethodTracer.exit(71805);
            }

            /**
             * 错误参数处理
             */
            private void loadConvertedUrl(String url) {
                MethodTracer.enter(71797);
                try {
                    String formattedUrl = url.replace(SPECIAL_URL, "http://").replace(ZALNERA_SPECIAL_URL, "http://");
                    mWebView.loadUrl(formattedUrl);
                    mFinalUrl = formattedUrl;
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
                }
                MethodTracer.exit(71797);
            }

            /**
             * 版本升级处理
             */
            private void handleVersionUpdate(String url) {
                MethodTracer.enter(71798);
                try {
                    if (SessionManager.getConfigHelper().hasNewVersion()) {
                        DialogExtKt.showDoubleButtonDialog(JSWebViewActivity.this,
                                getResources().getString(R.string.dialog_new_version_title),
                                getResources().getString(R.string.dialog_new_version_content),
                                getResources().getString(R.string.dialog_new_version_cancel),
                                getResources().getString(R.string.dialog_new_version_ok),
                                () -> {
                                    MethodTracer.enter(71806);
                                    NotificationCenter.getInstance().post("update_version_no_dialog");
                                    MethodTracer.exit(71806);
                                    return null;
                                },
                                () -> Unit.INSTANCE);
                        Logz.Companion.tag("WebView").i("JSWebViewActivity client is not the newest version");
                    } else {
                        String formattedUrl = url.replace(SPECIAL_URL, "http://");
                        mWebView.loadUrl(formattedUrl);
                        mFinalUrl = formattedUrl;
                        Logz.Companion.tag("WebView").i("JSWebViewActivity zed notSupportType error and current client is newest version");
                    }
                } catch (Exception e) {
                    Logz.Companion.tag("WebView").e("JSWebViewActivity zed handleSpecialParamError exception", e);
                }
                MethodTracer.exit(71798);
            }
        });
        // The bridge only lets a call through when this predicate accepts it, and the predicate
        // compares the calling url with mFinalUrl via isSameSite, so mFinalUrl must be kept in
        // step with every navigation.
        JsBridgeInjector.INSTANCE.installJsBridge(this, mWebView, new Function1<String, Boolean>() {
            @Override
            public Boolean invoke(String url) {
                MethodTracer.enter(58604);
                Boolean isAllowed = JsBridgeInjector.INSTANCE.isSameSite(mFinalUrl, url);
                MethodTracer.exit(58604);
                return isAllowed;
            }
        });

        // Loads last, after settings, clients and bridge are in place; with no address from either
        // the extras or the data URI, nothing is loaded.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
            mFinalUrl = mUrl;
        }
        MethodTracer.exit(34534);
    }

    /**
     * The default declines the chooser request by returning false; a subclass overrides it to
     * deliver files through filePathCallback.
     */
    public boolean onShowFileChooser(LWebView view, ValueCallback<Uri[]> filePathCallback, LFileChooserParams fileChooserParams) {
        return false;
    }


    @Override
    public void hideBottomPlayerView() {
        MethodTracer.enter(34538);
        super.hideBottomPlayerView();
        MethodTracer.exit(34538);
    }

    /**
     * Splits the text after the first '?' on '&' and each pair on '='; e.g. ...?a=1&b&c=2=3 gives
     * {a=1, c=2}. A pair with no value is skipped, a repeated key keeps the last value, values are
     * not URL-decoded, and a '?' at index 0 is ignored.
     */
    private void parseUrlParams() {
        MethodTracer.enter(34535);
        try {
            mQueriesMap = new HashMap<>();
            int index = mUrl.indexOf("?");
            if (index > 0) {
                String[] urlParam = mUrl.split("\\?");
                if (urlParam.length > 1) {
                    String[] queries = urlParam[1].split("&");
                    for (String tempQuery : queries) {
                        String[] querie = tempQuery.split("=");
                        if (querie.length > 1) {
                            mQueriesMap.put(querie[0], querie[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logz.Companion.tag("WebView").e("parseUrlParams", e);
        }

        MethodTracer.exit(34535);
    }

    @Override
    public void onStart() {
        MethodTracer.enter(34537);
        super.onStart();
        MethodTracer.exit(34537);
    }

    @Override
    public void onScroll(int l, int t) {

    }

    public long getTargetId() {
        return mTargetId;
    }

    /**
     * Returns the web view's current address, or "" once onDestroy has nulled the view; getcurUrl
     * instead returns the starting address, which may be the offline copy.
     */
    public String getUrl() {
        MethodTracer.enter(34536);
        String result = "";
        if (mWebView != null) {
            result = mWebView.getUrl();
        }
        MethodTracer.exit(34536);
        return result;
    }

    public String getcurUrl() {
        return mUrl;
    }

    /**
     * onCreate looks up webview_content, load_fail_layout, load_fail_img, load_fail_tv and
     * loading_progress, so any layout set here must contain those views.
     */
    public void setLayout(int layout) {
        MethodTracer.enter(34532);
        setContentView(layout, true);
        MethodTracer.exit(34532);
    }


    @Override
    public void onDestroy() {
        MethodTracer.enter(34544);
        super.onDestroy();
        if (mWebView != null) {
            try {
                JsBridgeNative2H5Util.Companion.get().unregisterWebView(mWebView);
                mWebView.setVisibility(View.GONE);
                mWebView.removeAllViews();
                mWebView.release();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
                Logz.Companion.tag("WebView").e("JSWebViewActivity occur exception >> %s", e);
            }
        }
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this);
        MethodTracer.exit(34544);
    }


    @SuppressLint("NewApi")
    private void removeJsObject() {
        MethodTracer.enter(34541);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        MethodTracer.exit(34541);
    }


    /**
     * Removes all session cookies before setting the new one, so a session cookie from an earlier
     * login does not linger, then syncs the store before the first page load.
     */
    private void setCookie(String url, String value) {
        MethodTracer.enter(34540);
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        cookieManager.setCookie(url, value);
        CookieSyncManager.getInstance().sync();
        MethodTracer.exit(34540);
    }

    public void setType(int type) {
        mType = type;
    }


    public void setTargetId(long targetId) {
        mTargetId = targetId;
    }

    /**
     * Enables JavaScript, DOM storage, database and file access with text size fixed at 100% and
     * zoom off; an exception anywhere is logged and skips the remaining settings.
     */
    public void setWebViewSetting() {
        MethodTracer.enter(34533);
        try {
            LWebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(false);
            settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setTextZoom(100);
            if (mUrl.startsWith("file://") && isPackagedLocalPage(mUrl)) {//读取assets本地文件必须先开启file权限
                View wrappedWebView = mWebView.getWebView();
                if (wrappedWebView instanceof android.webkit.WebView) {
                    android.webkit.WebSettings webSettings = ((android.webkit.WebView) wrappedWebView).getSettings();
                    webSettings.setAllowFileAccessFromFileURLs(true);
                    webSettings.setAllowUniversalAccessFromFileURLs(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowFileAccess(true);
                } else if (wrappedWebView instanceof com.tencent.smtt.sdk.WebView) {
                    com.tencent.smtt.sdk.WebSettings webSettings = ((com.tencent.smtt.sdk.WebView) wrappedWebView).getSettings();
                    webSettings.setAllowFileAccessFromFileURLs(true);
                    webSettings.setAllowUniversalAccessFromFileURLs(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowFileAccess(true);
                }
            }
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebView load config >>" + settings.toString());
            // Lets media start without a user gesture on API 19 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and later, compatibility mode lets a secure page load some insecure
                // subresources.
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (java.lang.Exception e) {
            Logz.Companion.tag("WebView").e("JSWebViewActivity WebView load config occur exception >> %s", e);
        }
        MethodTracer.exit(34533);
    }

    private boolean isPackagedLocalPage(String url) {
        if (mIsOffLinePackagePage) {
            return true;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.startsWith("/android_asset/") && !path.contains("..");
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        MethodTracer.enter(34543);
        if (i == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                MethodTracer.exit(34543);
                return true;
            }
        }
        boolean consumed = super.onKeyDown(i, keyEvent);
        MethodTracer.exit(34543);
        return consumed;
    }

    @Override
    public void onNotify(String key, Object object) {
        MethodTracer.enter(34546);
        if ("notifiLoginOk".equals(key) && mWebView != null) {
            Logger2.d("WebViewActivity.onNotify key = %s, triggerEvents('user:login').", key);
            mWebView.loadJavaScriptString("javascript:LizhiJSBridge._triggerEventsByName('user:login')");
            Logz.Companion.tag("WebView").i("JSWebViewActivity WebViewActivity.onNotify key = %s, triggerEvents('user:login').", key);
        }
        MethodTracer.exit(34546);
    }

    @Override
    public Context getObserverContext() {
        return this;
    }


    /**
     * Sends a comment:success event with a JSON body carrying the id as a string, e.g. commentId
     * 42 yields {"action":"delete","comment":{"commentId":"42"}}.
     */
    public void handleDeleteCommentSuccess(long commentId) {
        MethodTracer.enter(34547);
        if (mWebView != null) {
            mWebView.triggerJsEvent("comment:success", "{\"action\":\"delete\",\"comment\":{\"commentId\":\"" + commentId + "\"}}");

        }
        MethodTracer.exit(34547);
    }

    /**
     * 重载按钮点击事件
     */
    public View.OnClickListener mLoadFailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodTracer.enter(68027);
            long viewId = SystemClock.elapsedRealtime();
            if (isReloadFinish) {
                isReloadFinish = false;
                mWebView.reload();
                mLoadFaillTV.setVisibility(View.GONE);
                mLoadFailImgTV.setVisibility(View.GONE);
            }
            CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - viewId, 0);
            MethodTracer.exit(68027);
        }
    };
}
