/*
 * Implements the LWebSettings contract on top of an X5 WebSettings instance. Each setter forwards
 * its value to the wrapped settings. Text size and layout algorithm first pass through the mapping
 * helpers at the bottom of the class, because X5 uses its own types for them. getUserAgent reads
 * back from the same object, and toString builds a one-line snapshot of some current values. Every
 * method except toTextSize is bracketed by MethodTracer enter and exit calls.
 */
package webview.x5

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.smtt.sdk.WebSettings
import com.dorvinia.cylavik.sdk.webview.LWebSettings

class X5WebSettings(@JvmField val settings: WebSettings) : LWebSettings() {
    override fun setJavaScriptEnabled(flag: Boolean) {
         MethodTracer.i(92535)
        settings.javaScriptEnabled = flag
         MethodTracer.o(92535)
    }

    override fun setLoadsImagesAutomatically(flag: Boolean) {
         MethodTracer.i(92537)
        settings.loadsImagesAutomatically = flag
         MethodTracer.o(92537)
    }

    override fun setBlockNetworkImage(flag: Boolean) {
         MethodTracer.i(92538)
        settings.blockNetworkImage = flag
         MethodTracer.o(92538)
    }

    override fun setSupportZoom(support: Boolean) {
         MethodTracer.i(92539)
        settings.setSupportZoom(support)
         MethodTracer.o(92539)
    }

    override fun setBuiltInZoomControls(enabled: Boolean) {
         MethodTracer.i(92541)
        settings.builtInZoomControls = enabled
         MethodTracer.o(92541)
    }

    override fun setUseWideViewPort(use: Boolean) {
         MethodTracer.i(92542)
        settings.useWideViewPort = use
         MethodTracer.o(92542)
    }

    override fun setDomStorageEnabled(flag: Boolean) {
         MethodTracer.i(92543)
        settings.domStorageEnabled = flag
         MethodTracer.o(92543)
    }

    override fun setDatabaseEnabled(flag: Boolean) {
         MethodTracer.i(92545)
        settings.databaseEnabled = flag
         MethodTracer.o(92545)
    }

    override fun setAppCacheEnabled(flag: Boolean) {
         MethodTracer.i(92548)
        settings.setAppCacheEnabled(flag)
         MethodTracer.o(92548)
    }

    /**
     * The LWebSettings value is converted first because the X5 setter takes its own
     * LayoutAlgorithm type; values without a direct match become NORMAL.
     */
    override fun setLayoutAlgorithm(l: LayoutAlgorithm) {
         MethodTracer.i(92547)
        settings.layoutAlgorithm = convertLayoutAlgorithm(l)
         MethodTracer.o(92547)
    }

    override fun setAppCachePath(appCachePath: String) {
         MethodTracer.i(92549)
        settings.setAppCachePath(appCachePath)
         MethodTracer.o(92549)
    }

    override fun setAllowFileAccessFromFileURLs(flag: Boolean) {
         MethodTracer.i(92550)
        settings.setAllowFileAccessFromFileURLs(flag)
         MethodTracer.o(92550)
    }

    override fun setAllowUniversalAccessFromFileURLs(flag: Boolean) {
         MethodTracer.i(92551)
        settings.setAllowUniversalAccessFromFileURLs(flag)
         MethodTracer.o(92551)
    }

    override fun setDisplayZoomControls(enabled: Boolean) {
         MethodTracer.i(92536)
        settings.displayZoomControls = enabled
         MethodTracer.o(92536)
    }

    override fun setLoadWithOverviewMode(overview: Boolean) {
         MethodTracer.i(92534)
        settings.loadWithOverviewMode = overview
         MethodTracer.o(92534)
    }

    override fun setAllowFileAccess(allowFile: Boolean) {
         MethodTracer.i(92558)
        settings.setAllowFileAccess(allowFile)
         MethodTracer.o(92558)
    }

    override fun setAllowContentAccess(allow: Boolean) {
         MethodTracer.i(92557)
        settings.setAllowContentAccess(allow)
         MethodTracer.o(92557)
    }

