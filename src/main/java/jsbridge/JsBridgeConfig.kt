package jsbridge

/**
 * Settings of the page-to-app JS bridge, set at start-up (BootInitWebViewTask, remote config) and
 * from the debug screen, read by the bridge implementations and the JS url check.
 */
object JsBridgeConfig {

    /**
     * Scheme of the urls a page loads to call the app through the bridge (lizhi://...).
     */
    private const val BRIDGE_SCHEME = "lizhi"

    /**
     * Patterns (regular expressions) of the page urls that may call the bridge.
     */
    @JvmField
    var urlWhiteList: List<String> = emptyList()

    /**
     * Debug switch: pages from any url may call the bridge.
     */
    @JvmField
    var allowAllJsUrl: Boolean = false

    /**
     * Switched on when the stored "check js url" preference is off.
     */
    @JvmField
    var isJsUrlCheckDisabled: Boolean = false

    /**
     * Whether new web views get the optimized (simplified) bridge.
     */
    @Volatile
    private var optimizedJs: Boolean = false

    /**
     * When set, every page url counts as verified.
     */
    val isDebug: Boolean
        get() = allowAllJsUrl || isJsUrlCheckDisabled

    val verifyUrlPatterns: List<String>
        get() = urlWhiteList

    @JvmStatic
    fun scheme(): String = BRIDGE_SCHEME

    @JvmStatic
    fun bridgeScheme(): String = BRIDGE_SCHEME

    @JvmStatic
    fun useOptimizedJs() {
        optimizedJs = true
    }

    @JvmStatic
    fun useDefaultJs() {
        optimizedJs = false
    }

    @JvmStatic
    fun enableOptimize() = useOptimizedJs()

    @JvmStatic
    fun disableOptimize() = useDefaultJs()

    @JvmStatic
    fun useSimplifyJsBridge(): Boolean = optimizedJs
}
