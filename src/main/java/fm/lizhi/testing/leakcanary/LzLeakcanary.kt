/*
 * Holds one process-wide leak-detection configuration in a singleton and logs each replacement of
 * it. Config is a data class of switches and limits. Config.Builder copies those values into
 * private fields, lets chained setters change them, and build() turns them back into a Config.
 * Assigning a Config to config runs a setter that picks the report host from overseaApp, stores
 * the result and logs the old and new values.
 */
package fm.lizhi.testing.leakcanary

import android.app.Application
import android.os.Build
import android.util.Log

import kotlin.jvm.JvmStatic

/**
 * 主要用来配置控制 [LeakCanary]
 */
object LzLeakcanary {

    /**
     * Log tag used by logConfigChange and startWatcher; changing it only changes the tag those
     * lines carry.
     */
    @JvmStatic
    var TAG = "lzLeakcanary"

    /**
     * Default for Config.reportServerHost, and the host the config setter writes into any Config
     * assigned with overseaApp false; it is read at assignment time, so changing it later leaves
     * an already stored config as it was.
     */
    @JvmStatic
    var REPORT_CN_HOST = "https://report-cn.example/api/"

    /**
     * Host the config setter writes into any Config assigned with overseaApp true.
     */
    @JvmStatic
    var REPORT_ASIA_HOST = "https://report-asia.example/api/"

    private val appSdkVersionMatch: Boolean
        /**
         * 只有系统 SDK 版本小于等于 34 时才可以启用
         */
        private get() = Build.VERSION.SDK_INT <= 34

