/*
 * Shows a web page in LWebView under a title; both come from the url and title extras that start
 * puts into the intent. onCreate reads the extras and rejects an empty url, then initView applies
 * the settings before loading the page. onDestroy removes the web view's children and releases it,
 * while close and flush finish the screen or reload the page.
 */
package com.dorvinia.cylavik.authenticationsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;

public class WebActivity extends AuthBaseActivity {

    public static final String TAG = "WebActivity";

    public static final String FOR_HELP_URL = "https://static.example/help/index.html";
    private LWebView webView;
    private TextView titleView;
    private String url;
    private String title;

    /**
     * The settings are applied before loadUrl, so the first load already uses them.
     */
    private void initView() {
        webView = findViewById(R.id.pay_web_view);
        titleView = findViewById(R.id.pay_web_title);
        setWebViewSetting();
        webView.loadUrl(url);
        titleView.setText(title);
    }

    public static void start(Activity context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * close and flush take a View argument, which is the form of a click handler.
     */
    public void close(View view) {
        finish();
    }

    public void flush(View view) {
        webView.reload();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_authentication_activity_web);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing or empty url ends onCreate with a NullPointerException before initView runs.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url can't be null !");
        }
        Logger2.print("WebActivity uri:" + url);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.release();
    }

    /**
     * Any exception during configuration is logged and swallowed, so the page still loads with
     * whichever settings were applied before it.
     */
    protected void setWebViewSetting() {
        try {
            LWebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(false);
            settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setTextZoom(100);
            Logz.tag("WebView").i("JSWebViewActivity WebView load config >>%s", settings.toString());
            // Playback without a user gesture is allowed only on API 19 and up, and the
            // mixed-content mode is set only on Lollipop (API 21) and up.
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            Logz.tag("WebView").e("JSWebViewActivity WebView load config occur exception >> %s", e);
        }
    }
}
