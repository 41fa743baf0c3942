/*
 * Supplies JavaScript bridge source for web views, read from app assets or, for the simplified
 * bridge, from the cloud config entry "webview". The full and simplified asset scripts sit in
 * separate SoftReference caches, so they survive repeat calls until the collector clears them and
 * are then reread. readAssetText does the reading and prefixes the content with "javascript:",
 * while a script taken from cloud config is returned as stored.
 */
package webview.jsbridge

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.zentezo.component.cloudconfig.CloudConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.WebViewConfig
import com.dorvinia.cylavik.sdk.webview.utils.GsonProvider
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference

object JsBridgeLoader {

    /**
     * Defines window.LZJSBridgeVersion as a read-only, non-configurable property, so page scripts
     * cannot overwrite or delete it.
     */
    val versionScript = """Object.defineProperty(window, 'LZJSBridgeVersion', {
    writable: false,
    configurable: false,
    value: '2.0.0',
})"""

    private var simplifyCache: SoftReference<String>? = null
    private var jsBridgeCache: SoftReference<String>? = null

    /**
     * Returns an empty string when opening or reading the asset throws an IOException or runs out
     * of memory; the finally block closes the stream whenever it was opened.
     */
    fun readAssetText(context: Context, assetPath: String): String {
        MethodTracer.i(92503)
        var stream: InputStream? = null
        try {
            stream = context.assets.open(assetPath)
            val jsContent: String? = if (stream != null) {
                String(stream.readBytes(), charset("UTF-8"))
            } else {
                null
            }
            val script = "javascript:${jsContent}"
            MethodTracer.o(92503)
            return script
        } catch (e: IOException) {
            WebViewLog.errorWithTagAndThrowable("JsBridge", e)
        } catch (ignore: OutOfMemoryError) {
            try {
                stream?.reset()
            } catch (e: Exception) {
                WebViewLog.errorWithTagAndThrowable("JsBridge", e)
            }
        } finally {
            try {
                stream?.close()
            } catch (ignore: Exception) {

            }
        }
        MethodTracer.o(92503)
        return ""
    }

    /**
     * 获取JsBridge字符串.
     * @param context 上下文对象
     * @return 返回JsBridge的js字符串
     */
    fun getBridgeJs(context: Context): String {
        MethodTracer.i(92502)
        //如果缓存中有，则返回缓存中的值
        val jsBridge = jsBridgeCache?.get()
        // A blank or cleared cache entry counts as a miss, so an empty result from a failed read
        // is cached but read again on the next call.
        if (!jsBridge.isNullOrBlank()) {
            WebViewLog.infoWithTag("JsBridge", "getNovaJs using cache jsbridge")
            MethodTracer.o(92502)
            return jsBridge
        }

        //读assets中的js文件内容
        val content = readAssetText(context, "js/lizhijs.js")
        // Holding the script softly lets the collector reclaim it under memory pressure instead of
        // keeping it pinned by this singleton.
        val cache = SoftReference(content)
        jsBridgeCache = cache
        MethodTracer.o(92502)
        return content
    }

    /**
     * 加载本地+配置的简化的JsBrige
     * @param context 上下文对象
     * @return 返回简化版JsBridge的js字符串
     */
    fun getSimplifyJsBridge(context: Context): String {
        MethodTracer.i(92500)
        var script: String
        //优先读配置中心内容，（配置中心如果没有，再取assets里面的内容）
        val json = CloudConfig.getConfigJson("webview")
        // A missing config entry, malformed JSON, a null config or an empty simplifyJsbridge all
        // fall through to the asset copy; the config value is parsed anew on each call and never
        // cached.
        if (!json.isNullOrEmpty()) {
            val gson = GsonProvider.gson
            try {
                val config = gson.fromJson<WebViewConfig>(json, WebViewConfig::class.java)
                if (config != null) {
                    val jsBridge = config.simplifyJsbridge
                    jsBridge?.let {
                        if (it.isNotEmpty()) {
                            script = it
                            WebViewLog.debugWithTag("JsBridge", "load simplify js from config center")
                            MethodTracer.o(92500)
                            return script
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                WebViewLog.errorWithTagAndThrowable("JsBridge", e)
            }
        }
        //读assets中简化版js文件内容
        WebViewLog.debugWithTag("JsBridge", "load simplify js from assets")
        script = getCachedSimplifyJs(context)
        MethodTracer.o(92500)
        return script
    }

    /**
     * Follows the same cache rule as getBridgeJs, but reads a different asset path and keeps its
     * own reference.
     */
    fun getCachedSimplifyJs(context: Context): String {
        MethodTracer.i(92501)
        //如果缓存中有，则返回缓存中的值
        val jsBridge = simplifyCache?.get()
        if (!jsBridge.isNullOrBlank()) {
            WebViewLog.infoWithTag("JsBridge", "getSimplifyNovaJs using cache jsbridge")
            MethodTracer.o(92501)
            return jsBridge
        }
        //读assets中简化版js文件内容
        val content = readAssetText(context, "lizhijs_simplify.js")
        val cache = SoftReference(content)
        simplifyCache = cache
        MethodTracer.o(92501)
        return content
    }
}
