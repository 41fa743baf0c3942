/*
 * Web view that drives an optional progress bar from page-load events and otherwise forwards those
 * events to the caller's own clients. Setting a chrome or view client only stores it; a wrapper is
 * registered with the base class in its place. Each wrapper callback updates the bar where
 * relevant, then calls the stored client, or the base default when none is stored. The bar is
 * shown at zero when a page starts, follows each progress report, and is filled and hidden when
 * the page finishes. destroyWebView tears the view down step by step and defers the final destroy.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.webview.TekiWebView;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2;
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse;
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.WebResourceError2;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;

import app.common.Logger2;

/**
 * 顶部带加载进度条的webview
 */
public class ProgressWebView extends LJavaScriptWebView {
    /**
     * Optional; every use checks for null, so the view works without a bar. Set it before loading
     * to see the first page's progress.
     */
    public ProgressBar progressBar;

    public void setProgressBar(ProgressBar pb) {
        progressBar = pb;
    }

    /**
     * The caller's chrome client; ProgressChromeClient delegates to it, or to the base defaults
     * when this is null.
     */
    public LWebChromeClient chromeClient;

    /**
     * The caller's page-load client, used the same way by ProgressViewClient.
     */
    public WebViewClientListener viewClient;

    public ProgressWebView(Context context) {
        this(context, null);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Allows the page to load file: URLs and content: provider URIs.
     */
    private void init() {
        MethodTracer.onMethodEnter(49778);
        LWebSettings webSettings = getSettings();
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        MethodTracer.onMethodExit(49778);
    }

    /**
     * Stops loading, detaches both clients, hides the view, removes it from its parent, and
     * schedules destroy() for later. Call it on the UI thread, since it removes the view from its
     * parent.
     */
    public void destroyWebView() {
        MethodTracer.onMethodEnter(49781);
        try {
            stopLoading();
            onPause();
            // 加载一个空白页，用来停止当前的JavaScript执行
            loadUrl("about:blank");
            getSettings().setBuiltInZoomControls(true);
            // This goes through the override below, so chromeClient becomes null and a fresh
            // wrapper is still installed.
            setWebChromeClient(null);
            TekiWebView.setWebViewClient(this, null);
            setVisibility(View.GONE);
            // Any exception before postDelayed is logged by the outer catch, and the delayed
            // destroy is then never scheduled. It is posted while still attached, since a view
            // detached first would hold it until a reattach.
            // 等缩放控件超时之后再销毁
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.onMethodEnter(49764);
                    try {
                        destroy();
                    } catch (Exception e) {
                        Logger2.d(e);
                    }
                    MethodTracer.onMethodExit(49764);
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 1000);
            // Assumes the parent is a ViewGroup; any other parent type throws ClassCastException,
            // which the outer catch logs.
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(49781);
    }

    /**
     * The base class always receives a new ProgressChromeClient. Calling this again replaces both
     * the stored client and the wrapper.
     */
    @Override
    public void setWebChromeClient(LWebChromeClient client) {
        MethodTracer.onMethodEnter(49779);
        chromeClient = client;
        super.setWebChromeClient(new ProgressChromeClient());
        MethodTracer.onMethodExit(49779);
    }

    /**
     * As with the chrome client, the given listener is stored and a new ProgressViewClient is
     * registered in its place.
     */
    @Override
    public void setWebViewClient(WebViewClientListener client) {
        MethodTracer.onMethodEnter(49780);
        viewClient = client;
        super.setWebViewClient(new ProgressViewClient());
        MethodTracer.onMethodExit(49780);
    }

    // 直接把事件返回给最原始的继承类
    public class ProgressChromeClient extends LWebChromeClient {
        @Override
        public void onProgressChanged(LWebView view, int newProgress) {
            // Primary and secondary progress are set to the same 0–100 value before the caller is
            // told.
            MethodTracer.onMethodEnter(49765);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setSecondaryProgress(newProgress);
            }
            if (chromeClient != null) {
                chromeClient.onProgressChanged(view, newProgress);
            } else {
                super.onProgressChanged(view, newProgress);
            }
            MethodTracer.onMethodExit(49765);
        }

        @Override
        public void onReceivedTitle(LWebView view, String title) {
            // Titles pass straight through; the bar is not involved.
            MethodTracer.onMethodEnter(49766);
            if (chromeClient != null) {
                chromeClient.onReceivedTitle(view, title);
            } else {
                super.onReceivedTitle(view, title);
            }
            MethodTracer.onMethodExit(49766);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage2 consoleMessage) {
            // Whichever handler runs, its return value is passed back unchanged.
            MethodTracer.onMethodEnter(49767);
            if (chromeClient != null) {
                boolean onConsoleMessage = chromeClient.onConsoleMessage(consoleMessage);
                MethodTracer.onMethodExit(49767);
                return onConsoleMessage;
            } else {
                boolean onConsoleMessage = super.onConsoleMessage(consoleMessage);
                MethodTracer.onMethodExit(49767);
                return onConsoleMessage;
            }
        }

        @Override
        public boolean onJsPrompt(LWebView view, String url, String message,
                                  String defaultValue, LJsPromptResult result) {
            MethodTracer.onMethodEnter(49768);
            if (chromeClient != null) {
                boolean onJsPrompt =
                        chromeClient.onJsPrompt(view, url, message, defaultValue, result);
                MethodTracer.onMethodExit(49768);
                return onJsPrompt;
            } else {
                boolean onJsPrompt = super.onJsPrompt(view, url, message, defaultValue, result);
                MethodTracer.onMethodExit(49768);
                return onJsPrompt;
            }
        }

        @Override
        public boolean onShowFileChooser(
                LWebView webView, ValueCallback filePathCallback,
                LFileChooserParams fileChooserParams) {
            MethodTracer.onMethodEnter(49769);
            if (chromeClient != null) {
                boolean onShowFileChooser =
                        chromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                MethodTracer.onMethodExit(49769);
                return onShowFileChooser;
            } else {
                boolean onShowFileChooser =
                        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                MethodTracer.onMethodExit(49769);
                return onShowFileChooser;
            }
        }
    }

