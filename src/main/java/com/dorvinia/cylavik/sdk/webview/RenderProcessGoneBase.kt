package com.dorvinia.cylavik.sdk.webview

/**
 * Tells of a render process that has gone; WebViewClientAdapter's subclass holds the platform
 * detail.
 */
open class RenderProcessGoneBase
