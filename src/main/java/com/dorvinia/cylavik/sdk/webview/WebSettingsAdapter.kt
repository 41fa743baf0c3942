/*
 * Implements LWebSettings on top of android.webkit.WebSettings by writing each option straight
 * into the wrapped platform object, which holds all the state. Layout algorithms and percentage
 * text sizes are translated into platform enums by two private mappers. The app cache path and
 * enable calls are accepted but have no effect. toString reads the live values back to give a
 * one-line summary for logging.
 */
package com.dorvinia.cylavik.sdk.webview

import android.webkit.WebSettings

class WebSettingsAdapter(settings: WebSettings) : LWebSettings() {

    /**
     * Public, so callers can also change platform settings directly; nothing is cached here, so
     * such changes show up in getUserAgent and toString.
     */
    val webSettings: WebSettings = settings

    override fun getUserAgent(): String? {
        return webSettings.userAgentString
    }

    override fun setAllowContentAccess(allow: Boolean) {
        webSettings.allowContentAccess = allow
    }

    override fun setAllowFileAccess(allow: Boolean) {
        webSettings.allowFileAccess = allow
    }

    override fun setAllowFileAccessFromFileURLs(allow: Boolean) {
        webSettings.allowFileAccessFromFileURLs = allow
    }

    override fun setAllowUniversalAccessFromFileURLs(allow: Boolean) {
        webSettings.allowUniversalAccessFromFileURLs = allow
    }

    //不做任何处理
    override fun setAppCacheEnabled(flag: Boolean) {
    }

    //不做任何处理
    override fun setAppCachePath(appCachePath: String) {
    }

    override fun setBlockNetworkImage(flag: Boolean) {
        webSettings.blockNetworkImage = flag
    }

    override fun setBuiltInZoomControls(flag: Boolean) {
        webSettings.builtInZoomControls = flag
    }

    /**
     * The mode is passed through unchecked, so callers must supply one of the WebSettings LOAD_*
     * constants themselves.
     */
    override fun setCacheMode(mode: Int) {
        webSettings.cacheMode = mode
    }

    override fun setDatabaseEnabled(flag: Boolean) {
        webSettings.databaseEnabled = flag
    }

    override fun setDisplayZoomControls(enabled: Boolean) {
        webSettings.displayZoomControls = enabled
    }

    override fun setDomStorageEnabled(flag: Boolean) {
        webSettings.domStorageEnabled = flag
    }

    override fun setJavaScriptCanOpenWindowsAutomatically(enabled: Boolean) {
        webSettings.javaScriptCanOpenWindowsAutomatically = enabled
    }

    override fun setJavaScriptEnabled(flag: Boolean) {
        webSettings.javaScriptEnabled = flag
    }

    override fun setLayoutAlgorithm(layoutAlgorithm: LayoutAlgorithm) {
        webSettings.layoutAlgorithm = toPlatformLayoutAlgorithm(layoutAlgorithm)
    }

    override fun setLoadWithOverviewMode(overview: Boolean) {
        webSettings.loadWithOverviewMode = overview
    }

    override fun setLoadsImagesAutomatically(flag: Boolean) {
        webSettings.loadsImagesAutomatically = flag
    }

    override fun setMediaPlaybackRequiresUserGesture(require: Boolean) {
        webSettings.mediaPlaybackRequiresUserGesture = require
    }

    /**
     * Like the cache mode, the value is not validated before it is passed to the platform.
     */
    override fun setMixedContentMode(mode: Int) {
        webSettings.mixedContentMode = mode
    }

    /**
     * Every field is read from webSettings at call time, so the text reflects the current platform
     * state rather than what this adapter last set.
     */
    override fun toString(): String {
        return "mAndroidWebSettings set parma like this >" +
                " JavaScriptEnabled："+ webSettings.javaScriptEnabled+";"+
                "LoadsImagesAutomatically："+ webSettings.loadsImagesAutomatically+";"+
                "BlockNetworkImage："+ webSettings.blockNetworkImage+";"+
                "LayoutAlgorithm："+ webSettings.layoutAlgorithm+";"+
                "SupportZoom："+ webSettings.supportZoom()+";"+
                "BuiltInZoomControls："+ webSettings.builtInZoomControls+";"+
                "UseWideViewPort："+ webSettings.useWideViewPort+";"+
                "DomStorageEnabled："+ webSettings.domStorageEnabled+";"+
                "DatabaseEnabled："+ webSettings.databaseEnabled+";"+
                "LoadWithOverviewMode："+ webSettings.loadWithOverviewMode+";"+
                "TextSize："+ webSettings.textSize
    }

    /**
     * The platform exposes zoom support as a setter/getter method pair rather than a property,
     * hence the explicit call form.
     */
    override fun setSupportZoom(support: Boolean) {
        webSettings.setSupportZoom(support)
    }

    /**
     * Values are snapped by the mapper below, and setTextZoom in the base class also lands here.
     * For example, 120 becomes LARGER, while 110 becomes SMALLER, not the nearest step.
     */
    override fun setTextSize(textSize: Int) {
        webSettings.textSize = toPlatformTextSize(textSize)
    }

    override fun setUseWideViewPort(use: Boolean) {
        webSettings.useWideViewPort = use
    }

    override fun setUserAgent(userAgentString: String?) {
        webSettings.userAgentString = userAgentString
    }

    /**
     * The when is exhaustive over the enum, so adding a constant to LWebSettings.LayoutAlgorithm
     * will not compile until a mapping is added here.
     */
    private fun toPlatformLayoutAlgorithm(algorithm: LWebSettings.LayoutAlgorithm): WebSettings.LayoutAlgorithm {
        return when (algorithm) {
            LWebSettings.LayoutAlgorithm.NORMAL -> WebSettings.LayoutAlgorithm.NORMAL
            LWebSettings.LayoutAlgorithm.SINGLE_COLUMN -> WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            LWebSettings.LayoutAlgorithm.NARROW_COLUMNS -> WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
    }

    /**
     * Only exact matches of 50, 75, 100, 120 or 150 map to their own step. Any other value,
     * including 0 or a negative number, becomes SMALLER.
     */
    private fun toPlatformTextSize(textSize: Int): WebSettings.TextSize {
        return when (textSize) {
            50 -> WebSettings.TextSize.SMALLEST
            75 -> WebSettings.TextSize.SMALLER
            100 -> WebSettings.TextSize.NORMAL
            120 -> WebSettings.TextSize.LARGER
            150 -> WebSettings.TextSize.LARGEST
            else -> WebSettings.TextSize.SMALLER
        }
    }
}
