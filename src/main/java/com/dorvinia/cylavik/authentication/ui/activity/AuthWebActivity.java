/*
 * Shows one web page in a WebView under a title bar. start() puts the title and URL into the
 * launch intent, and onCreate reads them back and rejects an empty URL. initView then binds the
 * views, configures the WebView and loads the page. When no title was passed, the page's own title
 * fills the bar. The back key walks the page history before it closes the screen, and the WebView
 * is destroyed along with the activity.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public class AuthWebActivity extends BaseAuthActivity {

    public static final String TAG = "WebActivity";

    public static final String FOR_HELP_URL = "https://activity.example/static/help/index.html";

    public WebView webView;
    public TextView titleView;
    /**
     * Both are read from the intent in onCreate before initView runs; url must be non-empty, while
     * title may be null or empty.
     */
    public String url;
    public String title;

    private void initView() {

        webView = findViewById(R.id.pay_web_view);
        titleView = findViewById(R.id.pay_web_title);

        // Settings and clients are applied before loadUrl, so the first page load already has
        // JavaScript, DOM storage and the title listener.
        initSettings();
        webView.loadUrl(url);
        titleView.setText(title);

    }

    public static void start(Context context, String title, String url) {
        // The extra keys "title" and "url" must match the ones read in onCreate; a null or empty
        // url makes the new activity throw during creation.
        Intent intent = new Intent(context, AuthWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    public void close(View view) {
        finish();
    }

    public void flush(View view) {
        webView.reload();
    }

    public void initSettings() {
        // Any exception while configuring is logged and swallowed, so the page still loads with
        // whatever settings were applied before the failure.
        try {
            WebSettings mWebSettings = webView.getSettings();
            // 支持Js脚本
            mWebSettings.setJavaScriptEnabled(true);

            // 支持加载图片
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setBlockNetworkImage(false);

            // 启用适应屏幕的特征
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // Pinch zoom is enabled but the on-screen zoom buttons are hidden, and the wide
            // viewport lets pages size themselves from their viewport meta tag.
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setUseWideViewPort(true);

            mWebSettings.setDomStorageEnabled(true); // 打开 DOM 缓存
            mWebSettings.setDatabaseEnabled(true); // 打开 DataBase 缓存

            mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
            Logz.tag("WebView").i("JSWebViewActivity WebView load config >>%s", mWebSettings.toString());

            //允许无需用户操作可以播放多媒体.
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking them all.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A title passed in the intent always wins; the page title is used only when
                    // none was given.
                    if (TextUtils.isEmpty(AuthWebActivity.this.title)) {
                        AuthWebActivity.this.titleView.setText(title);
                    }
                }

            });

        } catch (Exception e) {
            Logz.tag("WebView").e("JSWebViewActivity WebView load config occur exception >> %s", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity_auth_web);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty covers both null and "", so either value crashes the launch instead of
        // showing a blank page.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url can't be null !");
        }
        Logz.i(TAG + " uri:" + url);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the web history while there is one; only then does the
        // default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
