package com.dorvinia.cylavik.sdk.webview.jswebview.bean

import androidx.annotation.Keep

/**
 * The "webview" entry of the remote config, as JSON. simplifyJsbridge, when set, is the
 * simplified bridge script to use in place of the one in the assets.
 */
@Keep
class WebViewConfig {
    var simplifyJsbridge: String? = null
}
