package dispatchconfig

/**
 * 调度中心开关与兜底地址。初始值未在代码中给出，取类型默认值（关闭，无兜底地址）。
 */
object DispatchCenterConfig {
    val state = State()

    class State {
        @Volatile
        var isEnabled: Boolean = false

        @Volatile
        var fallbackUrls: List<String>? = null
    }
}
