/*
 * Acts as a static logging facade and an entry point for log-upload tasks, both exposed through
 * the companion object of Logz. init stores the context, app id and configs, registers a flush
 * receiver, and starts config initialization, whose callback sets the initialized flag. It also
 * hooks background and network watchers and schedules a delayed offline retry in the main process.
 * Setting deviceId, userId or bizld after a context exists triggers checkNeedUpload, which replays
 * saved crash files into the log, queues a crash-time upload and may start a retry. Each upload
 * method builds a task and hands it to LogSendProxy, while the ITree overrides route log calls to
 * a tree chosen by the initialized flag.
 */
package com.dorvinia.cylavik.lzlogan

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import app.logging.LogFileUtils
import app.logging.StatisticsHelper
import com.zentezo.component.basetool.algorithm.UniqId
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.NetStateWatcher
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.env.Environments
import com.dorvinia.cylavik.lzlogan.base.Logger
import com.dorvinia.cylavik.lzlogan.base.ProcessFlushReceiver
import com.dorvinia.cylavik.lzlogan.config.DefaultLogzConfig
import com.dorvinia.cylavik.lzlogan.config.DiskConfig
import com.dorvinia.cylavik.lzlogan.config.ILogzConfig
import com.dorvinia.cylavik.lzlogan.config.LogzConfig
import com.dorvinia.cylavik.lzlogan.tree.ITree
import com.dorvinia.cylavik.lzlogan.upload.LogSendProxy
import com.dorvinia.cylavik.lzlogan.upload.callback.ILogzUploadListener
import com.dorvinia.cylavik.lzlogan.upload.stat.UploadStat
import com.dorvinia.cylavik.lzlogan.upload.task.FeedBackUTask
import com.dorvinia.cylavik.lzlogan.upload.task.FileSalvageUTask
import com.dorvinia.cylavik.lzlogan.upload.task.SyncCmdUTask
import com.dorvinia.cylavik.lzlogan.upload.task.SyncRetryUTask
import com.dorvinia.cylavik.lzlogan.upload.task.WalrusFileSalvageUTask
import com.dorvinia.cylavik.lzlogan.utils.CrashLogHandler
import dispatch.UploadDispatcher2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Never instantiated here; the shared state and every entry point live in the companion object
 * below.
 */