    /**
     * Every property has a default, so Config() is complete; whatever reportServerHost holds is
     * replaced once the instance is assigned to LzLeakcanary.config.
     */
    data class Config(
        /**
         * 是否允许dump内存
         */
        val dumpHeap: Boolean = true,
        /**
         * 是否允许在调试模式时允许dump内存
         */
        val dumpHeapWhenDebugging: Boolean = false,
        /**
         * 出现指定阀值的泄露对象时开始dump内存，该数值表示保留对象的个数
         */
        val retainedVisibleThreshold: Int = 5,
        /**
         * 是否计算保留对象的内存大小
         */
        val computeRetainedHeapSize: Boolean = true,
        /**
         * 最大存储堆转储的数量
         */
        val maxStoredHeapDumps: Int = 7,
        /**
         * 是否在dump前申请写外部存储权限
         */
        val requestWriteExternalStoragePermission: Boolean = false,
        /**
         * 是否显示通知
         */
        val showNotifications: Boolean = true,
        /**
         * 分支名
         */
        val branchName: String = "",
        /**
         * leak cannary 数据上报地址
         */
        var reportServerHost: String = REPORT_CN_HOST,
        /**
         * 是否将数据上报到服务器
         */
        val reportToServer: Boolean = true,
        /**
         * 是否为海外应用
         */
        val overseaApp: Boolean = false,
        /**
         * 是否忽略第三方库中的leaks
         */
        val ignoreLibraryLeaks: Boolean = true,
        /**
         * 是否使用白名单
         */
        val useWhiteList: Boolean = false,
    ) {

        /**
         * 构建一个配置的构建器
         *
         * @see copy
         */
        @SinceKotlin("999.9")
        fun newBuilder(): Builder {
            return Builder(this)
        }
        /**
         * Snapshots all 13 properties of the given config at construction, so later changes to
         * that config's var reportServerHost are not seen by the builder.
         */
        class Builder(config: Config) {

            private var dumpHeap: Boolean = config.dumpHeap
            private var dumpHeapWhenDebugging: Boolean = config.dumpHeapWhenDebugging
            private var retainedVisibleThreshold: Int = config.retainedVisibleThreshold
            private var computeRetainedHeapSize: Boolean = config.computeRetainedHeapSize
            private var maxStoredHeapDumps: Int = config.maxStoredHeapDumps
            private var requestWriteExternalStoragePermission: Boolean =
                config.requestWriteExternalStoragePermission
            private var showNotifications: Boolean = config.showNotifications

            private var branchName: String = config.branchName
            private var reportServerHost: String = config.reportServerHost
            private var reportToServer: Boolean = config.reportToServer

            private var ignoreLibraryLeaks: Boolean = config.ignoreLibraryLeaks

            private var useWhiteList: Boolean = config.useWhiteList

            private var overseaApp: Boolean = config.overseaApp

            /**
             * Each setter changes the builder itself and returns it through apply, so calls can be
             * chained before build().
             */
            fun dumpHeap(dumpHeap: Boolean): Builder = apply { this.dumpHeap = dumpHeap }

            fun dumpHeapWhenDebugging(dumpHeapWhenDebugging: Boolean): Builder = apply {
                this.dumpHeapWhenDebugging = dumpHeapWhenDebugging
            }

            fun retainedVisibleThreshold(retainedVisibleThreshold: Int): Builder = apply {
                this.retainedVisibleThreshold = retainedVisibleThreshold
            }

            fun computeRetainedHeapSize(computeRetainedHeapSize: Boolean): Builder = apply {
                this.computeRetainedHeapSize = computeRetainedHeapSize
            }

            fun maxStoredHeapDumps(maxStoredHeapDumps: Int): Builder = apply {
                this.maxStoredHeapDumps = maxStoredHeapDumps
            }

            fun requestWriteExternalStoragePermission(requestWriteExternalStoragePermission: Boolean): Builder =
                apply {
                    this.requestWriteExternalStoragePermission = requestWriteExternalStoragePermission
                }

            fun showNotifications(showNotifications: Boolean): Builder = apply {
                this.showNotifications = showNotifications
            }

            fun branchName(branchName: String): Builder = apply { this.branchName = branchName }

            /**
             * A host set here survives build() but is overwritten by REPORT_CN_HOST or
             * REPORT_ASIA_HOST when the built Config is assigned to LzLeakcanary.config.
             */
            fun reportServerHost(reportServerHost: String): Builder = apply {
                this.reportServerHost = reportServerHost
            }

            fun reportToServer(reportToServer: Boolean): Builder = apply {
                this.reportToServer = reportToServer
            }

            fun overseaApp(overseaApp: Boolean): Builder = apply {
                this.overseaApp = overseaApp
            }

            fun ignoreLibraryLeaks(ignoreLibraryLeaks: Boolean): Builder = apply {
                this.ignoreLibraryLeaks = ignoreLibraryLeaks
            }

            fun useWhiteList(useWhiteList: Boolean): Builder = apply {
                this.useWhiteList = useWhiteList
            }


            /**
             * Starts from LzLeakcanary.config but overrides all 13 of its properties, so the
             * result depends only on the builder's fields: a builder from Config() with
             * dumpHeap(false) yields Config() with just dumpHeap false. The result is not
             * installed; assign it to config for that.
             */
            fun build(): Config {
                val current = LzLeakcanary.config
                return current.copy(
                    dumpHeap = dumpHeap,
                    dumpHeapWhenDebugging = dumpHeapWhenDebugging,
                    retainedVisibleThreshold = retainedVisibleThreshold,
                    computeRetainedHeapSize = computeRetainedHeapSize,
                    maxStoredHeapDumps = maxStoredHeapDumps,
                    requestWriteExternalStoragePermission = requestWriteExternalStoragePermission,
                    showNotifications = showNotifications,
                    branchName = branchName,
                    reportServerHost = reportServerHost,
                    reportToServer = reportToServer,
                    overseaApp = overseaApp,
                    ignoreLibraryLeaks = ignoreLibraryLeaks,
                    useWhiteList = useWhiteList,
                )
            }
        }
    }

    /**
     * Volatile so a config assigned on one thread is seen by readers on other threads.
     */
    @JvmStatic
    @Volatile
    var config = Config()
        set(value) {
            // Read before the write so the log can show the config being replaced.
            val previous = config
            // 上报地址由是否为海外应用决定
            val newValue = if (value.overseaApp) {
                // copy returns a new instance, so the caller's Config keeps its own host; e.g.
                // assigning a value with overseaApp true and any host stores a copy whose host is
                // REPORT_ASIA_HOST.
                value.copy(reportServerHost = REPORT_ASIA_HOST)
            } else {
                value.copy(reportServerHost = REPORT_CN_HOST)
            }
            field = newValue
            logConfigChange(previous, newValue)
        }

    private fun logConfigChange(previousConfig: Config, newConfig: Config) {
        // Both configs print through the data class toString, which lists every property with its
        // value.
        Log.i(TAG, "config change previousConfig：$previousConfig ==> newConfig: $newConfig")
    }

    @JvmStatic
    fun startWatcher(application: Application) {
        // Writes one info line under TAG; the application argument is not read.
        Log.i(TAG,"nothing to here")
    }
}
