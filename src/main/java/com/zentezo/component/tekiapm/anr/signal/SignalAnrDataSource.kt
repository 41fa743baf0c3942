/*
 * Collects the data for one suspected ANR, persists it as a JSON info file beside a stack trace
 * file, and reports it as an event. newEvent snapshots recent main-looper messages, device state
 * and a method trace; updateAnrMessage and persist then add to that record; onAnrConfirmed,
 * onErrorStateTimeout or createTraceInfoFile write and report it. reportAnr clears the shared
 * anrInfo and anrFile after sending, so each event is sent at most once from this path. Files
 * whose immediate send fails stay on disk; reportRemainFiles sends and deletes any leftover info
 * files.
 */
package com.zentezo.component.tekiapm.anr.signal

import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.core.RecentMessages
import com.zentezo.component.tekiapm.core.snapshot
import com.zentezo.component.tekiapm.tracer.block.BlockTraceNode
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.tekiapm.utils.AsyncExecutor
import com.zentezo.component.tekiapm.utils.PageHelper
import com.zentezo.component.tekiapm.utils.TraceDataUtils
import com.zentezo.component.tekiapm.utils.fillDefaultInfoNeedOnAnr
import logging.Logger
import report.EventReporter
import java.io.File
import java.util.HashMap
import java.util.LinkedList
import java.util.UUID
import kotlin.math.min
import org.json.JSONObject

class SignalAnrDataSource {

    /**
     * Record of the event in progress; set by newEvent and cleared by a successful reportAnr or by
     * abandon.
     */
    private var anrInfo: AnrInfo? = null
    var anrFile: AnrFile? = null
    /**
     * Must be set before newEvent, otherwise no AnrFile is created and every write or report step
     * returns early.
     */
    var traceDir: File? = null

    /**
     * 尝试获取anr的堆栈等基本信息
     */
    fun newEvent(
        anrTime: Long,
        cpuRate: Int,
        memRemain: Long,
        diskSpace: Long,
        foreground: Boolean
    ) {
        // A second event before the first is reported or abandoned only logs here and then
        // replaces the earlier record.
        if (anrInfo != null) {
            Logger.error(TAG, "newEvent: anrInfo is not null")
        }
        val messages = RecentMessages.snapshot().joinToString("\n") {
            it.msg ?: ""
        }
        anrInfo = AnrInfo(
            sessionId = TekiApm.getSessionId(),
            anrTime = anrTime,
            cpuRate = cpuRate,
            memRemain = memRemain,
            diskSpace = diskSpace,
            foreground = foreground,
            page = PageHelper.currentPage(),
            activityLastState = TekiApm.getActivityLastState(),
            anrSession = UUID.randomUUID().toString(),
            dispatchMessages = messages
        ).apply {
            // A failed trace collection still yields a record, with mainThreadTrace and stackKey
            // left null.
            val (report, key) = kotlin.runCatching {
                collectStackTrace(endTime = anrTime)
            }.onFailure { e ->
                Logger.error(TAG, "getMethodTrace failed: $e")
            }.getOrNull() ?: (null to null)
            mainThreadTrace = report
            stackKey = key
        }
        traceDir?.let {
            // Inside apply, it is still the trace directory, so the directory is created, not the
            // files.
            anrFile = AnrFile(it, anrTime).apply {
                it.mkdirs()
            }
        }
    }

    /**
     * anr确认，回写确认信息
     */
    fun onAnrConfirmed(
        isConfirm: Boolean,
        fromProcessErrorState: Boolean,
        trace: String?,
    ) {
        val info = anrInfo ?: kotlin.run {
            Logger.error(TAG, "onConfirmAnr: anrInfo is null")
            return
        }
        info.isConfirm = isConfirm
        info.fromProcessErrorState = fromProcessErrorState
        info.anrErrorMsg = trace
        try {
            // The elvis return leaves the whole method when no file exists, skipping the write,
            // the report and the success log.
            writeAnrInfoFile(info, anrFile ?: return)
            // With ignoreEmptyMsg false, only a non-null trace passed in here lets the report go
            // out; the info file is written either way.
            reportAnr(info, anrFile ?: return, false)
            Logger.info(TAG, "write successfully the anr info when on anr confirmed")
        } catch (e: Throwable) {
            Logger.exception(TAG, "failed to write anr info on anr confirmed", e)
        }
    }