abstract class Logz {
    companion object : ITree {
        internal var appId: String? = null
        internal var context: Context? = null

        /**
         * A repeated value returns early, so no log line or upload check happens. A new value
         * before init only stores it, because the context is still null then.
         */
        @JvmStatic
        var deviceId: String? = null
            set(value) {
                if (field == value) {
                    return
                }
                field = value
                tag("LoganTask").i("Logan set deviceid : $value in memory success!")
                val appContext = context ?: return
                checkNeedUpload(appContext, config)
            }

        /**
         * Uses the same pattern as deviceId: only a changed value logs and, once a context exists,
         * calls checkNeedUpload. Zero means no user for the identity test in checkNeedUpload.
         */
        @JvmStatic
        var userId: Long = 0L
            set(value) {
                if (field != value) {
                    field = value
                    tag("LoganTask").i("Logan set userid : $userId in memory success!")
                    val appContext = context ?: return
                    checkNeedUpload(appContext, config)
                }
            }

        /**
         * Counts as a third identity next to deviceId and userId. A non-empty value alone is
         * enough to pass the early return in checkNeedUpload.
         */
        @JvmStatic
        var bizld: String? = null
            set(value) {
                if (field != value) {
                    field = value
                    tag("LoganTask").i("Logan set bizld : $bizld in memory success!")
                    val appContext = context ?: return
                    checkNeedUpload(appContext, config)
                }
            }

        /**
         * Logan 的配置项
         */
        var config: LogzConfig = LogzConfig.Builder().build()
        /**
         * Replaced by init, which also passes it into config.init.
         */
        internal var diskConfig: DiskConfig = DiskConfig.Builder().build()

        /**
         * 是否是debug 模式
         */
        @Deprecated(
            message = "使用统一的debug模式设置",
            replaceWith = ReplaceWith(expression = "Environments.setFlashDebugMode(true)")
        )
        @JvmStatic
        var debug: Boolean = false

        /**
         * 是否已经初始化，防止多次调用init方法
         */
        internal var initialized = false
        /**
         * Default listener for upload events. Each event is first recorded through UploadStat and
         * then reported through StatisticsHelper.
         */
        internal var globalUploadListener: ILogzUploadListener = object : ILogzUploadListener {
            private val uploadStat: UploadStat by lazy { UploadStat.Factory.create() }

            // The start and failure events reuse tId as transactionId. The key is added after the
            // local record call.
            override fun onLogUploadStart(tId: String, uploadType: Int, uploadUrl: String?, filePath: String?) {
                val param = hashMapOf<String, Any?>()
                param["tId"] = tId
                param["uploadType"] = uploadType
                param["uploadUrl"] = uploadUrl
                param["filePath"] = filePath

                // 本地缓存上传事件
                uploadStat.onUploadStart(param)

                // 上报上传事件
                param["transactionId"] = tId
                StatisticsHelper.reportEvent("EVENT_SUPPORT_LOGZ_UPLOAD_START", param)
            }

            // Unlike start and failure, the reported transactionId here is a fresh UniqId rather
            // than tId.
            override fun onLogUploadSuccess(tId: String, uploadType: Int, uploadUrl: String?, filePath: String?) {
                val param = hashMapOf<String, Any?>()
                param["tId"] = tId
                param["uploadType"] = uploadType
                param["uploadUrl"] = uploadUrl
                param["filePath"] = filePath

                // 本地缓存上传事件
                uploadStat.onUploadSuccess(param)

                // 上报上传事件
                param["transactionId"] = UniqId.getUniqId()
                StatisticsHelper.reportEvent("EVENT_SUPPORT_LOGZ_UPLOAD_SUCCESS", param)
            }

            // The parameters carry exceptionMsg and have no uploadType entry.
            override fun onLogUploadFailure(
                tId: String,
                uploadType: Int,
                uploadUrl: String?,
                filePath: String?,
                exceptionMessage: String?
            ) {
                val param = hashMapOf<String, Any?>()
                param["tId"] = tId
                param["uploadUrl"] = uploadUrl
                param["filePath"] = filePath
                param["exceptionMsg"] = exceptionMessage

                // 本地缓存上传事件
                uploadStat.onUploadFail(param)

                // 上报上传事件
                param["transactionId"] = tId
                StatisticsHelper.reportEvent("EVENT_SUPPORT_LOGZ_UPLOAD_FAIL", param)
            }
        }
        /**
         * Starts at the time the companion is initialized, so the first retry passes only after
         * config.timeout has elapsed from that moment.
         */
        internal var lastCheckTime: Long = SystemClock.elapsedRealtime()

        private const val MSG_CHECK_NEED_UPLOAD = 2

        internal var syncTime: Long = 0L

        /**
         * Single-thread executor, so crash-file handling from several quick identity changes runs
         * one task at a time, in the order submitted.
         */
        internal val executors: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
        /**
         * The SupervisorJob keeps one failed coroutine from cancelling the other delayed or retry
         * coroutines in this scope.
         */
        private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        /**
         * Shared by the receiver registration in init and the broadcast in flushAllProcess, so the
         * two must stay equal.
         */
        private const val PROCESS_FLUSH_ACTION = "lizhi.logz.flush"

        /**
         * 初始化
         * @param context context
         * @param appId 业务方id
         * @param deviceId 用户设备号，用于操作日志回捞指令
         * @param channelId 渠道值
         * @param config 初始化的config
         */
        @JvmStatic
        @JvmOverloads
        fun init(
            context: Context,
            appId: String?,
            deviceId: String?,
            channelId: String?,
            config: LogzConfig = LogzConfig.Builder().build(),
            diskConfig: DiskConfig = DiskConfig.Builder().build()
        ) {
            // The flag is set only by the config.init callback. If that callback reports false, a
            // later call to init runs the whole setup again.
            if (initialized) {
                return
            }
            // Keeping the application context avoids holding an Activity in the static field.
            val appContext = context.applicationContext ?: context
            this.context = appContext
            this.appId = appId
            this.config = config
            this.diskConfig = diskConfig
            // On API levels above TIRAMISU the receiver is registered with RECEIVER_NOT_EXPORTED.
            // Lower levels use the two-argument overload.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(ProcessFlushReceiver(), IntentFilter(PROCESS_FLUSH_ACTION),
                    Context.RECEIVER_NOT_EXPORTED)
            } else {
                appContext.registerReceiver(ProcessFlushReceiver(), IntentFilter(PROCESS_FLUSH_ACTION))
            }
            // initialized turns true only when this callback reports success. Until then, tag()
            // returns console trees.
            config.init(appContext, appId, deviceId, channelId, diskConfig, Environments.isFlashDebugMode()) { success: Boolean ->
                initialized = success
            }
            // Runs after this.context is set, so a deviceId that differs from the stored one
            // reaches checkNeedUpload. The same value is a no-op through the setter guard.
            this.deviceId = deviceId
            // Going to the background broadcasts the flush action, so each process with a
            // registered receiver can flush its buffer.
            AppStateWatcher.addBackgroundWatcher(object : AppStateWatcher.AppBackgroundListener {
                override fun onAppEnterBackground() {
                    tag("LoganTask").i("应用进入后台")
                    // 应用进入后台时把其余进程的缓冲区刷到日志文件中
                    flushAllProcess(appContext)
                }

                override fun onAppEnterForeground() {
                    tag("LoganTask").i("应用回前台")
                }
            })
            // A network change in the main process retries offline uploads only when
            // isNeedRetryUpload allows it. That call also updates lastCheckTime.
            NetStateWatcher.addNetStateWatcher(object : NetStateWatcher.NetStateListener {
                override fun onNetStateChanged(netType: Int, netStr: String?) {
                    tag("LoganTask").i("网络状态改变 $netType")
                    if (ProcessUtil.isInMainProcess(appContext) && isNeedRetryUpload()) {
                        retryOffLine(System.currentTimeMillis(), false)
                    }
                }
            })

