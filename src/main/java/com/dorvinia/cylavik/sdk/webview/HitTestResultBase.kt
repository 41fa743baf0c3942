package com.dorvinia.cylavik.sdk.webview

/**
 * What was hit at the last touch on the page, over the backing web view's own result.
 */
abstract class HitTestResultBase {

    abstract fun getExtra(): String

    abstract fun getType(): Int

    abstract fun getDefaultType(): Int

    /**
     * The type of a hit on nothing known; equals WebView.HitTestResult.UNKNOWN_TYPE.
     */
    open fun getUnknownType(): Int = 0
}
