/*
 * Immediate boot task that runs the base app setup in a fixed order, covering the WebView data
 * directory, shared utilities, channel and file setup, RxJava hooks, lifecycle callbacks and debug
 * switches. Only the WebView step is guarded, so an exception in any later step ends execute early
 * and skips everything after it.
 */
package com.dorvinia.cylavik.boot.task

import android.os.Build
import app.common.AppContextHolder
import app.common.BackgroundHandler
import platform.BuildFlags
import app.common.MarketChannel
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.file.FileModel
import com.zentezo.hy.basic.common.util.PageLifecycleUtil
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zalnera.base.utils.AppRunStatusListenerDelegate as BaseRunStatusDelegate
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.svga.SvgaLocalManager
import com.zentezo.walrus.snapshot.WalrusSnapshotCapturer
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.webview.WebViewManagerKt
import shape.ShapeUtils

class BootBaseInitTask : BootTask("BOOT_BLOCK") {

    override fun isImmediate(): Boolean = true

    override fun getTaskName(): String = "BootBaseInitTask"

    override suspend fun execute() {
        MethodTracer.i(145581)
        kotlin.runCatching {
            // Wrapped in runCatching so that a failure here does not block the rest of the base
            // setup.
            WebViewManagerKt.withContext(AppContextHolder.getContext()).enableMultiProcessDataDir()
        }
        ShapeUtils.init(AppContextHolder.getApplication())
        // Records the id of the thread that runs this task, so BackgroundHandler is bound to
        // whichever thread execute happens to run on.
        BackgroundHandler.setThreadId(Thread.currentThread().id)
        MarketChannel.setChannelInfo("heiye:fa25129e4c08d6f9281f4526abed3b62")
        FileModel.getInstance().initFile()
        setRxErrorHandler()
        SvgaLocalManager.initInBackground()
        AppRunStatusListenerDelegate.getInstance().registerActivityCallbacks()
        BaseRunStatusDelegate.getInstance().register()
        PageLifecycleUtil.registerPageLifecycleCallbacks()
        enableFlashDebugMode()
        WalrusSnapshotCapturer.init()
        MethodTracer.o(145581)
    }

    /**
     * On API 21 and below it returns before installing either hook, so even debug builds keep the
     * default IO scheduler there. On newer APIs it installs a global error handler that does
     * nothing with what it receives, and in debug builds it also routes the IO scheduler to
     * TaskExecutor's executor.
     */
    fun setRxErrorHandler() {
        MethodTracer.i(145582)
        kotlin.runCatching {
            if (Build.VERSION.SDK_INT <= 21) {
                // MethodTracer.o is repeated before this return because the call at the end of the
                // method is skipped on this path; since runCatching is inline, the return leaves
                // setRxErrorHandler itself.
                MethodTracer.o(145582)
                return
            }
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler {
                // Undelivered errors are ignored
            }
        }
        if (AppContextHolder.isDebug()) {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler {
                io.reactivex.schedulers.Schedulers.from(TaskExecutor.getExecutor())
            }
        }
        MethodTracer.o(145582)
    }

    /**
     * Only ever switches flash debug mode on, and only in debug builds; release builds never call
     * the setter, so Environments keeps its existing value.
     */
    fun enableFlashDebugMode() {
        MethodTracer.i(145583)
        BuildFlags.isDebugBuild.let { enableFlashLog ->
            if (enableFlashLog) {
                Environments.setFlashDebugMode(enableFlashLog)
            }
        }
        MethodTracer.o(145583)
    }

    companion object
}