    /**
     * anr等待通路，errorState超时时兜底上报确认原因
     */
    fun onErrorStateTimeout() {
        val info = anrInfo
        if (info == null) {
            Logger.warn(TAG, "onConfirmAnr: anrInfo is null")
            return
        }
        try {
            // Unlike onAnrConfirmed, no info file is written, and ignoreEmptyMsg true allows a
            // report without anrErrorMsg.
            reportAnr(info, anrFile ?: return, true)
            Logger.info(TAG, "onCheckErrorStateTimeout success")
        } catch (e: Throwable) {
            Logger.exception(TAG, "onCheckErrorStateTimeout failed", e)
        }
    }

    /**
     * 更新anr的消息cost耗时及入队时间
     */
    fun updateAnrMessage(anrMessage: String, dispatchWhen: Long) {
        val info = anrInfo ?: kotlin.run {
            Logger.error(TAG, "updateAnrMessage: anrInfo is null")
            return
        }
        info.mainMessage = anrMessage
        info.mainMessageWhen = dispatchWhen
    }


    /**
     * 记录trace文件名及dump时间
     */
    fun persist(wallClockTime: Long) {
        val info = anrInfo ?: kotlin.run {
            Logger.error(TAG, "persist: anrInfo is null")
            return
        }
        info.traceFileName = anrFile?.traceFile?.name
        info.anrDumpTime = wallClockTime
    }

    /**
     * 当anr需要上报时创建一个文件，将anr的信息写进文件后进行上报
     */
    fun createTraceInfoFile() {
        val info = anrInfo
        val traceInfoFile = anrFile

        if (info == null) {
            Logger.warn(TAG, "createTraceInfoFile: anrInfo is null")
            return
        }
        if (traceInfoFile == null) {
            Logger.warn(TAG, "createTraceInfoFile: anrFile is null")
            return
        }
        try {
            writeAnrInfoFile(info, traceInfoFile)
            reportAnr(info, traceInfoFile)
        } catch (e: Exception) {
            Logger.exception(TAG, "createTraceInfoFile: ", e)
            // Both files are removed after a failure so that reportRemainFiles does not resend a
            // half-written pair.
            kotlin.runCatching { traceInfoFile.traceFile.delete() }
            kotlin.runCatching { traceInfoFile.infoFile.delete() }
        }
    }

    /**
     * 放弃当前的anr信息
     */
    fun abandon() {
        // Only anrInfo is cleared; anrFile keeps pointing at the last event's files until the next
        // newEvent with a trace directory.
        val info = anrInfo ?: return
        Logger.debug(TAG, "abandon: $info")
        anrInfo = null
    }

    /**
     * 补报之前历史没有上报的信息
     */
    fun reportRemainFiles() {
        val fileNames = traceDir?.listFiles()?.toList()
            ?.filter {
                it.name.startsWith("info_")
            }
        if (fileNames.isNullOrEmpty()) {
            Logger.info(TAG, "not found remain files")
            return
        }
        Logger.info(TAG, "reportRemainFiles: ${fileNames.map { it.name }}")
        for (file in fileNames) {
            var traceFile: File? = null
            try {
                val params = mutableMapOf<String, Any>()
                val fileObj = JSONObject(file.bufferedReader().use { it.readText() })
                fileObj.keys().forEach {
                    params[it] = fileObj[it]
                }
                // anr_type is written only when isConfirm was set, so unconfirmed records are
                // dropped here, and the finally block still deletes them.
                if (params["anr_type"] == null) {
                    Logger.warn(TAG, "anr_type is null, skipping file: ${file.name}")
                    continue
                }
                // The trace file is paired by name, replacing the info_ prefix with trace_.
                traceFile = File(traceDir, file.name.replace("info_", "trace_"))
                if (traceFile.exists()) {
                    params["stack_trace"] = traceFile.bufferedReader().use { it.readText() }
                }
                // Uses EventReporter.report rather than reportNow; the files are deleted in
                // finally whether or not this throws.
                EventReporter.report(EVENT_ANR, params)
            } catch (e: Exception) {
                Logger.exception(TAG, "reportRemainFiles: ", e)
            } finally {
                kotlin.runCatching { file.delete() }
                kotlin.runCatching { traceFile?.delete() }
            }
        }
    }