    /**
     * Wraps the stored page-load client. Only page start and page finish touch the progress bar;
     * every other callback is pure delegation.
     */
    public class ProgressViewClient extends WebViewClientListener {
        @Override
        public void onPageStarted(LWebView view, String url, Bitmap favicon) {
            MethodTracer.onMethodEnter(49770);
            // Resets the bar to zero and shows it. With no stored client nothing else runs, since
            // this callback, like onPageFinished, does not fall back to the base class.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
            }

            if (viewClient != null) {
                viewClient.onPageStarted(view, url, favicon);
            }

            MethodTracer.onMethodExit(49770);
        }

        @Override
        public void onPageFinished(LWebView view, String url) {
            MethodTracer.onMethodEnter(49771);
            // Fills the bar to 100 and hides it; the next onPageStarted shows it again at zero.
            if (progressBar != null) {
                progressBar.setProgress(100);
                progressBar.setSecondaryProgress(100);
                progressBar.setVisibility(View.GONE);
            }
            if (viewClient != null) {
                viewClient.onPageFinished(view, url);
            }
            MethodTracer.onMethodExit(49771);
        }

        @Override
        public boolean shouldOverrideUrlLoading(LWebView view, String url) {
            // The stored client decides whether the URL is handled by the app instead of being
            // loaded, and its result is returned unchanged.
            MethodTracer.onMethodEnter(49772);
            if (viewClient != null) {
                boolean shouldOverrideUrlLoading =
                        viewClient.shouldOverrideUrlLoading(view, url);
                MethodTracer.onMethodExit(49772);
                return shouldOverrideUrlLoading;
            } else {
                boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
                MethodTracer.onMethodExit(49772);
                return shouldOverrideUrlLoading;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(LWebView view, WebRequestBase request) {
            // Request-based overload, delegated the same way as the string form.
            MethodTracer.onMethodEnter(49773);
            if (viewClient != null) {
                boolean shouldOverrideUrlLoading =
                        viewClient.shouldOverrideUrlLoading(view, request);
                MethodTracer.onMethodExit(49773);
                return shouldOverrideUrlLoading;
            } else {
                boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, request);
                MethodTracer.onMethodExit(49773);
                return shouldOverrideUrlLoading;
            }
        }

        @Override
        public void onReceivedSslError(
                LWebView view, SslErrorAction handler, SslError2 error) {
            // The stored client receives the handler and decides how the error is answered;
            // without one, the base default runs.
            MethodTracer.onMethodEnter(49774);
            if (viewClient != null) {
                viewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
            MethodTracer.onMethodExit(49774);
        }

        @Override
        public void onReceivedError(LWebView view, int errorCode, String description,
                                    String failingUrl) {
            // Older error callback with a numeric code; the request-based form further down is
            // delegated the same way.
            MethodTracer.onMethodEnter(49775);
            if (viewClient != null) {
                viewClient.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            MethodTracer.onMethodExit(49775);
        }

        @Override
        public void onReceivedHttpError(LWebView view, WebRequestBase request,
                                        InterceptedResponse error) {
            // HTTP error statuses are only forwarded; the progress bar is left as it is.
            MethodTracer.onMethodEnter(49777);
            if (viewClient != null) {
                viewClient.onReceivedHttpError(view, request, error);
            } else {
                super.onReceivedHttpError(view, request, error);
            }
            MethodTracer.onMethodExit(49777);
        }

        @Override
        public void onReceivedError(LWebView view, WebRequestBase request,
                                    WebResourceError2 error) {
            MethodTracer.onMethodEnter(49776);
            if (viewClient != null) {
                viewClient.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
            MethodTracer.onMethodExit(49776);
        }
    }
}
