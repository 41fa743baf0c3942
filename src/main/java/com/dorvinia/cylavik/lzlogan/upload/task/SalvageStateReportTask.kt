/*
 * Sends a JSON status report for one or more sync ids to the sync report URL. Builder collects
 * ReportData entries, and build hands that list to the task. reportStatus, in a block passed to
 * IUTask.execute, serializes the whole list, logs it, posts it and logs any non-empty reply.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import androidx.annotation.Keep
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.UploadUrlBuilder
import com.dorvinia.cylavik.lzlogan.upload.UploadHttpClient
import com.dorvinia.cylavik.lzlogan.upload.bean.HttpPostJsonModel
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import java.util.LinkedList
import app.logging.GsonUtils

/**
 * 上传任务状态上报Task
 */
class SalvageStateReportTask private constructor(
    private val states: LinkedList<ReportData>,
    private val syncId: String,
    private val state: Int,
    private val fileName: String
) {

    fun reportStatus() {
        IUTask.execute {
            val requestParam = GsonUtils.toJson(states)
            if (fileName.isEmpty()) {
                Logz.tag("LoganTask").i("上传任务状态上报： $requestParam")
            } else {
                Logz.tag("LoganTask").i("上传任务状态上报：文件名：${fileName}, $requestParam")
            }
            val bytesResult =
                UploadHttpClient.postJson(
                    HttpPostJsonModel(
                        UploadUrlBuilder.buildSyncReportUrl(),
                        requestParam
                    )
                )
            if (bytesResult.isNotEmpty()) {
                Logz.tag("LoganTask").i("${String(bytesResult)}")
            }
        }
    }

    class Builder {
        /**
         * build passes this same list rather than a copy, so states added after build also change
         * what an already built task reports.
         */
        private val stateList by lazy { LinkedList<ReportData>() }
        private var syncId: String = ""
        private var state: Int = 0
        private var fileName = ""

        fun build(): SalvageStateReportTask = SalvageStateReportTask(stateList, syncId, state, fileName)

        /**
         * Each call appends an entry, while syncId and state keep only the last call's values:
         * adding ("a", 1) then ("b", 2) gives two entries, with syncId "b" and state 2.
         */
        fun addState(syncId: String, state: Int): Builder {
            this.syncId = syncId
            this.state = state
            stateList.add(ReportData(syncId, state))
            return this
        }
    }

    @Keep
    class ReportData(
        val syncId: String,
        val state: Int
    )
}
