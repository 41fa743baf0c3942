package com.dorvinia.cylavik.sdk.webview.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler, shared by the web view code to post work (page callbacks, bridge
 * answers and events) onto the thread the web views live on.
 */
val webViewMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
