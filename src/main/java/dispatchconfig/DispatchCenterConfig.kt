/*
 * isEnabled is recomputed on each read, false when no dispatch config exists; fallbackUrls is
 * volatile, so writes show on every thread.
 */
package dispatchconfig

import com.zentezo.itnet.configure.ConfigCenter

/**
 * 调度中心开关与兜底地址。开关读当前配置（云配置写入的 dispatchConfig.enable）；兜底地址未在代码中给出，取类型默认值（无兜底地址）。
 */
object DispatchCenterConfig {
    val state = State()

    class State {
        val isEnabled: Boolean
            get() = ConfigCenter.getCurrentConfigBean().getDispatchConfig()?.getEnable() ?: false

        @Volatile
        var fallbackUrls: List<String>? = null
    }
}
