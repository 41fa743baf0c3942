/*
 * Gives non-main processes their own WebView data directory on API 28 and above, and can
 * optionally probe existing webview_data.lock files. enableMultiProcessDataDir is the entry point.
 * It either only sets the directory suffix, or goes through checkWebViewLockFiles, which sets the
 * suffix and then scans for lock files. Both paths share the process name and the main-process
 * flag, each computed lazily once per instance. The first existing lock file found is locked and
 * released at once; if that throws, the file is deleted and recreated empty.
 */
package com.dorvinia.cylavik.sdk.webview.utils

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.zentezo.component.basetool.common.DeviceUtils
import com.zentezo.component.basetool.common.ProcessUtil
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.Locale

/**
 * WebView 数据目录处理类
 *
 * 为解决多进程环境下 WebView 数据目录冲突问题，
 * 为非主进程设置独立的数据目录后缀。
 *
 * 同时提供数据目录文件锁的检查能力。
 *
 * 注意：此类的方法需要在 WebView 初始化之前，尽可能早的调用。
 */
internal class WebViewDataDirHandler(private val context: Context) {
    /**
     * A null or blank process name falls back to the package name, so the suffix and the lock
     * paths always get a non-blank name.
     */
    private val currentProcessName by lazy {
        ProcessUtil.getCurrProcessName(context)
            ?.takeIf { !it.isNullOrBlank() }
            ?: context.packageName
    }
    private val inMainProcess by lazy { ProcessUtil.isInMainProcess(context) }

    /**
     * 为 WebView 设置多进程数据目录，
     * 从 API 28+ 开始，WebView 支持多进程使用，采用 [WebView.setDataDirectorySuffix]
     * 方式为非主进程设置独立的数据目录进行隔离，防止数据错乱。
     *
     * @param checkLockFiles 为 true 时在设置后缀后还会检查数据目录下的文件锁
     *
     * 如果是 API < 28 会返回 true。
     */
    fun enableMultiProcessDataDir(checkLockFiles: Boolean): Boolean {
        // Below API 28 setDataDirectorySuffix is not available, so the method reports success
        // without doing anything.
        if (Build.VERSION.SDK_INT < 28) {
            return true
        }
        // Any Throwable from either path is logged and turned into false instead of reaching the
        // caller.
        return try {
            if (checkLockFiles) {
                checkWebViewLockFiles()
            } else {
                trySetDataDirectorySuffix()
            }
        } catch (e: Throwable) {
            WebViewLog.errorWithTagAndThrowable("unexpected error on enableMultiProcessDataDir($checkLockFiles)", e)
            false
        }
    }

    private fun trySetDataDirectorySuffix(): Boolean {
        // The main process keeps the default directory, so nothing is set and true is returned. In
        // other processes a thrown error is logged and becomes false.
        return if (inMainProcess) {
            true
        } else runCatching {
            with(currentProcessName) {
                WebViewLog.debug("setDataDirectorySuffix for non-main process: $this")
                WebView.setDataDirectorySuffix(this)
            }
        }.onFailure {
            WebViewLog.errorWithTagAndThrowable("设置数据进程后缀失败，请确认调用时机", it)
        }.isSuccess
    }

    /**
     * The manufacturer is matched case-insensitively. A result of true adds the app_hws_webview
     * candidates to the lock scan.
     */
    private fun isHuaweiDevice(): Boolean {
        val manufacturer = DeviceUtils.getPhoneManufacturer().lowercase(Locale.US)
        return manufacturer.contains("huawei") || manufacturer.contains("honor")
    }

    /**
     * 因为其它进程设置后缀，所以查看非主进程名字补充未设置后缀的数据目录下是否存在文件锁。
     *
     * 存在文件锁则尝试占有独占锁，然后立即释放
     */
    private fun checkWebViewLockFiles(): Boolean {
        // Lock files are only examined after the suffix step succeeds; otherwise false is returned
        // without touching the file system.
        if (!trySetDataDirectorySuffix()) {
            return false
        }
        val lockFiles = hashSetOf<String>()
        val dataDir = context.dataDir.absolutePath
        // For example, process "com.app:web" gives suffix "_com.app:web" and the candidate
        // "$dataDir/app_webview_com.app:web/webview_data.lock".
        val processSuffix = "_$currentProcessName"
        // A non-main process checks only its own suffixed directories. The main process checks
        // both the default directory and the one suffixed with its own name.
        if (!inMainProcess) {
            lockFiles.add("$dataDir/app_webview$processSuffix/webview_data.lock")
            if (isHuaweiDevice()) {
                lockFiles.add("$dataDir/app_hws_webview$processSuffix/webview_data.lock")
            }
        } else {
            lockFiles.add("$dataDir/app_webview/webview_data.lock")
            lockFiles.add("$dataDir/app_webview$processSuffix/webview_data.lock")
            if (isHuaweiDevice()) {
                lockFiles.add("$dataDir/app_hws_webview/webview_data.lock")
                lockFiles.add("$dataDir/app_hws_webview$processSuffix/webview_data.lock")
            }
        }
        // HashSet iteration does not follow insertion order. return@run stops after the first
        // existing file, so at most one file is locked, and the method still returns true when
        // none exists.
        run {
            lockFiles.forEach {
                val file = File(it)
                if (file.exists()) {
                    WebViewLog.debugWithTag(TAG, "找到文件锁文件：$it")
                    tryLockFile(file)
                    return@run
                }
            }
        }
        return true
    }

    /**
     * 尝试获取文件独占锁
     */
    private fun tryLockFile(file: File) {
        try {
            // Opens the file read-write and takes an exclusive lock, then releases it immediately;
            // use closes the file in every case.
            RandomAccessFile(file, "rw").use { raf ->
                val lock: FileLock = raf.channel.tryLock()
                lock.close()
            }
        } catch (e: Exception) {
            // The file is deleted if present, and createLockFile recreates it only when that
            // delete succeeded.
            WebViewLog.warnWithTag(TAG, "failed to try lock file: $file, ${e.message}")
            // 之前清掉了锁文件，也去创建新文件
            createLockFile(file, if (file.exists()) file.delete() else false)
        }
    }

    /**
     * cond carries the delete result, so nothing is created unless the old file was actually
     * removed. Creation failures are only logged.
     */
    private fun createLockFile(file: File, cond: Boolean) {
        if (!cond) {
            return
        }
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            WebViewLog.warnWithTag(TAG, "failed to create lock file: $file, ${e.message}")
        }
    }

    companion object {
        private const val TAG = "WebViewDataDirHandler"
    }
}
