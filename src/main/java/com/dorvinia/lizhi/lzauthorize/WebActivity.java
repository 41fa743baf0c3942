/*
 * Shows a single web page in a WebView under a title bar, taking the page address and title from
 * the "url" and "title" intent extras. onCreate throws on an empty url, logs it, and then
 * initViews loads it. close finishes the screen, flush reloads the page, and onDestroy tears the
 * WebView down.
 */
package com.dorvinia.lizhi.lzauthorize;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

public class WebActivity extends Activity {

    public static final String TAG = "WebActivity";

    public WebView webView;
    public TextView titleView;

    public String url;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95110);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_oauth_activity_web);

        url = getIntent().getStringExtra("url");
        // title may be absent; the title view then shows no text.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            MethodTracer.o(95110);
            // The trace is closed before throwing, so every exit of onCreate pairs i with o.
            throw new NullPointerException("url can't be null !");
        }
        Logger2.log(TAG + " uri:" + url);
        initViews();
        MethodTracer.o(95110);
    }

    public final void initViews() {
        MethodTracer.i(95111);
        webView = (WebView) findViewById(R.id.pay_web_view);
        titleView = (TextView) findViewById(R.id.pay_web_title);

        webView.loadUrl(url);
        titleView.setText(title);
        MethodTracer.o(95111);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95114);
        super.onDestroy();
        // The WebView is emptied of child views and then destroyed, so it stops and releases its
        // resources once the screen is gone.
        webView.removeAllViews();
        webView.destroy();
        MethodTracer.o(95114);
    }

    public void close(View v) {
        MethodTracer.i(95112);
        finish();
        MethodTracer.o(95112);
    }

    public void flush(View v) {
        MethodTracer.i(95113);
        webView.reload();
        MethodTracer.o(95113);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95115);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95115);
    }
}
