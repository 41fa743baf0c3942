package com.dorvinia.cylavik.sdk.webview.interfaces

/**
 * Marks the view that backs an LWebView; the isX5WebView extension tells which kind it is.
 */
interface IWebViewEx
