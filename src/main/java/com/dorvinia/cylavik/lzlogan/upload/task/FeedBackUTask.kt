/*
 * Implements a feedback log upload. runTask flushes logs, then asks LoganManager to arrange files.
 * After that it registers a reopen callback. That callback gathers recent stats for the record id,
 * keeps readable URIs, builds an upload list, sends it, and can also send room-engine logs.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.net.Uri
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.LogUploadStats
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager
import app.logging.LogFileUtils

internal class FeedBackUTask : IUTask {
    companion object {
        private fun sendFromTask(task: FeedBackUTask, context: Context, runnable: RealSendRunnable?) {
            task.sendFiles(context, runnable)
        }

        private fun doSendFiles(task: FeedBackUTask, context: Context, runnable: RealSendRunnable?) {
            try {
                val map = LogUploadStats.INSTANCE.collectRecentStats(task.recordId)
                // Null or empty stats mean there is nothing to upload, so the task ends before the
                // dispatcher is touched.
                if (map.isNullOrEmpty()) {
                    return
                }
                // keep only the entries whose files can be read
                val readableMap = mutableMapOf<Uri, String>()
                for ((key, value) in map.entries) {
                    if (LogFileUtils.isUriReadable(context, key)) {
                        readableMap[key] = value
                    }
                }
                // prepare runs before buildUploadList on the same filtered map, both through the
                // dispatcher instance for this context.
                UploadDispatcher2.getInstance(context).prepare(readableMap)
                val id = UploadDispatcher2.getInstance(context).buildUploadList(readableMap, task.includeHistory)
                // A null id ends the task here, so room logs are skipped as well.
                if (null == id) {
                    return
                }

                // Sending needs the config switch, a runnable and a non-empty id; the room log
                // block below does not depend on this check.
                if (Logz.config.isSendEnabled() && null != runnable && id.isNotEmpty()) {
                    LoganManager.sendLog(1, "CylaVik", id, runnable, null)
                }
                if (task.sendRoomLogs) {
                    Logz.send("RoomAgora", "183", "^agora(_[0-9]*)?.log$", "1");
                    Logz.send("RoomZego", "Android/data/com.dorvinia.cylavik/files", "^zegoavlog[0-9]*.txt$", "1");
                }
            } catch (e: Exception) {
                Logz.e(e.toString())
            }
        }
    }

    private var includeHistory: Boolean = false
    private var recordId: Long = 0
    private var type: Int = 0
    private var sendRoomLogs: Boolean = false

    private fun sendFiles(context: Context, runnable: RealSendRunnable?) {
        // The upload work is handed to LoganManager as its reopen callback rather than run
        // directly here.
        LoganManager.setReOpenCallback {
            doSendFiles(this, context, runnable)
        }
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        if (null == context) {
            return
        }
        Logz.flushAllProcess(context)
        IUTask.execute(1500L) {
            LoganManager.arrangeFile {
                sendFromTask(this@FeedBackUTask, context, runnable)
            }
        }
    }

    class Builder {
        private var includeHistory: Boolean = false
        private var recordId: Long = 0
        private var type: Int = 0
        private var sendRoomLogs: Boolean = false
        fun withSendRoomLogs(it: Boolean) = apply { sendRoomLogs = it }
        fun withRecordId(id: Long) = apply { recordId = id }
        fun withIncludeHistory(it: Boolean) = apply { includeHistory = it }
        fun withType(type: Int) = apply { this.type = type }
        /**
         * Fields are copied after construction because FeedBackUTask has only a no-argument
         * constructor.
         */
        fun build() = FeedBackUTask().apply {
            this.recordId = this@Builder.recordId
            this.sendRoomLogs = this@Builder.sendRoomLogs
            this.includeHistory = this@Builder.includeHistory
            this.type = this@Builder.type
        }
    }
}
