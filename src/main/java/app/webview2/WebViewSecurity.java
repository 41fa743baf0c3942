/*
 * Applies restrictive settings to a WebView. applySecuritySettings takes the view's WebSettings,
 * turns off file access, content access and geolocation, and sets the mixed content mode. It also
 * removes three named JavaScript interfaces from the view itself. Each step is a static method
 * that can also be called alone.
 */
package app.webview2;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class WebViewSecurity {
    public static void disableContentAccess(WebSettings webSettings) {
        MethodTracer.i(143360);
        webSettings.setAllowContentAccess(false);
        MethodTracer.o(143360);
    }

    public static void disableFileAccess(WebSettings webSettings) {
        MethodTracer.i(143355);
        webSettings.setAllowFileAccess(false);
        // Besides turning off file access itself, these stop scripts loaded from file URLs from
        // reading other file URLs or content from any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        MethodTracer.o(143355);
    }

    public static void disableGeolocation(WebSettings webSettings) {
        MethodTracer.i(143358);
        webSettings.setGeolocationEnabled(false);
        MethodTracer.o(143358);
    }

    public static void disableMixedContent(WebSettings webSettings) {
        MethodTracer.i(143359);
        webSettings.setMixedContentMode(1);
        MethodTracer.o(143359);
    }

    public static void applyPlaceholder(WebSettings webSettings) {
        MethodTracer.i(143357);
        MethodTracer.o(143357);
    }

    public static void applySecuritySettings(WebView webView) {
        MethodTracer.i(143354);
        WebSettings settings = webView.getSettings();
        disableFileAccess(settings);
        removeJavascriptInterfaces(webView);
        applyPlaceholder(settings);
        disableGeolocation(settings);
        disableMixedContent(settings);
        disableContentAccess(settings);
        MethodTracer.o(143354);
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        MethodTracer.i(143356);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        MethodTracer.o(143356);
    }
}