            // Only this delayed retry passes retryOtherUpload = true, and it fires 60,000 ms after
            // init in the main process.
            if (ProcessUtil.isInMainProcess(context)) {
                tag("LoganTask").i("60秒延迟任务触发, 60秒后将会开始检查需要重传的Walrus特效证据")
                scope.launch {
                    delay(60 * 1000L)
                    retryOffLine(System.currentTimeMillis(), true)
                }
            }
        }

        // 判断这个用户是否需要进行处理
        private fun checkNeedUpload(context: Context, config: LogzConfig) {
            // `?.isEmpty() != false` is true for both null and "". Example: deviceId = null,
            // userId = 0, bizld = "" returns early. Any non-empty deviceId, a non-zero userId or a
            // non-empty bizld continues.
            if ((deviceId?.isEmpty() != false && userId == 0L) && bizld?.isEmpty() != false) {
                return
            }
            // Non-main processes skip both the crash replay and the crash upload. The retry
            // coroutine below also checks the main process itself.
            executors.execute {
                if (ProcessUtil.isInMainProcess(context)) {
                    checkCrashFile(context)
                } else {
                    return@execute
                }
                if (!config.uploadEnabled) {
                    return@execute
                }

                // A stored crash time is sent through the four-argument feedback overload of send,
                // with type 16 and both flags false. It is then cleared, so it is queued only
                // once.
                LogFileUtils
                    .getCrashTime(context)?.let {
                        tag("LoganTask").i("crash日志上传，crash时间：$it")
                        send(it, 16, false, false)
                        LogFileUtils
                            .clearCrashTime(context)
                    }
            }
            // Runs on the coroutine scope independently of the executor task above, so the retry
            // can start before crash files are processed.
            scope.launch {
                if (ProcessUtil.isInMainProcess(context) && isNeedRetryUpload()) {
                    retryOffLine(System.currentTimeMillis(), false)
                }
            }
        }

        /**
         * Rate-limits retries. A timeout of zero or less disables them entirely. Example with
         * timeout 300000: lastCheckTime 1000000 and now 1200000 give a gap of 200000, so the
         * result is false. At now 1300001 it returns true and moves lastCheckTime.
         */
        internal fun isNeedRetryUpload(): Boolean {
            if (config.timeout <= 0) {
                return false
            }
            // elapsedRealtime is unaffected by wall-clock changes, so the interval cannot be
            // skewed by the user changing the device time.
            val currentTime: Long = SystemClock.elapsedRealtime()
            // 判断间隔距离上次重试是否大于配置间隔
            if (currentTime - lastCheckTime > config.timeout) {
                // 大于，则说明可以重新发起上传任务
                lastCheckTime = currentTime
                return true
            }
            return false
        }

        // 读取保存的crash文件，写入日志后删除
        private fun checkCrashFile(context: Context) {
            val path: String = CrashLogHandler.getCrashFileDir(context)
            val crashFileDir = File(path)
            if (!crashFileDir.exists()) {
                return
            }
            // Format used only for the crash time in the log line, for example a name starting
            // 1593071356389 becomes a local month-day time.
            val sdf = SimpleDateFormat("MM-dd HH:mm:ss")
            val files: Array<File>? = crashFileDir.listFiles()
            files?.forEach { crashFile ->
                // 读取crash file
                val crashFileContent = FileReader(crashFile).use { reader ->
                    runCatching { BufferedReader(reader).use(BufferedReader::readText) }.getOrNull()
                }
                // crash 文件名 类似于：1593071356389-47712
                val crashFileName: String = crashFile.name
                // crash出现的时间 经过转化的时间
                runCatching {
                    // Names without exactly one dash skip the file and leave it on disk. A
                    // non-numeric first part throws inside runCatching, so that file also stays.
                    val crashFileNamePart: List<String> = crashFileName.split("-")
                    if (crashFileNamePart.size != 2) {
                        return@forEach
                    }
                    // The first part is epoch milliseconds and the second is the thread label. If
                    // reading failed, the content logs as null.
                    val time: String = sdf.format(crashFileNamePart[0].toLong())
                    // crash在哪个thread上出现的
                    val thread: String = crashFileNamePart[1]
                    tag("uncaughtException").e("uncaughtException happened on $time on thread $thread: \n $crashFileContent")
                    // Deletion happens only after the line is logged, so a file whose name fails
                    // to parse is never removed.
                    crashFile.delete()
                }
            }
        }

        /**
         * 发送缓存的日志的命令回调，可以监听发送日志的结果
         * @param start 开始时间
         * @param end 结束时间
         * @param mode 上传模式
         * @param force 是否强制上传
         * @param syncId 同步请求的ID
         * @param callback 上传回调
         */
        @JvmStatic
        @JvmOverloads
        fun send(
            start: Long,
            end: Long,
            mode: Int,
            force: Boolean,
            syncId: String? = null,
            callback: ((Int, String) -> Unit)? = null
        ) {
            // mode is passed as the task's retry count, and syncId as its message.
            val task = SyncCmdUTask.Builder()
                .withRetryCount(retryCount = mode)
                .withForce(force)
                .withStartTime(start)
                .withEndTime(end)
                .withMessage(message = syncId)
                .setCallback(callback)
                .build()
            // When getInstance() returns null the task is dropped without calling the callback.
            // The same holds for every send method below.
            LogSendProxy.getInstance()?.runUploadTask(task)
        }

        /**
         * 发送缓存的日志的离线回调方法
         * @param ts 传输时间
         * @param retryOtherUpload 是否同时重试其他上传
         */
        internal fun retryOffLine(ts: Long, retryOtherUpload: Boolean) {
            val task = SyncRetryUTask.Builder()
                .withTimestamp(ts)
                .withRetryOtherUpload(retryOtherUpload)
                .build()
            LogSendProxy.getInstance()?.runUploadTask(task)
        }

        /**
         * Feedback task
         */
        @JvmStatic
        fun send(stamp: Long, mode: Int, force: Boolean, carry: Boolean) {
            // stamp becomes the record id and mode the type. force maps to including history, and
            // carry to sending room logs.
            val task = FeedBackUTask.Builder()
                .withRecordId(stamp)
                .withType(type = mode)
                .withIncludeHistory(force)
                .withSendRoomLogs(carry)
                .build()
            LogSendProxy.getInstance()?.runUploadTask(task)
        }

        /**
         * send files
         *
         * @param tag the tag
         * @param path the file path
         * @param rule the path rule
         * @param fileAnchor the file anchor
         * @param syncId the request ID
         * @param callback the call back
         */
        @JvmStatic
        @JvmOverloads
        fun send(
            tag: String?,
            path: String?,
            rule: String?,
            fileAnchor: String? = "1",
            syncId: String? = null,
            callback: ((Int, String) -> Unit)? = null
        ) {
            // fileAnchor defaults to "1" when Java or Kotlin callers omit it.
            val task = FileSalvageUTask.Builder()
                .withTag(tag)
                .withPath(path)
                .withRule(rule)
                .withFileAnchor(fileAnchor)
                .withSyncId(syncId)
                .setCallback(callback)
                .build()
            LogSendProxy.getInstance()?.runUploadTask(task)
        }

        /**
         * 提供给Walrus传输特效证据的方法
         */
        @JvmStatic
        fun sendWalrusFiles(
            syncID: String,
            startTime: Long,
            endTime: Long,
            traceID: String,
            filePath: String,
            maxFileSize: Int,
            callback: ((Int, String) -> Unit)? = null
        ) {
            // All fields are passed through unchanged to WalrusFileSalvageUTask, including
            // maxFileSize and the optional callback.
            val task = WalrusFileSalvageUTask.Builder()
                .setSyncId(syncID)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setTraceId(traceID)
                .setFilePath(filePath = filePath)
                .setMaxFileSize(maxFileSize)
                .setCallback(callback = callback)
                .build()
            LogSendProxy.getInstance()?.runUploadTask(task)
        }

        /**
         * Chooses the tree per call, so messages logged before init succeeds go to ConsoleLogTree,
         * and later ones go to LogTree.
         */
        @JvmStatic
        fun tag(tag: String?): ITree {
            return if (initialized) {
                Logger.LogTree().setTag(tag)
            } else {
                Logger.ConsoleLogTree().setTag(tag)
            }
        }

        /**
         * Outside flash debug mode it skips the stack walk and returns "noTag".
         */
        private fun getTagScope(depth: Int): String {
            if (!Environments.isFlashDebugMode()) {
                return "noTag"
            }
            return try {
                return Thread.currentThread().stackTrace.run {
                    // The depth is clamped to the last frame. For a 5-frame stack and depth 8,
                    // index 4 is used. An empty class name or any exception falls back to
                    // "Lizhi_Logz".
                    this[if (depth > size - 1) size - 1 else depth].className
                }.takeIf { it -> !TextUtils.isEmpty(it) } ?: "Lizhi_Logz"
            } catch (e: Exception) {
                "Lizhi_Logz"
            }
        }

        /**
         * Recomputed on every read, so each log call walks the stack once when debug mode is on.
         */
        override val tag: String
            get() = getTagScope(8)

        // 仅在主进程执行一次迁移
        @JvmStatic
        fun migrateBeforeInit(context: Context) {
            // The flag is written only after migrate() returns in the main process. Other
            // processes neither migrate nor set it.
            context.getSharedPreferences("logz_migrate", Context.MODE_PRIVATE).let {
                if (!it.getBoolean("migrate", false) && ProcessUtil.isInMainProcess(context)) {
                    UploadDispatcher2.getInstance(context).migrate()
                    it.edit().putBoolean("migrate", true).apply()
                }
            }
        }

        internal fun flushAllProcess(context: Context) {
            // setPackage keeps the broadcast within this app's package.
            context.sendBroadcast(Intent(PROCESS_FLUSH_ACTION).setPackage(context.packageName))
        }

        @Deprecated(
            message = "已废弃，保留来做兼容",
            replaceWith = ReplaceWith(expression = "无须调用此方法")
        )
        @JvmStatic
        fun getLogConfiger(): ILogzConfig {
            // Each call returns a new DefaultLogzConfig that is not connected to config.
            return DefaultLogzConfig()
        }

        /**
         * Exposes the private constant 2, which is not otherwise read in this file.
         */
        fun getMSG_CHECK_NEED_UPLOAD(): Int {
            return MSG_CHECK_NEED_UPLOAD
        }

        @Deprecated(
            message = "use userId direct",
            replaceWith = ReplaceWith(
                expression = "this.userId = userId ?: 0L",
                "com.dorvinia.cylavik.lzlogan.Logz.Companion"
            )
        )
        @JvmStatic
        fun setLogHUid(userId: Long) {
            // Goes through the userId setter, so a changed id also triggers checkNeedUpload.
            this.userId = userId
        }

        @JvmStatic
        override fun log(level: Int, message: String?, args: Array<out Any?>) {
            tag(this.tag).log(level, message, args)
        }

        @JvmStatic
        override fun log(level: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
            tag(this.tag).log(level, throwable, message, args)
        }

        @JvmStatic
        override fun log(level: Int, any: Any?) {
            tag(this.tag).log(level, any)
        }

        @JvmStatic
        override fun v(message: String?) {
            super.v(message)
        }

        @JvmStatic
        override fun v(message: String?, vararg args: Any?) {
            super.v(message, *args)
        }

        @JvmStatic
        override fun v(t: Throwable?) {
            super.v(t)
        }

        @JvmStatic
        override fun v(t: Throwable?, message: String?, vararg args: Any?) {
            super.v(t, message, *args)
        }

        @JvmStatic
        override fun v(o: Any?) {
            super.v(o)
        }

        @JvmStatic
        override fun d(message: String?) {
            super.d(message)
        }

        @JvmStatic
        override fun d(message: String?, vararg args: Any?) {
            super.d(message, *args)
        }

        @JvmStatic
        override fun d(t: Throwable?) {
            super.d(t)
        }

        @JvmStatic
        override fun d(t: Throwable?, message: String?, vararg args: Any?) {
            super.d(t, message, *args)
        }

        @JvmStatic
        override fun d(o: Any?) {
            super.d(o)
        }

        @JvmStatic
        override fun i(message: String?) {
            super.i(message)
        }

        @JvmStatic
        override fun i(message: String?, vararg args: Any?) {
            super.i(message, *args)
        }

        @JvmStatic
        override fun i(t: Throwable?) {
            super.i(t)
        }

        @JvmStatic
        override fun i(t: Throwable?, message: String?, vararg args: Any?) {
            super.i(t, message, *args)
        }

        @JvmStatic
        override fun i(o: Any?) {
            super.i(o)
        }

        @JvmStatic
        override fun w(message: String?) {
            super.w(message)
        }

        @JvmStatic
        override fun w(message: String?, vararg args: Any?) {
            super.w(message, *args)
        }

        @JvmStatic
        override fun w(t: Throwable?) {
            super.w(t)
        }

        @JvmStatic
        override fun w(t: Throwable?, message: String?, vararg args: Any?) {
            super.w(t, message, *args)
        }

        @JvmStatic
        override fun w(o: Any?) {
            super.w(o)
        }

        @JvmStatic
        override fun e(message: String?) {
            super.e(message)
        }

        @JvmStatic
        override fun e(message: String?, vararg args: Any?) {
            super.e(message, *args)
        }

        @JvmStatic
        override fun e(t: Throwable?) {
            super.e(t)
        }

        @JvmStatic
        override fun e(t: Throwable?, message: String?, vararg args: Any?) {
            super.e(t, message, *args)
        }

        @JvmStatic
        override fun e(o: Any?) {
            super.e(o)
        }

        /**
         * Every wtf variant logs at the w level through ITree.w. There is no separate assert
         * level.
         */
        @Deprecated(message = "", replaceWith = ReplaceWith(expression = "w"))
        @JvmStatic
        fun wtf(message: String?, vararg args: Any?) {
            super.w(message, *args)
        }

        @Deprecated(message = "", replaceWith = ReplaceWith(expression = "w"))
        @JvmStatic
        fun wtf(t: Throwable?) {
            super.w(t)
        }

        @Deprecated(message = "", replaceWith = ReplaceWith(expression = "w"))
        @JvmStatic
        fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
            super.w(t, message, *args)
        }

        @Deprecated(message = "", replaceWith = ReplaceWith(expression = "w"))
        @JvmStatic
        fun wtf(o: Any?) {
            super.w(o)
        }
    }
}
