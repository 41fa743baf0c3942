/*
 * Detects ANRs from native signal callbacks and confirms them in two ways: by checking whether the
 * main looper's head message is overdue, and by polling ActivityManager's processes-in-error-state
 * list on a background thread. init must run first; it stores the context, sets up storage and the
 * history tracer, loads the native library, and sets hasInit, which every whenInit-guarded path
 * checks. start hands the redirect trace path to the native detector. Native code then calls back
 * into the signal handlers, which record device state and start confirmation, and into
 * onANRDumpTraceCompleted, which moves the written trace into the data source's file.
 */
package com.zentezo.component.tekiapm.anr.signal

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.Process
import android.os.SystemClock
import androidx.annotation.Keep
import com.getkeepsafe.relinker.ReLinker
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.tekiapm.crash.util.Util
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.DeviceUtil
import com.zentezo.component.tekiapm.utils.mainHandler
import java.io.File
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object SignalAnrTracer {

    const val TAG = "SignalAnrTracer"
    /**
     * 40 polls spaced 500 ms apart give about 20 s of polling, the same span as ANR_DUMP_MAX_TIME.
     */
    private const val CHECK_ERROR_STATE_COUNT = 40
    private const val CHECK_ERROR_STATE_INTERVAL = 500
    private const val ANR_DUMP_MAX_TIME = 20000
    /**
     * Negative because the overdue duration is computed as when minus now. -2000 means the head
     * message is at least 2 s past due in the foreground; the background limit is 10 s.
     */
    private const val FOREGROUND_MSG_THRESHOLD = -(2 * 1000).toLong()
    private const val BACKGROUND_MSG_THRESHOLD = -(10 * 1000).toLong()
    private const val REDIRECT_ANR_TRACE_FILE_NAME = "redirect_anr_trace.txt"
    private val signalAnrDataSource = SignalAnrDataSource()
    private const val CHECK_ANR_STAT_THREAD_NAME = "check_anr_stat_thread"
    private var hasInit = false
    private var historicalAnrTracer: HistoricalAnrTracer? = null

    private var context: Context? = null
    private var checkAnrStatThread: Thread? = null

    /**
     * elapsedRealtime of the last confirmation, 0 until the first one. It is used to drop native
     * backtrace signals that arrive within ANR_DUMP_MAX_TIME.
     */
    private var lastAnrConfirmedTime = 0L

    private fun bindInfoAndTraceFile(time: Long) {
        ApmLog.i(TAG, "bindInfoAndTraceFile()")
        whenInit {
            val hasRenameTrace = renameTraceFile(it)
            if (hasRenameTrace) {
                signalAnrDataSource.onTraceFileBind(time)
                signalAnrDataSource.createTraceInfoFile()
            } else {
                ApmLog.w(TAG, "rename trace file not exists or empty, abandon it")
                signalAnrDataSource.abandonEvent()
            }
        }
    }

    internal fun checkErrorStateCycle(it: Context, isSignalQuit: Boolean) {
        var checkErrorStateCount = 0
        // The post-increment compares before it adds, so the body runs for counts 0 through 39,
        // which is 40 polls.
        while (checkErrorStateCount++ < CHECK_ERROR_STATE_COUNT) {
            // Thread.interrupted also clears the flag. An interrupt that lands during sleep throws
            // instead, and the catch below ends the loop.
            if (Thread.interrupted()) break
            try {
                ApmLog.d(TAG, "checkErrorStateCycle: checkErrorStateCount = $checkErrorStateCount")
                // When nothing is found, the run block sleeps and yields null so the loop
                // continues. A found message skips the sleep and confirms at once.
                val anrMessage = getAnrLongMessageOrShort(it) ?: run {
                    Thread.sleep(CHECK_ERROR_STATE_INTERVAL.toLong())
                    return@run null
                } ?: continue
                ApmLog.d(TAG, "checkErrorStateCycle: anrMessage = $anrMessage")
                onConfirmAnr(true, isSignalQuit, anrMessage)
                break
            } catch (e: Throwable) {
                ApmLog.e(TAG, "checkErrorStateCycle: ", e)
                break
            }
        }
    }

    /**
     * Scans the error-state list in order and returns this pid's NOT_RESPONDING message. It
     * returns null as soon as an entry with another uid is NOT_RESPONDING, even when this
     * process's entry comes later in the list.
     */
    private fun getAnrLongMessageOrShort(it: Context): String? {
        var anrMessage: String?
        try {
            val am = it.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (am == null) {
                ApmLog.w(TAG, "getAnrLongMessage: am is null")
                return null
            }
            val errorStateParser = am.processesInErrorState
            ApmLog.i(
                TAG,
                "getAnrLongMessage: processesInErrorState.size = ${errorStateParser?.size}"
            )
            errorStateParser ?: return null
            errorStateParser.forEach { errorState ->
                ApmLog.d(
                    TAG,
                    "[checkErrorState] found Error State, " +
                        "processName = ${errorState.processName}, condition = ${errorState.condition}"
                )
                if (errorState.uid != Process.myUid() && errorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    ApmLog.i(
                        TAG, "maybe received other apps ANR signal, " +
                            "myuid = ${Process.myUid()}, uid = ${errorState.uid}, mypid = ${Process.myPid()}, pid = ${errorState.pid}"
                    )
                    return null
                }

                if (errorState.pid == Process.myPid() && errorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    ApmLog.i(TAG, "long message: ${errorState.longMsg}")
                    ApmLog.i(TAG, "short message: ${errorState.shortMsg}")
                    // Example: with longMsg null, anrMessage becomes "", which is blank, so
                    // shortMsg is returned, and that may itself be null.
                    anrMessage = errorState.longMsg ?: ""
                    if (anrMessage.isBlank()) anrMessage = errorState.shortMsg
                    return anrMessage
                }
            }
            return null
        } catch (e: Throwable) {
            ApmLog.e(TAG, "[checkErrorState] error: ", e)
            return null
        }
    }

    /**
     * The native detector writes its trace to this path; renameTraceFile later moves it into the
     * data source's trace file.
     */
    internal fun getAnrTraceFilePath(context: Context): File {
        return File(context.filesDir, REDIRECT_ANR_TRACE_FILE_NAME)
    }

    // Treats the main thread as blocked when the head message of the main queue is overdue past the threshold
    @SuppressLint("DiscouragedPrivateApi")
    private fun isMainThreadBlocked(): Boolean {
        try {
            val mainLoper = Looper.getMainLooper()
            val mainQueue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainLoper.queue
            } else {
                val queueMethod = Looper::class.java.getDeclaredMethod("getQueue")
                val queue = queueMethod.invoke(mainLoper) as MessageQueue
                ApmLog.d(TAG, "getQueue below M by reflection")
                queue
            }
            // mMessages is read by reflection; it holds the head of the queue, the next message
            // due to run.
            val field = mainQueue.javaClass.getDeclaredField("mMessages")
            field.isAccessible = true
            val mMessage = field[mainQueue] as? Message
            mMessage ?: return false
            val handlerDispatchingMsg = mMessage.toString()
            // A head message with when 0 is treated as not blocked.
            if (mMessage.`when` == 0L) return false
            // Example: when = 1000 and uptime = 4500 give -3500. That is below -2000, so blocked
            // in the foreground, but above -10000, so not blocked in the background. A null
            // foreground state counts as background.
            val duration = mMessage.`when` - SystemClock.uptimeMillis()
            val threshold = if (AppStateWatcher.isForeground == true) {
                FOREGROUND_MSG_THRESHOLD
            } else {
                BACKGROUND_MSG_THRESHOLD
            }
            ApmLog.d(TAG, "main handler message blocked duration $duration")
            // The head message and its duration are recorded whether or not the threshold is
            // crossed.
            signalAnrDataSource.recordMainHandlerMessage(handlerDispatchingMsg, duration)
            return duration < threshold
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Called from native code
    @JvmStatic
    @Keep
    private fun onANRDumpTraceCompleted() {
        ApmLog.i(TAG, "onANRDumpTraceCompleted")
        // Wall-clock time, unlike the elapsedRealtime used for lastAnrConfirmedTime.
        bindInfoAndTraceFile(System.currentTimeMillis())
    }

    private fun onConfirmAnr(
        fromProcessErrorState: Boolean,
        isSignalQuit: Boolean,
        anrErrorMessage: String? = null
    ) {
        // Set for confirmations from both sources. This feeds the 20 s suppression window in
        // onReceiveNativeBacktraceDumpSignal.
        lastAnrConfirmedTime = SystemClock.elapsedRealtime()
        signalAnrDataSource.onConfirmAnr(
            fromProcessErrorState,
            isSignalQuit,
            anrErrorMessage
        )
    }

    // Called from native code
    @JvmStatic
    @Keep
    private fun onReceiveAnrDumpSignal() {
        // Records device state first, then starts confirmation with isSignalQuit set to true.
        whenInit { it ->
            ApmLog.i(TAG, "onReceiveAnrDumpSignal")
            createAnrInfo(it)
            confirmRealAnr(true)
        }
    }

    // Called from native code
    @JvmStatic
    @Keep
    private fun onReceiveNativeBacktraceDumpSignal() {
        whenInit {
            // Example: confirmed at 100000 and signalled at 115000 gives 15000 < 20000, so the
            // signal is ignored. Before any confirmation, the elapsed time since boot usually
            // exceeds the window.
            if (SystemClock.elapsedRealtime() - lastAnrConfirmedTime < ANR_DUMP_MAX_TIME) {
                ApmLog.d(TAG, "reported recently, ignore the native signal")
                return@whenInit
            }

            ApmLog.i(TAG, "onReceiveNativeBacktraceDumpSignal")
            createAnrInfo(it)
            confirmRealAnr(false)
        }
    }

    private fun confirmRealAnr(
        isSignalQuit: Boolean
    ) {
        whenInit {
            ApmLog.i(TAG, "confirmRealAnr, isSigQuit = $isSignalQuit")
            // Interrupts any still-running poll thread before starting a new one, so only the
            // latest cycle keeps polling. A cycle cut short is reported to the data source as a
            // timeout.
            stopCheckErrorStateCycle()
            checkAnrStatThread = thread(
                name = CHECK_ANR_STAT_THREAD_NAME,
                block = {
                    checkErrorStateCycle(it, isSignalQuit)
                }
            )
            // Runs on the caller's thread right after the poll thread starts. The poll thread
            // keeps running and may also call onConfirmAnr for the same signal.
            if (isMainThreadBlocked()) {
                onConfirmAnr(false, isSignalQuit)
            }
        }
    }

    private fun createAnrInfo(it: Context) {
        // The same timestamp goes to both the data source and the history tracer, so their records
        // share a key.
        val construct = System.currentTimeMillis()
        signalAnrDataSource.onReceiveSignal(
            construct,
            DeviceUtil.getAppCpuRate().toInt(),
            DeviceUtil.getMemFree(it),
            DeviceUtil.getDiskRemainSpace(),
            (AppStateWatcher.isForeground ?: false),
            Util.getAppVersion(it)
        )
        historicalAnrTracer?.onAnrDetected(construct)
    }

    /**
     * Returns true only when the data source has a trace file and the redirect file exists and is
     * non-empty. A null anrFile or traceFile yields false without touching the redirect file.
     */
    private fun renameTraceFile(it: Context): Boolean {
        var hasRenameTrace = false
        val path = getAnrTraceFilePath(it)
        signalAnrDataSource.anrFile?.traceFile?.let {
            try {
                if (path.exists() && path.length() > 0) {
                    ApmLog.i(TAG, "renameTraceFile: traceFile exists, rename it to ${it.path}")
                    path.renameTo(it)
                    hasRenameTrace = true
                }
            } catch (e: Exception) {
                ApmLog.e(TAG, "renameTraceFile: ${e.message}")
                // After an exception, hasRenameTrace stays false, so the caller also takes its
                // abandon branch.
                signalAnrDataSource.abandonEvent()
            }
        }
        return hasRenameTrace
    }

    private fun stopCheckErrorStateCycle() {
        ApmLog.i(TAG, "stopCheckErrorStateCycle")
        checkAnrStatThread?.apply {
            if (isAlive) {
                interrupt()
                signalAnrDataSource.onCheckErrorStateTimeout()
            }
        }
    }

    /**
     * Inline, so blocks can return with return@whenInit and no lambda is allocated. Before init,
     * every guarded call only logs a warning.
     */
    private inline fun whenInit(block: (Context) -> Unit) {
        if (hasInit.not()) {
            ApmLog.w(TAG, "whenInit: hasInit is false")
            return
        }

        val context = context ?: run {
            ApmLog.e(TAG, "whenInit: inited but context is null, which should never happen")
            return
        }
        block(context)
    }

    private external fun nativeFreeSignalAnrDetective()
    internal external fun nativeInitSignalAnrDetective(anrPrintTraceFilePath: String)

    /**
     * The context is replaced on every call, but setup runs only once. A later call with a
     * different context changes what whenInit passes on.
     */
    fun init(context: Context) {
        ApmLog.i(
            TAG,
            "init: in process ${ProcessUtil.getCurrProcessName(context)}"
        )
        this.context = context
        if (hasInit.not()) {
            // Resolves to files/tekiapm/anr under the app's private files directory.
            val tekiApmDir =
                File(context.filesDir.path + File.separator + "tekiapm" + File.separator + "anr")
            signalAnrDataSource.setParentFile(tekiApmDir)
            historicalAnrTracer =
                HistoricalAnrTracer(context, tekiApmDir, signalAnrDataSource)
            // The library must be loaded before start calls the external methods.
            ReLinker.loadLibrary(context, "anr-trace")

            signalAnrDataSource.reportRemainFiles()
            historicalAnrTracer?.initAndCheckRecentAnrState()
            // Set last, so signals that arrive during setup are dropped by whenInit.
            hasInit = true
        }
    }

    fun start() {
        whenInit {
            ApmLog.d(TAG, "start()")
            // Posted to the main looper, so native detection is not yet active when start returns.
            mainHandler.post {
                val path = getAnrTraceFilePath(it).absolutePath
                nativeInitSignalAnrDetective(path)
            }
            historicalAnrTracer?.start()
        }
    }

    /**
     * hasInit stays true after stop, so whenInit-guarded paths still run and start can register
     * the detector again.
     */
    fun stop() {
        if (hasInit.not()) {
            return
        }
        ApmLog.i(TAG, "stop()")
        nativeFreeSignalAnrDetective()
        historicalAnrTracer?.stop()
    }
}