    private fun sendReport(anrInfo: AnrInfo, anrFile: AnrFile) {
        Logger.info(TAG, "report right now, anr session is ${anrInfo.anrSession}")
        val traceFile = anrFile.traceFile
        val params = HashMap<String, Any>()
        val fileObj = anrInfo.toJsonObject()
        fileObj.keys().forEach {
            params[it] = fileObj[it]
        }
        if (traceFile.exists()) {
            params["stack_trace"] = traceFile.bufferedReader().use { it.readText() }
        }
        // The file is read on the calling thread; only the network send runs on the executor.
        AsyncExecutor.getExecutor().execute {
            reportRightNow(params, anrFile, anrInfo)
        }
    }

    /**
     * 校验后上报当前的anr信息
     */
    private fun reportAnr(anrInfo: AnrInfo, anrFile: AnrFile, ignoreEmptyMsg: Boolean = false) {
        // The report continues only when both AnrValidator.noAnr and AnrValidator.checkMainMessage
        // return true.
        if (!AnrValidator.noAnr(anrInfo)) return
        if (!AnrValidator.checkMainMessage(anrInfo)) return
        Logger.debug(TAG, "has long message ? ${anrInfo.anrErrorMsg != null}")
        if (!ignoreEmptyMsg && anrInfo.anrErrorMsg == null) {
            // 如果内部有长消息则进行上报，否则不上报
            Logger.debug(TAG, "no long message, skipping report")
            return
        }
        sendReport(anrInfo, anrFile)
        // Clearing both fields makes later confirm, timeout or persist calls for this event log a
        // null record and do nothing.
        this.anrInfo = null
        this.anrFile = null
    }


    /**
     * 最后收集主线程的堆栈信息
     */
    private fun collectStackTrace(count: Int = INCLUDE_STACK_COUNT, endTime: Long): Pair<String, String> {
        // The marker ends the copied range and must be released, which the finally block does even
        // when copying throws.
        val endMarker = MethodTracer.maskIndex("signal#anr")!!
        var startPosition: Int = endMarker.index - count
        if (startPosition < 0) {
            // 环形缓冲区回绕
            startPosition += 1000000
        }
        Logger.debug(TAG, "copy stack from [$startPosition] to [${endMarker.index}]")
        try {
            val data: LongArray = MethodTracer.copyStack(MethodTracer.IndexRecord(startPosition), endMarker)
            val copyData = LinkedList<BlockTraceNode?>()
            if (data.isNotEmpty()) {
                TraceDataUtils.buildStack(data, copyData, false, endTime)
                // trimStack aims for at least TRACE_MIN_COUNT nodes, filtered through
                // StackTraceFilter with a cap of TRACE_MAX_COUNT.
                TraceDataUtils.trimStack(copyData, TRACE_MIN_COUNT, StackTraceFilter(TRACE_MAX_COUNT))
            }
            val msgBuilder = StringBuilder()
            val stackBuilder = StringBuilder()
            val totalCost = TraceDataUtils.printStack(copyData, msgBuilder, stackBuilder)
            // printStack fills msgBuilder with the readable trace and returns a total cost; a
            // negative cost is clamped to 0 before it is used to build the stack key.
            val startStackTime = totalCost.coerceAtLeast(0L)
            return msgBuilder.toString() to
                    TraceDataUtils.getStackKey(copyData, startStackTime)
        } finally {
            endMarker.release()
        }
    }

    /**
     * 将info信息写入指定文件的func
     */
    private fun writeAnrInfoFile(anrInfo: AnrInfo, anrFile: AnrFile) {
        val traceInfoFile = anrFile.infoFile
        // Deleting first means the file holds only the latest state of the record, not appended
        // history.
        if (traceInfoFile.exists()) traceInfoFile.delete()
        Logger.info("SignalAnrDataSource", "writeAnrInfoFile: traceInfoFile is ${traceInfoFile.absolutePath}")
        traceInfoFile.createNewFile()
        traceInfoFile.bufferedWriter().use {
            it.write(anrInfo.toJsonObject().toString())
        }
    }

