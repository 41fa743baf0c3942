/*
 * Shows the service terms in a WebView, with a title bar, a back button and empty and load-failed
 * states. setRootView builds the layout through DeclarationViewFactory; the root view's tag maps
 * names to child ids, and the title view carries its own tag map for its children. initWidget
 * looks up every view, wires the back and retry listeners and then calls loadTermsPage, which sets
 * a TermsWebViewClient, shows the empty layout and loads either the English or the default terms
 * URL. The inner DeclarationWebViewClient keeps link navigation inside the WebView and, on a load
 * error, blanks the page and shows the failed layout. Static helpers expose the two state layouts
 * and a reload entry point to code outside the class.
 */
package com.valnezo.store.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.sdk.util.ActivityHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.baseframe.ui.KJActivity;
import com.melink.bqmmsdk.config.LanguageSettings;
import com.melink.bqmmsdk.resourceutil.LocalizedStrings;
import com.melink.bqmmsdk.ui.state.EmptyLayout;
import com.melink.bqmmsdk.ui.state.LoadFailedLayout;
import com.melink.bqmmsdk.views.DeclarationViewFactory;

import java.util.Map;

import tracking.UiActionTracker;

public class DTStoreServiceDeclarationActivity extends KJActivity{

    private View rootView;

    private TextView titleText;
    private LinearLayout backButton;
    private WebView webView;

    private EmptyLayout emptyLayout;
    private LoadFailedLayout failedLayout;

    /**
     * Taken from the root view's tag; it maps view names to ids for the declaration layout.
     */
    private Map<String, Integer> tagMap;


    @Override
    public void setRootView() {
        MethodTracer.h(87309);
        rootView = DeclarationViewFactory.create(this);
        setContentView(rootView);
        MethodTracer.k(87309);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(87307);
        super.onCreate(savedInstanceState);

        ActivityHelper.onActivityCreate(this);
        MethodTracer.k(87307);
    }

    @Override
    public void initData() {
        MethodTracer.h(87311);
        super.initData();
        MethodTracer.k(87311);
    }

    @Override
    public void initWidget() {
        MethodTracer.h(87312);
        super.initWidget();

        tagMap = (Map<String, Integer>) rootView.getTag();
        // Ids are resolved in two levels: the root tag gives the title view, and the title view's
        // own tag gives its text and back button.
        View titleView = findViewById(tagMap.get("declarationTitleView"));
        Map<String, Integer> titleViewTagMap = (Map<String, Integer>) titleView.getTag();
        titleText = (TextView) rootView.findViewById(titleViewTagMap.get("titleViewTextViewText"));
        titleText.setText(LocalizedStrings.current.declarationTitle);

        backButton = (LinearLayout) rootView.findViewById(titleViewTagMap.get("titleViewButtonBack"));
        backButton.setClickable(true);
        backButton.setOnClickListener(new DeclarationBackClickListener(this));

        failedLayout = (LoadFailedLayout) rootView.findViewById(tagMap.get("declarationFailedlLoadLayout"));

        webView = (WebView) rootView.findViewById(tagMap.get("declarationWebView"));

        emptyLayout = (EmptyLayout) rootView.findViewById(tagMap.get("declarationEmptyLayout"));

        // The retry listener receives the activity and can use the static reload helper to run
        // loadTermsPage again.
        failedLayout.retryButton.setOnClickListener(new DeclarationRetryClickListener(this));

        // Loading runs last because loadTermsPage uses webView and emptyLayout, which are only
        // looked up above.
        loadTermsPage();
        MethodTracer.k(87312);
    }

    private void loadTermsPage() {
        MethodTracer.h(87314);
        // Only webView is null-checked; emptyLayout is used right after and must already be found.
        if (webView != null) {
            webView.setWebViewClient(new TermsWebViewClient(this));
            // Made visible at the start of every load, including each retry through reload.
            emptyLayout.setVisibility(View.VISIBLE);
            // terms page follows the SDK's configured language
            if ("English".equals(LanguageSettings.getLanguage())) {
                webView.loadUrl("http://terms.sticker-sdk.example/pages/sdk/term_en.html");
            } else {
                webView.loadUrl("http://terms.sticker-sdk.example/pages/sdk/term.html");
            }
        }
        MethodTracer.k(87314);
    }

    /**
     * A non-static inner class, so onReceivedError can reach the enclosing activity's
     * failedLayout.
     */
    public class DeclarationWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            MethodTracer.h(87342);
            webView.loadUrl(url);
            MethodTracer.k(87342);
            // Returning true after loading the URL itself keeps every followed link inside this
            // WebView instead of passing it to another app.
            return true;
        }
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            MethodTracer.h(87343);
            super.onPageStarted(webView, url, favicon);
            MethodTracer.k(87343);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            MethodTracer.h(87344);
            super.onPageFinished(webView, url);
            MethodTracer.k(87344);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MethodTracer.h(87345);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the WebView's own error page before failedLayout is shown over it.
            view.loadData("", "text/html","UTF-8");
            failedLayout.setVisibility(View.VISIBLE);
            MethodTracer.k(87345);
        }
    }

    public static LoadFailedLayout getFailedLayout(DTStoreServiceDeclarationActivity statement){
        return statement.failedLayout;
    }
    public static EmptyLayout getEmptyLayout(DTStoreServiceDeclarationActivity statement){
        return statement.emptyLayout;
    }
    /**
     * Static entry point that reruns the whole load, resetting the WebViewClient and the empty
     * state.
     */
    public static void reload(DTStoreServiceDeclarationActivity statement){
        MethodTracer.h(87316);
        statement.loadTermsPage();
        MethodTracer.k(87316);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.h(87317);
        super.onBackPressed();
        UiActionTracker.onBack();
        MethodTracer.k(87317);
    }
}
