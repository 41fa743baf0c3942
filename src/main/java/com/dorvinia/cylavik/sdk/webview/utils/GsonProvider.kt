package com.dorvinia.cylavik.sdk.webview.utils

import com.google.gson.Gson

/**
 * One Gson for the web view code (bridge messages, web view config), made on first use.
 */
object GsonProvider {

    val gson: Gson by lazy { Gson() }
}
