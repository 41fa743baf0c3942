/*
 * Collects sync ids and their integer states through a builder, then, on IUTask's executor,
 * serializes the whole list to JSON and posts it to the sync report URL. The request is logged,
 * and so is the response body when it is not empty.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import androidx.annotation.Keep
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.UploadHttpClient
import com.dorvinia.cylavik.lzlogan.upload.UploadUrlBuilder
import com.dorvinia.cylavik.lzlogan.upload.bean.HttpPostJsonModel
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import app.logging.GsonUtils
import java.util.LinkedList

class StateReportTask private constructor(
    private val list: LinkedList<ReportData>
) {

    fun runTask() {
        // 发送状态上报
        IUTask.execute {
            val requestParam = GsonUtils.toJson(list)
            Logz.tag("LoganTask").i("任务状态上报： $requestParam")
            val result = UploadHttpClient.postJson(HttpPostJsonModel(UploadUrlBuilder.buildSyncReportUrl(), requestParam))
            if (result.isNotEmpty()) {
                Logz.tag("LoganTask").i(String(result, Charsets.UTF_8))
            }
        }
    }

    class Builder {
        private val stateList: LinkedList<ReportData> by lazy {
            LinkedList()
        }

        fun build(): StateReportTask {
            // The task gets the builder's own list rather than a copy, so addState calls made
            // after build() still change what is reported until the task serializes it.
            return StateReportTask(stateList)
        }

        fun addState(syncId: String, state: Int): Builder {
            stateList.add(ReportData(syncId, state))
            return this
        }
    }

    /**
     * Keep stops shrinking from renaming syncId and state, so Gson emits those names as JSON keys.
     */
    @Keep
    class ReportData(val syncId: String, val state: Int)
}
