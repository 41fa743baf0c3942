/*
 * Decides whether a URL the web view is about to load is handed to an external app instead of
 * being loaded. The URL goes to PayLauncher.launch, the returned code picks the branch, and each
 * scheme outcome is reported through the trace listener. A true result tells the calling WebView
 * client to stop loading the URL itself.
 */
package com.zentezo.component.cashier.jsbridge

import android.content.Context
import android.os.Build
import android.webkit.WebResourceRequest
import androidx.annotation.RequiresApi
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.delegate.CashierPlatform
import com.zentezo.component.cashier.interfaces.WebViewTraceEventListener
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.paylauncher.PayLauncher

class CashierUrlInterceptor(
        private val context: Context,
        private val eventReporter: WebViewTraceEventListener
) {

    /**
     * Read once from the delegate singleton when the interceptor is created; when it is null, no
     * app-not-found action runs.
     */
    private val appNotFoundAction = CashierManagerDelegate.instance.appNotFoundAction

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun intercept(request: WebResourceRequest?): Boolean {
        return intercept(request?.url?.toString())
    }

    fun intercept(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        logD("intercept url = $url")
        // Code 0 counts as a handled launch. Code 2 is consumed even when the scheme matches no
        // known platform, so the page never loads it. Any other code lets the WebView load the
        // URL.
        when (PayLauncher.launch(context, url)) {
            0 -> {
                eventReporter.onSchemeHandled(url, true)
                return true
            }
            2 -> {
                var cashierPlatform: CashierPlatform? = null
                if (url.startsWith("weixin://")) {
                    cashierPlatform = CashierPlatform.WEIXIN
                } else if (url.startsWith("upwrp://")) {
                    cashierPlatform = CashierPlatform.CUP
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    cashierPlatform = CashierPlatform.ALIPAY
                }
                if (cashierPlatform != null) {
                    eventReporter.onSchemeHandled(url, false, "launch activity failed, maybe app not installed")
                    appNotFoundAction?.onAppNotFound(context, cashierPlatform)
                }
                return true
            }
            else -> {
                // Only URLs that do not start with "http" are reported as unknown schemes; http
                // and https fall through without a report.
                if (!url.isNullOrBlank() && !url.startsWith("http")) {
                    eventReporter.onSchemeHandled(url, false, "unknown scheme")
                }
                return false
            }
        }

    }


}
