/*
 * Holds the settings made by Builder and uses them to set up the Logan logging SDK on a background
 * thread. init copies the interceptors into a shared static list and lets a remote config
 * overwrite the local values. It then sets the upload hosts and builds the paths through
 * getLogPath. Last, it calls checkAndStart, which calls startLoganSdk, and installs a crash
 * handler. The companion's lazy singletons are the SDK callbacks; they forward file events to
 * UploadDispatcher2 and log protocol status. uploadEnabled is the one switch behind all three
 * is...Enabled queries.
 */
package com.dorvinia.cylavik.lzlogan.config

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import app.logging.GsonUtils
import app.logging.LogFileUtils
import com.dianping.logan.protocol.OnLoganProtocolStatus
import com.dianping.logan.route.IFileModifyCallback
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.cloudconfig.CloudConfig
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.common.LogzConstant
import com.dorvinia.cylavik.lzlogan.interfaces.LogInterceptor
import com.dorvinia.cylavik.lzlogan.upload.UploadUrlBuilder
import com.dorvinia.cylavik.lzlogan.utils.CrashLogHandler
import dispatch.UploadDispatcher2
import logan.LoganManager
import logan2.LoganConfig
import java.io.File
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * intro:对外的配置类
 * 1、与SDK内的实现无关（命令模式）。通过Config配置后的参数同步赋值到SDK内的变量中
 */
