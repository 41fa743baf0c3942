/*
 * Everything after the null-context check runs on IUTask's single-thread executor, so runTask
 * returns before any callback fires. The task lists the resolved directory and keeps the regular
 * files whose whole name matches rule. It records their absolute paths with UploadDispatcher2 as
 * type 3 and hands them to LoganManager.sendLog along with the given runnable. A state callback
 * set on that runnable counts finish reports and fires the task callback once, when the count
 * equals the number of files.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.os.Environment
import android.util.Pair
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager
import java.io.File

/**
 * Salvages the files of another component (for example the room SDKs' logs): every file in path
 * whose name matches rule is stored and sent under tag. Callback codes: 1 sent, 3 failed, 4 no
 * matching file.
 */
class FileSalvageUTask private constructor() : IUTask {

    private var tag: String? = null
    private var path: String? = null
    private var rule: String? = null
    private var fileAnchor: String? = null
    private var syncId: String? = null
    private var callback: ((Int, String) -> Unit)? = null

    class Builder : IUTask.TaskBuilder {
        private var tag: String? = null
        private var path: String? = null
        private var rule: String? = null
        private var fileAnchor: String? = null
        private var syncId: String? = null
        private var callback: ((Int, String) -> Unit)? = null

        fun withTag(tag: String?) = apply { this.tag = tag }

        fun withPath(path: String?) = apply { this.path = path }

        fun withRule(rule: String?) = apply { this.rule = rule }

        /** "1": path is relative to the shared storage root; otherwise to the app's files dir. */
        fun withFileAnchor(fileAnchor: String?) = apply { this.fileAnchor = fileAnchor }

        fun withSyncId(syncId: String?) = apply { this.syncId = syncId }

        override fun setCallback(callback: ((Int, String) -> Unit)?): IUTask.TaskBuilder {
            this.callback = callback
            return this
        }

        override fun build(): FileSalvageUTask = FileSalvageUTask().also {
            it.tag = tag
            it.path = path
            it.rule = rule
            it.fileAnchor = fileAnchor
            it.syncId = syncId
            it.callback = callback
        }
    }

    /**
     * An absolute path is used as is and fileAnchor is ignored; a relative one is joined to the
     * chosen root, e.g. "logs/room" with anchor "1" gives <external storage>/logs/room. A null
     * path gives null, which runTask reports as code 4.
     */
    private fun resolveDir(context: Context): File? {
        val relative = path ?: return null
        if (relative.startsWith(File.separator)) {
            return File(relative)
        }
        val root = if (fileAnchor == "1") Environment.getExternalStorageDirectory() else context.filesDir
        return File(root, relative)
    }

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        context ?: return
        // Callbacks fired before any send report this id, which is "" when no syncId was set.
        val id = syncId ?: ""
        IUTask.execute {
            try {
                // A null rule keeps every regular file; matches needs the whole name to match, so
                // "log" does not match "a.log". An invalid pattern throws inside the try and is
                // reported as code 3.
                val regex = rule?.let { Regex(it) }
                val files = resolveDir(context)?.listFiles()
                    ?.filter { it.isFile && (regex == null || regex.matches(it.name)) }
                // listFiles gives null for a missing directory or a non-directory, and
                // isNullOrEmpty treats that like an empty match.
                if (files.isNullOrEmpty()) {
                    Logz.tag("LoganTask").i("FileSalvageUTask %s: 没有匹配的文件 %s/%s", tag, path, rule)
                    callback?.invoke(4, id)
                    return@execute
                }
                UploadDispatcher2.getInstance(context).saveRecords(files.map { it.absolutePath }.toTypedArray(), 3, syncId)
                // Both counters live in the executor block and are updated by the state callback;
                // e.g. with three files where the second fails, the third report sends code 3.
                var finished = 0
                var allSent = true
                // The callback is set before sendLog so that reports from this send reach it.
                runnable.setTaskStateCallback(object : TaskStateCallback {
                    override fun onFinish(success: Boolean, syncId: String?) {
                        allSent = allSent && success
                        if (++finished == files.size) {
                            // The syncId passed with the report wins, and the builder's id is used
                            // only when that is null.
                            callback?.invoke(if (allSent) 1 else 3, syncId ?: id)
                        }
                    }
                })
                LoganManager.sendLog(3, tag ?: "FileSalvage", files.map { Pair(it.absolutePath, it.name) }, runnable, syncId)
            } catch (e: Exception) {
                Logz.tag("LoganTask").e("FileSalvageUTask 执行失败: ${e.message}")
                // Any exception in the block, before or during sendLog, reports failure with the
                // builder's id.
                callback?.invoke(3, id)
            }
        }
    }
}
