/*
 * Holds a process-wide leak-detection configuration that callers replace through updateConfig.
 * updateConfig sets the report host from the oversea flag before storing the new instance. Each
 * method body sits between MethodTracer.i and MethodTracer.o calls with the same id.
 */
package app.zennerex

import android.app.Application
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object ZenneRex {
    var leakTag = "lzLeakcanary"
    @JvmStatic
    var releaseServerHost = "https://report.example/api/"
        private set
    private var overseaServerHost = "https://report-intl.example/api/"
    @Volatile
    @JvmStatic
    var config = LeakConfig()
        private set

    /**
     * reportServerHost defaults to releaseServerHost as read when the config is built.
     */
    data class LeakConfig(
        val dumpHeap: Boolean = true,
        val dumpHeapWhenDebugging: Boolean = false,
        val retainedVisibleThreshold: Int = 5,
        val computeRetainedHeapSize: Boolean = true,
        val maxStoredHeapDumps: Int = 7,
        val requestWriteExternalStoragePermission: Boolean = false,
        val showNotifications: Boolean = true,
        val branchName: String = "",
        val isLogEnable: Boolean = true,
        var reportServerHost: String = releaseServerHost,
        val reportToServer: Boolean = true,
        val overseaApp: Boolean = false,
        val ignoreLibraryLeaks: Boolean = true,
        val useWhiteList: Boolean = false
    ) {
        fun isOverseaApp() = overseaApp
    }

    @JvmStatic
    fun init(application: Application) {
        MethodTracer.i(63802)
        MethodTracer.o(63802)
    }

    /**
     * Any reportServerHost the caller sets is discarded. A config with overseaApp = true gets
     * overseaServerHost, and one with false gets releaseServerHost. The old config is kept first
     * so both can be passed to logConfigChange.
     */
    @JvmStatic
    fun updateConfig(newConfig: LeakConfig) {
        MethodTracer.i(63800)
        val previousConfig = this.config
        // 海外应用使用海外上报地址
        val resolvedConfig = if (newConfig.isOverseaApp()) {
            newConfig.copy(reportServerHost = overseaServerHost)
        } else {
            newConfig.copy(reportServerHost = releaseServerHost)
        }
        this.config = resolvedConfig
        logConfigChange(previousConfig, resolvedConfig)
        MethodTracer.o(63800)
    }

    fun logConfigChange(previousConfig: LeakConfig, newConfig: LeakConfig) {
        MethodTracer.i(63801)
        "config change previousConfig：$previousConfig ==> newConfig: $newConfig"
        MethodTracer.o(63801)
    }
}