class LogzConfig private constructor(
    /**
     * debug模式
     */
    private val debug: Boolean,
    /**
     * 日志等级
     */
    internal var logLevel: Int,
    /**
     * 缓存时间上限。单位：天
     */
    internal val cacheDays: Int,
    /**
     * 单文件大小上限。单位：M
     */
    internal val maxFileSize: Int,
    /**
     * 单个日志文件上传失败的最大重试次数，即单个日志文件除了初次上传外，其失败后的最大重试次数
     */
    internal val fileRetryCount: Int,
    /**
     * 是否输出到控制台
     */
    internal var consoleEnabled: Boolean,
    /**
     * 是否开启日志上传
     */
    internal var uploadEnabled: Boolean,
    /**
     * 日志拦截器
     */
    private val interceptors: LinkedList<LogInterceptor>?,
    /**
     * 上传超时时间
     */
    internal var timeout: Long
) {

    /**
     * This is a constant val, so it is true for every constructed instance.
     */
    internal val initialized = true

    /** Whether log files may be sent at all (the upload master switch). */
    fun isSendEnabled(): Boolean = uploadEnabled

    /** Whether a sync command may upload (the same master switch). */
    fun isUploadAllowed(): Boolean = uploadEnabled

    /** Whether upload tasks run; off while uploading is switched off. */
    fun isLogEnabled(): Boolean = uploadEnabled

    /**
     * These are shared by all LogzConfig instances and created on first access. init appends to
     * globalLogInterceptors and never clears it, so calling init twice adds the same interceptors
     * again.
     */
    companion object {
        // 全局拦截器列表，供底层LoganProtocol的拦截使用
        internal val globalLogInterceptors: LinkedList<LogInterceptor> by lazy { LinkedList<LogInterceptor>() }
        // 全局文件修改回调，供底层LoganFileModifyCallback的回调使用
        internal val globalLoganFileModify: LoganFileModifyCallback by lazy { LoganFileModifyCallback() }
        // 全局状态监听器，供底层协议状态的回调使用
        internal val globalStatusListener: LoganStatusListener by lazy { LoganStatusListener() }
    }

    // 基于Logan使用的规则，恢复底层Logan的能力，并增加对路径的处理拓展
    fun checkAndStart(context: Context, dirPath: String?, cachePath: String, namespace: String, encryptEnabled: Boolean) {

        // 缓存路径不能为空
        if (TextUtils.isEmpty(cachePath)) {
            // Only cachePath is checked. A null dirPath is allowed: cachePath takes its place when
            // directories are created, but startLoganSdk still receives the null.
            throw IllegalArgumentException("Some Important Params can not be empty: Output Path empty!")
        }

        // 将日志的合并存储路径和最终的日志文件存储路径都创建事先
        LogFileUtils.createDirectories(arrayOf(dirPath ?: cachePath, namespace))
        // 启动SDK
        startLoganSdk(context, encryptEnabled, dirPath, cachePath, namespace)
    }

    // Logan SDK的日志存储路径 [app pkg]/cache/[namein]/log/
    fun getLogPath(context: Context): String {

        // On emulated external storage the result ends in a "log" folder; otherwise it stops at
        // the process folder. For example, cache dir /data/user/0/app/cache and process "app:push"
        // give /data/user/0/app/cache/app:push/log or /data/user/0/app/cache/app:push.
        if (Environment.isExternalStorageEmulated()) {
            val sb = StringBuilder()
            var logPath: String? = context.cacheDir.absolutePath

            if (logPath == null) {
                logPath = context.externalCacheDir?.absolutePath
            }
            sb.append(logPath)
            sb.append(File.separator)
            // The current process name becomes a path segment, so each process name gets its own
            // directory.
            sb.append(ProcessUtil.getCurrProcessName(context))
            sb.append(File.separator)
            sb.append("log")
            return sb.toString()
        }

        return context.cacheDir.absolutePath + File.separator + ProcessUtil.getCurrProcessName(context)
    }

    /**
     * 日志SDK的初始化实现
     */
    fun init(context: Context, appId: String?, appKey: String?, appSecret: String?, diskConfig: DiskConfig, isEnMode: Boolean, initCallback: (Boolean) -> Unit) {
        // 所有初始化在子线程执行
        val executor = Executors.newSingleThreadExecutor()
        // Every step runs in order on one new background thread, and initCallback is called on
        // that thread, not on the caller's. If any step throws, for example checkAndStart on an
        // empty cachePath, the task ends before initCallback is reached. The callback only ever
        // receives true.
        executor.execute {
            // 1、读取并处理本地配置
            interceptors?.let {
                globalLogInterceptors.addAll(it)
            }

            // 2、读取并处理远程配置
            CloudConfig.init(context, appId, appKey, appSecret)
            // CloudConfig must be initialized before its JSON is read. If the parsed result is
            // null, applyRemoteConfig changes nothing and the local values stay.
            applyRemoteConfig(GsonUtils.fromJson(CloudConfig.getConfigJson(""), RemoteConfig::class.java) as RemoteConfig?, diskConfig, isEnMode)
            Environments.readComponentConfig(context, "") { component ->
                // 初始化上传日志的主机地址参数
                component?.let {
                    val component = it
                    // A null host for the current environment keeps the existing baseUrl.
                    val baseHost = component.getServerHostOnEnv(Environments.getEnv(context))
                    UploadUrlBuilder.baseUrl = baseHost ?: UploadUrlBuilder.baseUrl
                    // An absent or blank "debugHost" extra leaves the previous debugBaseUrl
                    // unchanged.
                    val extraDebugHost = component
                        .getExtra("debugHost") as String?
                    if (extraDebugHost != null && !extraDebugHost.isBlank()) {
                        UploadUrlBuilder.debugBaseUrl = extraDebugHost
                    }
                }

            }

            // 3、启动Logan SDK
            val dirPath = getLogPath(context)
            // This reads the caller's cachePath, falling back to packageName + "/log" when it is
            // null. The read has to come before diskConfig.cachePath is replaced by namespace
            // below.
            val cachePath = diskConfig.cachePath ?: context.packageName + "/log"
            // The zip depot path serves as the Logan namespace and as a directory to create, and
            // it becomes the new diskConfig.cachePath.
            val namespace = LogFileUtils.getZipDepotPath(context)

            // 更新一次配置，然后基于该配置初始化其他组件
            diskConfig.cachePath = namespace

            // 初始化底层协议和组件
            checkAndStart(context, dirPath, cachePath, namespace, diskConfig.encryptEnabled)

            // crash捕捉
            CrashLogHandler(context, Thread.getDefaultUncaughtExceptionHandler())
                .let { Thread.setDefaultUncaughtExceptionHandler(it) }

            // 告知外部初始化完成
            initCallback(true)
        }

    }


    /**
     * 应用远处配置（总开关）
     */
    internal fun applyRemoteConfig(remoteConfig: RemoteConfig?, diskConfig: DiskConfig, enMode: Boolean) {
        // Each field is overwritten only when the remote value is non-null; otherwise the current
        // value stays.
        remoteConfig?.let {
            Logz.tag("LOGAN_TASK").i( "本地日志配置被远程配置覆盖，远程配置的值为 $remoteConfig")
            // 1、磁盘缓存和清理策略更新：最长保留时长，日志等级，缓冲区大小、最大文件数量
            diskConfig.maxAge = remoteConfig.maxAge ?: diskConfig.maxAge
            // With enMode, logLevel becomes Int.MIN_VALUE, below every android.util.Log priority
            // (2 to 7), whatever the remote config says. Without it, a null remote logLevel keeps
            // the current value, for example the Builder default Log.INFO (4).
            logLevel = if (enMode) Int.MIN_VALUE else (remoteConfig.logLevel ?: logLevel)
            diskConfig.maxBufferSize = remoteConfig.maxBufferSize ?: diskConfig.maxBufferSize
            // enMode raises maxFileCount to Integer.MAX_VALUE and ignores the remote value.
            diskConfig.maxFileCount = if (enMode) Integer.MAX_VALUE else (remoteConfig.maxFileCount ?: diskConfig.maxFileCount)

            // 2、上传日志总开关
            consoleEnabled = remoteConfig.consoleEnabled ?: consoleEnabled
            // isSendEnabled, isUploadAllowed and isLogEnabled all read this one field, so the
            // remote value switches all three together.
            uploadEnabled = remoteConfig.uploadEnabled ?: uploadEnabled

            // 3、加密参数
            diskConfig.encryptEnabled = remoteConfig.encryptEnabled ?: diskConfig.encryptEnabled

            diskConfig.flushInterval = remoteConfig.flushInterval ?: diskConfig.flushInterval
            timeout = remoteConfig.timeout ?: timeout
        }
    }

    // 基于Logan的入口点，中转处理以更新SDK的参数
    fun startLoganSdk(context: Context, encryptEnabled: Boolean, dirPath: String?, cachePath: String, namespace: String) {
        // 1、基于底层的构建方式，构建SDK并传递参数
        val loganConfigBuilder = LoganConfig.LoganConfigBuilder()
            .setCachePath(cachePath)
            .setDirPath(dirPath)
            .setNamespace(namespace)

        // Age, size, count and buffer limits come from Logz.diskConfig, while encryptEnabled
        // arrives as a parameter. The SDK's debug flag is true only when ProcessUtil reports the
        // main process.
        val config = loganConfigBuilder
            .setMaxAgeDays(Logz.diskConfig.maxAge)
            .setMaxFileSizeMb(Logz.diskConfig.maxFileSizeMb)
            .setMaxDirSizeMb(Logz.diskConfig.maxDirSizeMb)
            .setIvBytes(LogzConstant.getIvBytes())
            .setKeyBytes(LogzConstant.getKeyBytes())
            .setMaxFileCount(Logz.diskConfig.maxFileCount)
            .setMaxBufferSize(Logz.diskConfig.maxBufferSize)
            .setDebugEnabled(ProcessUtil.isInMainProcess(context))
            .setEncryptEnabled(encryptEnabled)
            .build()

        // 2、按照logan的步骤进行初始化Logan SDK
        LoganManager.init(context, config)
        LoganManager.setDebug(true)

        // 3、调整SDK的状态监听器
        LoganManager.setProtocolStatus(globalStatusListener)
        // Both callbacks are the companion's lazy singletons, so repeated starts register the same
        // instances.
        LoganManager.setFileModifyCallback(globalLoganFileModify)
    }

    // 全局静态回调
    class LoganFileModifyCallback : IFileModifyCallback {
        /**
         * 任务构建前触发，返回此文件的重传次数
         */
        override fun onQueryFileRetryTime(name: String, path: String): Int {
            Logz.tag("LoganTask").d("GlobalLoganFileModify >>> onQueryFileRetryTime >> fn:%s >> path:%s", name, path)
            // The count comes from the UploadDispatcher2 instance for Logz.context and is passed
            // back to Logan before the upload task is built.
            return UploadDispatcher2.getInstance(Logz.context).queryFileRetryTime(name, path)
        }

        /**
         * 文件上传成功后触发删除
         */
        override fun onSyncFileDelete(fn: String, path: String) {
            Logz.tag("LoganTask").d("GlobalLoganFileModify >>> onSyncFileDelete >> fn:%s >> path:%s", fn, path)
            // This forwards the name and path of the uploaded file so the dispatcher can act on
            // its deletion.
            UploadDispatcher2.getInstance(Logz.context).notifySyncFileDelete(fn, path)

        }

        /**
         * 仅按路径触发删除
         */
        override fun onSyncFileDeleteOnlyPath(path: String) {
            Logz.tag("LoganTask").d("GlobalLoganFileModify >>> onSyncFileDeleteOnlyPath >> path:%s", path)
            // When only a path is known, this forwards it to the dispatcher's path-only
            // notification.
            UploadDispatcher2.getInstance(Logz.context).notifySyncFileDeleteOnlyPath(path)
        }
    }

    /**
     * Protocol status is only written to the log; no state changes.
     */
    class LoganStatusListener : OnLoganProtocolStatus {
        /**
         * @param cmd 命令类
         * @param code 命令码
         */
        override fun loganProtocolStatus(cmd: String, code: Int) {
           Logz.tag("LoganTask").d("GlobalLoganProtocolStatus > cmd : $cmd | code : $code")
        }
    }

    /**
     * The defaults are INFO level, 1 day of cache, 11 MB per file, 1 retry, console output on,
     * upload off, and a 5-minute timeout (300000 ms).
     */
    class Builder {
        /**
         * debug模式
         */
        var debug: Boolean = false
        /**
         * 日志等级
         */
        var logLevel: Int = Log.INFO
        /**
         * 缓存时间上限。单位：天
         */
        var cacheDays: Int = 1
        /**
         * 单文件大小上限。单位：M
         */
        var maxFileSize: Int = 11
        /**
         * 每个日志文件上传失败重试次数，非初次上传
         */
        var fileRetryCount: Int = 1
        /**
         * 是否输出到控制台
         */
        var consoleEnabled: Boolean = true
        /**
         * 是否开启日志上传
         */
        var uploadEnabled: Boolean = false
        /**
         * 业务层拦截器
         */
        var interceptors: LinkedList<LogInterceptor>? = null
        /**
         * 上传超时时间，默认5分钟
         */
        var timeout: Long = TimeUnit.MINUTES.toMillis(5L)

        /**
         * 构建配置
         */
        fun build(): LogzConfig {
            // The current values are copied into the config, so later changes to Builder fields do
            // not affect it. The interceptors list is passed as the same object, however, so
            // changes to it remain visible until init copies it into globalLogInterceptors.
            return LogzConfig(
                debug = debug,
                logLevel = logLevel,
                cacheDays = cacheDays,
                maxFileSize = maxFileSize,
                fileRetryCount = fileRetryCount,
                consoleEnabled = consoleEnabled,
                uploadEnabled = uploadEnabled,
                interceptors = interceptors,
                timeout = timeout
            )
        }
    }
}