    override fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean) {
         MethodTracer.i(92533)
        settings.javaScriptCanOpenWindowsAutomatically = flag
         MethodTracer.o(92533)
    }

    /**
     * useragent may be null and is forwarded as is, without a default or validation.
     */
    override fun setUserAgent(useragent: String?) {
         MethodTracer.i(92531)
        settings.userAgentString = useragent
         MethodTracer.o(92531)
    }

    /**
     * mode is forwarded as a raw Int with no range check, so callers must pass a value X5 accepts.
     */
    override fun setCacheMode(mode: Int) {
         MethodTracer.i(92532)
        settings.cacheMode = mode
         MethodTracer.o(92532)
    }

    /**
     * size is a percentage matched exactly, not rounded: 120 gives LARGER, but 110 or 0 both give
     * SMALLER.
     */
    override fun setTextSize(size: Int) {
         MethodTracer.i(92544)
        settings.textSize = toTextSize(size)
         MethodTracer.o(92544)
    }

    /**
     * Like setCacheMode, the Int is passed through unchecked.
     */
    override fun setMixedContentMode(mode: Int) {
         MethodTracer.i(92540)
        settings.mixedContentMode = mode
         MethodTracer.o(92540)
    }

    override fun setMediaPlaybackRequiresUserGesture(flag: Boolean) {
         MethodTracer.i(92546)
        settings.mediaPlaybackRequiresUserGesture = flag
         MethodTracer.o(92546)
    }

    /**
     * The value is read live from the wrapped settings, so it also reflects changes made directly
     * on settings.
     */
    override fun getUserAgent(): String? {
         MethodTracer.i(92530)
        // The value is held in a local so the exit trace runs before the return.
        val userAgent = settings.userAgentString
         MethodTracer.o(92530)
        return userAgent
    }

    override fun toString(): String {
         MethodTracer.i(92559)
        // Only the appended fields appear. Cache mode, user agent, mixed content and the
        // file-access flags are left out, so the string is not a full dump.
        val setParma = StringBuilder()
                .append("mX5WebSettings set parma like this > ")
                .append("JavaScriptEnabled：").append(settings.javaScriptEnabled)
                .append(";LoadsImagesAutomatically：").append(settings.loadsImagesAutomatically)
                .append(";BlockNetworkImage：").append(settings.blockNetworkImage)
                .append(";LayoutAlgorithm：").append(settings.layoutAlgorithm)
                .append(";SupportZoom：").append(settings.supportZoom())
                .append(";BuiltInZoomControls：").append(settings.builtInZoomControls)
                .append(";UseWideViewPort：").append(settings.useWideViewPort)
                .append(";DomStorageEnabled：").append(settings.domStorageEnabled)
                .append(";DatabaseEnabled：").append(settings.databaseEnabled)
                .append(";LoadWithOverviewMode：").append(settings.loadWithOverviewMode)
                .append(";TextSize：").append(settings.textSize)
                .toString()
         MethodTracer.o(92559)
        return setParma
    }

    /** Maps a text zoom percentage to the X5 text size; unknown values fall back to SMALLER. */
    fun toTextSize(size: Int): com.tencent.smtt.sdk.WebSettings.TextSize {


        // NORMAL is reachable only through exactly 100, and any value outside the five listed ones
        // falls back to SMALLER. This method is public and, unlike the others, not traced.
        return  when (size) {
            50 -> com.tencent.smtt.sdk.WebSettings.TextSize.SMALLEST
            75 -> com.tencent.smtt.sdk.WebSettings.TextSize.SMALLER
            100 -> com.tencent.smtt.sdk.WebSettings.TextSize.NORMAL
            120 -> com.tencent.smtt.sdk.WebSettings.TextSize.LARGER
            150 -> com.tencent.smtt.sdk.WebSettings.TextSize.LARGEST
            else -> com.tencent.smtt.sdk.WebSettings.TextSize.SMALLER
        }
    }


     /**
      * Called by setLayoutAlgorithm. It maps NORMAL, NARROW_COLUMNS and SINGLE_COLUMN to the X5
      * constants of the same name.
      */
     fun convertLayoutAlgorithm( l: LWebSettings.LayoutAlgorithm): com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm {
         MethodTracer.i(92560)
        val layoutAlgorithm= when (l) {
            LayoutAlgorithm.NORMAL -> {
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
            }
            LayoutAlgorithm.NARROW_COLUMNS -> {
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            }
            LayoutAlgorithm.SINGLE_COLUMN -> {
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            else -> {
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
            }
        }
         MethodTracer.o(92560)
         return layoutAlgorithm
    }


}