    /**
     * 获取anrInfo的所有成员变量
     */
    private fun AnrInfo.toJsonObject(): JSONObject {
        val info = JSONObject()
        info.put("apm_session", sessionId)
        info.put("anr_time", anrTime)
        info.put("cpu_rate", cpuRate)
        info.put("mem_remain", memRemain)
        info.put("disk_space", diskSpace)
        info.put("page", page)
        info.put("foreground", foreground)
        info.put("main_message", mainMessage)
        // A missing dispatch time is written as 0, and a negative one is written as its absolute
        // value.
        info.put("main_message_when", kotlin.math.abs(mainMessageWhen ?: 0L))
        anrErrorMsg?.let {
            info.put("anr_error_msg", it)
        }
        isConfirm?.let {
            // Left out entirely when isConfirm is null, which is what reportRemainFiles checks
            // before resending.
            info.put("anr_type", if (it) 2 else 3) //2-确定阻塞,3-确定未阻塞
        }
        fromProcessErrorState?.let {
            info.put("confirm_type", if (it) 1 else 2) //1-确定,2-未确定
        }
        // org.json removes a key whose value is null, so this and the other nullable puts
        // disappear when unset.
        info.put("fromProcessErrorState", fromProcessErrorState)
        info.put("main_thread_trace", mainThreadTrace)
        info.put("uuid", uuid)
        anrDumpTime?.let { info.put("anr_dump_time", it.toLong()) }
        info.put("anr_session", anrSession)
        info.put("dispatch_messages", dispatchMessages)
        // These defaults go in last, so any key they share with the fields above overrides that
        // field.
        fillDefaultInfoNeedOnAnr()
            .forEach { (key, value) ->
                info.put(key, value)
            }
        return info
    }

    /**
     * anr上报
     */
    private fun Companion.reportRightNow(
        params: HashMap<String, Any>,
        anrFile: AnrFile,
        anrInfo: AnrInfo
    ) {
        kotlin.runCatching {
            val innerResult = EventReporter.reportNow(EVENT_ANR, params)
            if (!innerResult) {
                Logger.warn(TAG, "report right now failed")
                // runCatching is inline, so this returns from reportRightNow, leaving both files
                // on disk for a later reportRemainFiles call.
                return
            }
            Logger.info(TAG, "report right now success")
            anrFile.infoFile.delete()
            anrFile.traceFile.delete()
        }.onFailure {
            Logger.exception(TAG, "exception on force report right now, anr ${anrInfo.anrSession}", it)
        }
    }

    /**
     * Supplies the trimming limits to TraceDataUtils.trimStack.
     */
    class StackTraceFilter(
        private val maxCount: Int
    ) : TraceDataUtils.IStructuredDataFilter {

        override fun getFilterMaxCount(): Int = maxCount

        override fun fallback(
            stack: MutableList<BlockTraceNode?>,
            size: Int
        ) {
            Logger.printf(
                TAG, "[fallback] size:%s targetSize:%s stack:%s",
                size, TRACE_MIN_COUNT, stack
            )
            // Removes every node from position min(size, TRACE_MIN_COUNT) onward: a 45-node stack
            // keeps its first 30, and a 20-node stack keeps all 20.
            stack.listIterator(min(size, TRACE_MIN_COUNT)).run {
                while (hasNext()) {
                    next()
                    remove()
                }
            }
        }

        override fun isFilter(during: Long, filterCount: Int): Boolean {
            // The threshold scales with filterCount: at 4, durations below 20 are filtered.
            return during < filterCount * 5
        }
    }

    companion object {
        private const val TAG = "SignalAnrDataSource"

        private const val EVENT_ANR = "EVENT_INFRA_TEKI_APM_ANR"

        private const val TRACE_MAX_COUNT = 60
        private const val TRACE_MIN_COUNT = 30

        /**
         * Number of trace records copied back from the marker index in collectStackTrace.
         */
        private const val INCLUDE_STACK_COUNT = 2000
    }
}
