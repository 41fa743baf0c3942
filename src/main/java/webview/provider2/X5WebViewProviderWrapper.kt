/*
 * Decorates another WebViewProvider. It hands out X5-backed web views when the X5 core reports
 * itself initialised, and otherwise delegates to the wrapped provider.
 */
package webview.provider2

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.smtt.sdk.QbSdk
import com.dorvinia.cylavik.sdk.webview.IWebView
import com.dorvinia.cylavik.sdk.webview.factory.WebViewProvider
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import com.dorvinia.sdk.webview.X5WebViewWrapper

class X5WebViewProviderWrapper(
    val previousWebViewProvider: WebViewProvider
): WebViewProvider {
    override fun getWebView(context: Context): IWebView {
        MethodTracer.i(92644)
        try {
            // The check runs on every call, so views created after the core finishes initialising
            // use X5. An exception from the check or from building the wrapper is logged, and
            // control falls through to the previous provider.
            if(QbSdk.isTbsCoreInited()) {
                WebViewLog.debug("[QbSdk.isTbsCoreInited()] true")
                val wrapper = X5WebViewWrapper(context)
                MethodTracer.o(92644)
                return wrapper
            }
            WebViewLog.debug("[QbSdk.isTbsCoreInited()] false")
        } catch (t: Exception) {
            WebViewLog.errorThrowable(t)
        }
        // Fall back to the previous provider when the X5 core is not ready or the check failed
        val webView = previousWebViewProvider.getWebView(context)
        MethodTracer.o(92644)
        return webView
    }
}
