package com.zentezo.hy.common.webview.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://act.voicecast.example/event/index.html?from=home";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.intentFor(app, url, "Event")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LJavaScriptWebView lweb = activity.mWebView;
        WebView web = (WebView) lweb.getWebView();
        ShadowWebView sw = shadowOf(web);
        System.out.println("loaded " + sw.getLastLoadedUrl() + " url=" + lweb.getUrl() + " whitelist=" + jsbridge.JsBridgeConfig.urlWhiteList);
        String call = "lizhi://" + Uri.encode("{\"func\":\"isSupportFunc\",\"params\":{\"funcName\":\"toCashier\"},\"__callback_id\":\"cb1\"}");
        boolean r = sw.getWebViewClient().shouldOverrideUrlLoading(web, call);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("handled " + r + " js=" + sw.getLastEvaluatedJavascript() + " lastLoaded=" + sw.getLastLoadedUrl());
    }
}
