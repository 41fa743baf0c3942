package com.zentezo.component.tekiapm.utils

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.ProcessUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * APM 的工作线程：统计与上报在此串行执行，不占用主线程
 */
val tekiApmHandler: Handler by lazy {
    val thread = HandlerThread("teki-apm")
    thread.start()
    Handler(thread.looper)
}

/**
 * Runs the block on the APM work thread, after what is already queued there.
 */
fun runInTekiApmThread(block: () -> Unit) {
    tekiApmHandler.post(block)
}

/**
 * Its own thread for uploads a caller waits on, so waiting on the APM thread cannot block them.
 */
val reportThreadExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

/**
 * 应用是否在前台（未知时按后台处理）
 */
fun isForeground(): Boolean = AppStateWatcher.isForeground == true

/**
 * Throws when called off the main thread (for code that must run where the main looper runs).
 */
fun enforceMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "must be called on the main thread" }
}

/**
 * Whether APM may run in this process: one of this app's own processes, its name known and
 * starting with the package name.
 */
fun Context.isValidProcess(): Boolean =
    ProcessUtil.getCurrProcessName(this)?.startsWith(packageName) == true
