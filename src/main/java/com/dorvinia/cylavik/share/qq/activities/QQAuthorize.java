/*
 * Hosts the QQ authorization page in a web view and turns its redirect into an activity result.
 * onCreate sets up the header, progress bar, settings and client through initViews, then loads the
 * URL passed in by intentFor. Both shouldOverrideUrlLoading overloads hand the URL to
 * handleAuthorizeUrl. That method finishes with RESULT_OK and an "authorize_code" extra when the
 * URL holds "code=", finishes with RESULT_CANCELED when it holds "error", and otherwise lets the
 * page load normally.
 */
package com.dorvinia.cylavik.share.qq.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.dorvinia.cylavik.share.base.activities.BaseAuthorizeActivity;
import com.zentezo.hy.basic.ui.widget.ProgressWebView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.share.qq.R;

public class QQAuthorize extends BaseAuthorizeActivity {

    /**
     * Written by intentFor and read in onCreate; both must use this same key.
     */
    private static final String loadUrlKey ="load_url";

    private ProgressWebView webView;

    public static Intent intentFor(Context context, String requestUrl){
        Intent intent = new Intent(context,QQAuthorize.class);
        intent.putExtra(loadUrlKey,requestUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authorize);

        // initViews runs before loadUrl so that the client catching the redirect is installed
        // before the first page starts loading.
        initViews();

        String loadUrl = getIntent().getStringExtra(loadUrlKey);

        webView.loadUrl(loadUrl);
    }

    private void initViews(){

        Header header = (Header)findViewById(R.id.header);

        header.setTitle(R.string.qq_client);

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = (ProgressWebView)findViewById(R.id.authorize_webview);
        webView.setProgressBar((ProgressBar) findViewById(R.id.loading_progress));

        LWebSettings settings = webView.getSettings();

        webView.setVerticalScrollBarEnabled(false);

        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(false);

        webView.setWebChromeClient(null);

        webView.setWebViewClient(new WebViewClientListener(){

            @Override
            public void onReceivedSslError(LWebView view, SslErrorAction handler, SslError2 error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, WebRequestBase request) {

                // The request-based overload goes to the same handler as the string overload, so
                // both callback styles behave the same way.
                String requestUrl = request.getUrl().toString();

                boolean result = handleAuthorizeUrl(requestUrl);

                return result;
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, String url) {

                return handleAuthorizeUrl(url);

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
     * Returns true when it has finished the activity and the web view should not load the URL, and
     * false to let loading continue.
     */
    private boolean handleAuthorizeUrl(String requestUrl){

        // An empty URL is never treated as a result and is left to the web view.
        if(StringUtils.isEmpty(requestUrl)){
            return false;
        }

        boolean result ;

        String code;

        // The code runs from "code=" to the next '&' after it, or to the end of the URL.
        // Example: "cb?state=1&code=abc&x=2" gives "abc".
        if(requestUrl.contains("code=")){

            int codeStart = requestUrl.indexOf("code=") + "code=".length();

            int firstAndIndicator = requestUrl.indexOf('&', codeStart);

            // indexOf gives -1 when no '&' follows. The search starts after "code=", so any index
            // it finds is above zero, and this test separates the two cases.
            if(firstAndIndicator >0){

                code = requestUrl.substring(codeStart, firstAndIndicator);

            } else {

                code = requestUrl.substring(codeStart);
            }


            Intent data = new Intent();

            data.putExtra("authorize_code", code);

            setResult(RESULT_OK, data);

            finish();

            result = true;

        } else if(requestUrl.contains("error")){

            // Checked only when no "code=" is present, so a URL holding both counts as a success.
            setResult(RESULT_CANCELED);

            finish();

            result = true;

        } else {

            result = false;
        }

        return result;
    }
}
