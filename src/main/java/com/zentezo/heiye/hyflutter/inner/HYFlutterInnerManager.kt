/*
 * Provides a single process-wide HYFlutterInnerManager through get(), built on first call. That
 * instance creates its startup and plugin managers only when first requested and returns the same
 * objects on every later call.
 */
package com.zentezo.heiye.hyflutter.inner

import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterStartupManager
import plugin.HYFlutterPluginManager

internal class HYFlutterInnerManager : HYFlutterIInnerServiceContract {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * one manager.
         */
        private val instanceLazy = lazy {
            HYFlutterInnerManager()
        }

        private val instance
            get() = instanceLazy.value

        @JvmStatic
        fun get(): HYFlutterIInnerServiceContract {
            return instance
        }

    }

    private val startUpManagerLazy = lazy {
        HYFlutterStartupManager()
    }

    /**
     * The override methods below read these same properties, so both paths share one manager of
     * each kind.
     */
    val startUpManagerValue
        get() = startUpManagerLazy.value

    private val pluginManagerLazy = lazy {
        HYFlutterPluginManager()
    }

    val pluginManagerValue
        get() = pluginManagerLazy.value

    override fun pluginManager(): HYFlutterPluginManager {
        return pluginManagerValue
    }

    override fun startUpManager(): HYFlutterStartupManager {
        return startUpManagerValue
    }
}
