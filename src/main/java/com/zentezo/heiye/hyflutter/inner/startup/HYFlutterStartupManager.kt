/*
 * Starts the Flutter navigator on demand and runs caller callbacks once startup has finished. init
 * stores the application, activity class and startup handler. runWhenStarted then runs a callback
 * at once, queues it while a startup is in flight, or launches startup. The registryPlugins hook
 * of LZCustomNavigatorF.init completes startup: it registers the event subscriber, notifies the
 * startup handler, sets the flags and drains the queue.
 */
package com.zentezo.heiye.hyflutter.inner.startup

import android.app.Application
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.navigator_lzflutter.router.INavigatorlzFlutter
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity
import io.flutter.embedding.engine.plugins.PluginRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zc.FlutterLogger

class HYFlutterStartupManager {

    /**
     * Set true only inside registryPlugins and never reset, so a finished startup is not repeated.
     */
    private var started: Boolean = false

    /**
     * True from launch until registryPlugins runs; while true, runWhenStarted queues callbacks
     * instead of launching a second startup.
     */
    private var starting: Boolean = false

    /**
     * Holds callbacks queued during an in-flight startup; the callback passed to startup itself is
     * held by the closure, not here.
     */
    private val pendingCallbacks = mutableListOf<() -> Unit>()

    private var startupHandler: HYFlutterStartupHandler? = null

    private var nativePageRouteHandler: HYFlutterNativePageRouteHandler? = null

    private var application: Application? = null

    private var activityClass: Class<*>? = null

    // Runs the callback right away when already started, otherwise starts up first and runs it on completion
    fun runWhenStarted(onStarted: (() -> Unit)?) {
        if (isStarted()) {
            onStarted?.invoke()
        } else if (starting) {
            // Null callbacks are dropped rather than queued.
            onStarted?.let { pendingCallbacks.add(it) }
        } else {
            startup(onStarted)
        }
    }

    fun isStarted(): Boolean {
        return started
    }

    fun setNativePageRouteHandler(flutterNativePageRouteHandler: HYFlutterNativePageRouteHandler) {
        nativePageRouteHandler = flutterNativePageRouteHandler
    }

    fun setStartupHandler(startupHandler: HYFlutterStartupHandler?) {
        this.startupHandler = startupHandler
    }

    /**
     * Must run before the first runWhenStarted; otherwise application is null, and startup only
     * logs and never invokes the callback.
     */
    fun <T : LZFlutterNavFragmentActivity> init(
        application: Application,
        activityClass: Class<T>,
        startupHandler: HYFlutterStartupHandler?
    ) {
        runCatching {
            this.application = application
            this.activityClass = activityClass
            this.startupHandler = startupHandler
        }
    }

    private fun startup(onComplete: (() -> Unit)?) {
        runCatching {
            // Without an application nothing launches and starting stays false, so a later call
            // can retry.
            application?.let { app ->
                starting = true
                // Navigator init runs in a coroutine on the main dispatcher, so startup finishes
                // after this method returns.
                GlobalScope.launch(context = Dispatchers.Main) {
                    LZCustomNavigatorF.init(
                        app,
                        object : INavigatorlzFlutter {
                            override fun openNativePage(
                                url: String,
                                params: Map<String, Any>?,
                                requestCode: Int
                            ) {
                                FlutterLogger.log("触发Flutter跳转原生页面事件,url->$url")
                                // The handler is read when each request arrives, so one set after
                                // startup still receives requests.
                                nativePageRouteHandler?.openNativePage(url, params, requestCode)
                            }

                            // The subscriber is added before the startup handler sees the
                            // registry. started is set before any callback runs, so a callback
                            // that calls runWhenStarted executes immediately.
                            override fun registryPlugins(registry: PluginRegistry?) {
                                val eventSubscriber = HYFlutterServiceManager.get().flutter2NativeService().addSubscribeFlutterEvent(null)
                                registry?.add(eventSubscriber)
                                startupHandler?.startUpFinishCallBack(registry)
                                started = true
                                starting = false
                                FlutterLogger.log("FlutterBoost启动成功,回调事件")
                                onComplete?.invoke()
                                // Copying before clearing empties the queue first, while every
                                // queued callback still runs once, after onComplete.
                                val pending = pendingCallbacks.toList()
                                pendingCallbacks.clear()
                                pending.forEach { it() }
                            }
                        },
                        activityClass as Class<LZFlutterNavFragmentActivity>
                    )
                }
            } ?: FlutterLogger.log("FlutterBoost启动失败，application为空!")
        }
    }
}
