/*
 * Opens a Qzone page in a full-featured web view for the user to interact with. intentFor packs
 * the URL, and onCreate configures the view through initViews and then loads it. The client lets
 * every navigation proceed inside the view. This class never calls setResult, so the user leaves
 * it through the header's back button or system back.
 */
package com.dorvinia.cylavik.share.qq.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.dorvinia.cylavik.share.base.activities.BaseAuthorizeActivity;
import com.zentezo.hy.basic.ui.widget.ProgressWebView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.share.qq.R;

public class QZoneShareActivity extends BaseAuthorizeActivity {

    private ProgressWebView webView;

    private static final String loadUrlKey = "load_url";

    private void initViews(){

        Header header = (Header)findViewById(R.id.header);

        header.setTitle(R.string.qzone);

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = (ProgressWebView)findViewById(R.id.authorize_webview);

        webView.setProgressBar((ProgressBar) findViewById(R.id.loading_progress));
        LWebSettings settings = webView.getSettings();
        // Unlike the authorization screens, this page scrolls vertically, zooms with built-in
        // controls, keeps DOM storage and lays out against a wide viewport.
        webView.setVerticalScrollBarEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // A desktop browser user agent is sent, so the server answers as it would a desktop
        // browser rather than a mobile one.
        settings.setUserAgent("Mozilla/5.0 (Windows; U; Windows NT 5.2) AppleWebKit/525.13 (KHTML,like Gecko) Chrome/0.2.149.27 Safari/525.13");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(new WebViewClientListener(){

            @Override
            public void onReceivedSslError(LWebView view, SslErrorAction handler, SslError2 error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(LWebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(LWebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, String url) {

                // Returning false for every URL keeps all navigation, redirects included, inside
                // this web view.
                return false;
            }
        });
    }

    /**
     * The URL travels as an extra under loadUrlKey and is read back in onCreate.
     */
    public static Intent intentFor(Context context,String loadUrl) {
        Intent intent = new Intent(context, QZoneShareActivity.class);
        intent.putExtra(loadUrlKey,loadUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        // initViews must come before loadUrl because it assigns webView; calling loadUrl first
        // would hit a null field.
        initViews();

        String loadUrl = getIntent().getStringExtra(loadUrlKey);

        webView.loadUrl(loadUrl);
    }
}
