/*
 * Shows a URL from the launching intent in a full-screen WebView under a title bar, inside a
 * RelativeLayout built in code. onCreate reads the url and two promotion extras and passes them to
 * the close-button listener and the page client. It loads the page only when the url is an http or
 * https address. The WebView's timers and rendering are resumed and paused with the activity, and
 * the WebView is destroyed in onDestroy. When the activity pauses while finishing, reset looks up
 * the web page layer keyed in the intent and releases it through the SDK.
 */
package com.valnezo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valnezo.sdk.ValnezoSdk;
import com.valnezo.sdk.common.IdGenerator;
import com.valnezo.sdk.common.layer.WebPageLayer;
import com.valnezo.sdk.helper.ActivityHelper;
import com.valnezo.sdk.widget.internal.TitleBar;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.Reference;

import v9.BackPressHook;

/**
 * 内置 Web 浏览器
 */
public class DTWebViewActivity extends Activity {
    /**
     * Static accessors let other classes read or write the loaded flag and read the title bar
     * without reaching the private fields; setLoaded returns the value it just assigned.
     */
    public static boolean setLoaded(final DTWebViewActivity v, boolean b) {
        return v.loaded = b;
    }

    public static TitleBar getTitleBar(final DTWebViewActivity v) {
        return v.titleBar;
    }

    public static boolean isLoaded(final DTWebViewActivity v) {
        return v.loaded;
    }

    private RelativeLayout rootLayout;
    private TitleBar titleBar;
    private WebView webView;
    /**
     * Starts false for each new instance and is changed only through the static accessor
     * setLoaded.
     */
    private boolean loaded;

    public DTWebViewActivity() {
        super();
        loaded = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(80971);
        super.onCreate(savedInstanceState);

        ActivityHelper.prepare(this);

        final Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final String promotionGuid = intent.getStringExtra("promotion_guid");
        final String promotionRootId = intent.getStringExtra("promotion_root_id");

        rootLayout = new RelativeLayout(this);

        titleBar = new TitleBar(this, ValnezoSdk.getConfig());
        // A generated id is needed because the WebView's BELOW rule refers to the title bar by id;
        // without it the WebView would be laid out over the bar.
        int titleBarId = IdGenerator.generateId();
        titleBar.setId(titleBarId);
        rootLayout.addView(titleBar);
        titleBar.closeButton.setOnClickListener(new TitleClickListener(this, promotionGuid, promotionRootId));

        webView = new WebView(this);
        final RelativeLayout.LayoutParams webViewParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Together these rules make the WebView fill the space under the title bar, from edge to
        // edge and down to the bottom.
        webViewParams.addRule(RelativeLayout.BELOW, titleBarId);
        webViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        webViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        webViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webView.setLayoutParams(webViewParams);
        webView.setWebViewClient(new PageClient(this, promotionGuid, promotionRootId, url));

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setLoadWithOverviewMode(false);

        rootLayout.addView(webView);
        setContentView(rootLayout);

        // url 必须是合法 http link 才加载
        if (url != null && url.matches("^https?://.*")) {
            // A null or non-http url leaves the WebView empty while the title bar is still shown.
            webView.loadUrl(url);
        }

        MethodTracer.k(80971);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.h(80975);
        super.onBackPressed();
        BackPressHook.afterBackPressed();
        MethodTracer.k(80975);
    }

    @Override
    public void onResume() {
        MethodTracer.h(80972);
        super.onResume();
        // Timers are resumed before the page and paused after it in onPause, so the two methods
        // mirror each other; pauseTimers acts on all WebViews in the process, not just this one.
        webView.resumeTimers();
        webView.onResume();
        MethodTracer.k(80972);
    }

    @Override
    public void onPause() {
        MethodTracer.h(80973);
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
        // Releasing only when finishing keeps the layer alive across pauses the user returns from,
        // such as sending the app to the background.
        if (isFinishing()) {
            reset();
        }
        MethodTracer.k(80973);
    }

    @Override
    public void onDestroy() {
        MethodTracer.h(80974);
        webView.destroy();
        super.onDestroy();
        MethodTracer.k(80974);
    }

    // 清理状态
    private void reset() {
        final Intent intent = getIntent();
        // A key of 0, the default when the extra is missing, means no layer to release; a missing
        // map entry or a cleared reference also skips the release.
        final long layerKey = intent.getLongExtra("web_page_layer_key", 0L);
        if (layerKey != 0L) {
            Reference<WebPageLayer> layerRef = WebPageLayer.instances.get(layerKey);
            if (layerRef != null) {
                WebPageLayer layer = layerRef.get();
                if (layer != null) {
                    ValnezoSdk.releaseWebPageLayer(layer); // 展现后移除对象
                }
            }
        }
    }
}
