package com.dorvinia.cylavik.sdk.webview

/**
 * Abstract settings surface; WebSettingsAdapter implements it over android.webkit.WebSettings.
 * There, setAppCacheEnabled and setAppCachePath do nothing, and setTextSize maps only the five
 * listed percentages exactly.
 */
abstract class LWebSettings {

    //获取 ua
    abstract fun getUserAgent(): String?

    //允许 content URL 访问内容。Content URL 允许 Android 应用程序访问内容提供者的数据
    abstract fun setAllowContentAccess(allow: Boolean)

    //设置启用或禁用文件访问功能。如果为 true，Webview 可以使用 File Scheme URL 访问本地文件系统。请注意，此设置仅影响对文件 scheme 的访问。
    abstract fun setAllowFileAccess(allow: Boolean)
    //设置是否允许通过 File Scheme URL 访问其他源的内容。{@link setAllowUniversalAccessFromFileURLs} 优先于此设置，为 true 时可不考虑此设置。
    abstract fun setAllowFileAccessFromFileURLs(allow: Boolean)
    //设置是否允许 File Scheme URL 访问任何来源的内容，包括其他文件方案 URL。优先级高于 {@link setAllowFileAccessFromFileURLs}，为 true 时后者会被忽略。
    abstract fun setAllowUniversalAccessFromFileURLs(allow: Boolean)
    //设置应用程序缓存 API 是否可用。
    abstract fun setAppCacheEnabled(flag: Boolean)
    //设置应用程序缓存存放的路径。
    abstract fun setAppCachePath(appCachePath: String)
    //设置是否阻止从网络加载图像。将此属性设置为 true 以阻止网络上的图像。
    abstract fun setBlockNetworkImage(flag: Boolean)
    //在 WebView 内启用或禁用内置缩放机制。
    abstract fun setBuiltInZoomControls(flag: Boolean)
    //设置页面缓存模式，取值为 WebSettings 的 LOAD_DEFAULT、LOAD_CACHE_ELSE_NETWORK、LOAD_NO_CACHE、LOAD_CACHE_ONLY 之一。
    abstract fun setCacheMode(mode: Int)
    //启用或禁用数据库存储 API。
    abstract fun setDatabaseEnabled(flag: Boolean)
    //设置使用内置缩放机制时是否显示屏幕上的缩放控件。
    abstract fun setDisplayZoomControls(enabled: Boolean)
    //启用 WebView 的 DOM 存储 API。
    abstract fun setDomStorageEnabled(flag: Boolean)
    //设置 JavaScript 是否可以自动打开窗口（例如通过调用 window.open）。
    abstract fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean)
    //启用或禁用 JavaScript。警告：JavaScript 处于启用状态时，应用程序容易受到脚本注入攻击。
    abstract fun setJavaScriptEnabled(flag: Boolean)
    //设置渲染布局。
    abstract fun setLayoutAlgorithm(layoutAlgorithm: LayoutAlgorithm)
    //设置是否以概览模式加载页面，即缩小内容以适应 WebView 的宽度。
    abstract fun setLoadWithOverviewMode(overview: Boolean)
    //设置 WebView 是否应该自动加载图像资源。
    abstract fun setLoadsImagesAutomatically(flag: Boolean)
    //设置 HTML5 媒体元素（音频和视频）播放是否需要用户手势。
    abstract fun setMediaPlaybackRequiresUserGesture(require: Boolean)
    //将页面混合内容的模式配置为以下值之一：MIXED_CONTENT_ALWAYS_ALLOW、MIXED_CONTENT_NEVER_ALLOW、MIXED_CONTENT_COMPATIBILITY_MODE
    abstract fun setMixedContentMode(mode: Int)
    //设置此页面是否应支持缩放。
    abstract fun setSupportZoom(support: Boolean)
    //按百分比设置用于呈现网页的文本大小（50、75、100、120、150）。
    abstract fun setTextSize(textSize: Int)
    //同 setTextSize：按百分比设置文本缩放
    fun setTextZoom(textZoom: Int) = setTextSize(textZoom)
    //设置 WebView 是否支持 viewport。
    abstract fun setUseWideViewPort(use: Boolean)
    //设置 ua
    abstract fun setUserAgent(userAgentString: String?)
    //渲染支持
    enum class LayoutAlgorithm {
        // WebSettingsAdapter maps each constant to the WebSettings.LayoutAlgorithm constant of the
        // same name. Its when has no else branch, so a new constant here needs a branch there
        // before it compiles.
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }
}
