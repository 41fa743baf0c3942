/*
 * Runs a Douban authorization page in a web view and returns the outcome to the caller as an
 * activity result. A caller builds the launch intent with intentFor, and onCreate reads that URL
 * back and loads it. The web view client then watches each navigation. It finishes with RESULT_OK
 * and an "authorize_code" extra when a code query parameter appears, or with RESULT_CANCELED when
 * the URL mentions "error".
 */
package com.dorvinia.cylavik.share.douban.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.dorvinia.cylavik.share.base.activities.BaseAuthorizeActivity;
import com.zentezo.hy.basic.ui.widget.ProgressWebView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.share.douban.R;

public class DouBanAuthorize extends BaseAuthorizeActivity {

    /**
     * Extra key shared by intentFor, which writes the URL, and onCreate, which reads it.
     */
    private static final String loadUrlKey="load_url";

    Header header;

    ProgressWebView webView;

    ProgressBar progressBar;

    /**
     * Needs header and progressBar to be looked up already, as onCreate does before calling it;
     * the back button goes through onBackPressed.
     */
    private void initViews(){

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        webView = (ProgressWebView)findViewById(R.id.authorize_webview);
        webView.setProgressBar(progressBar);

        webView.setWebChromeClient(null);

        webView.setWebViewClient(new WebViewClientListener() {

            @Override
            public void onReceivedSslError(LWebView view, SslErrorAction handler, SslError2 error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, String url) {
                Uri uri = Uri.parse(url);
                String code = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
                if(code != null){
                    Intent data = new Intent();
                    data.putExtra("authorize_code", code);
                    setResult(RESULT_OK,data);
                    finish();

                    return true;
                } else if(url.contains("error")){
                    // Any URL containing "error" anywhere, in the path or the query, ends the
                    // activity as cancelled.
                    setResult(RESULT_CANCELED);
                    finish();

                    return true;
                }
                // Returning false lets the web view load the URL itself.
                return false;
            }

            @Override
            public void onPageStarted(LWebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(LWebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * The result comes back through setResult in the URL handler, so callers start this intent for
     * a result.
     */
    public static Intent intentFor(Context context, String loadUrl){
        Intent i = new Intent(context,DouBanAuthorize.class);
        i.putExtra(loadUrlKey,loadUrl);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authorize);

        header = (Header)findViewById(R.id.header);

        webView = (ProgressWebView) findViewById(R.id.authorize_webview);

        progressBar = (ProgressBar)findViewById(R.id.loading_progress);

        String loadUrl = getIntent().getStringExtra(loadUrlKey);

        webView.loadUrl(loadUrl);

        initViews();
    }
}
