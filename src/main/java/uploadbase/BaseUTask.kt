package uploadbase

import android.content.Context
import android.util.Pair
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import logan.LoganManager
import uploadrecord.UploadRecord

/**
 * Shared part of the retry tasks: hands stored records back to the Logan writer for sending.
 */
abstract class BaseUTask {

    /**
     * Sends the records grouped by their upload type and sync id, so each group keeps the id its
     * result is reported against.
     */
    protected fun sendRecords(context: Context, records: List<UploadRecord>?, runnable: RealSendRunnable) {
        if (records.isNullOrEmpty()) {
            return
        }
        records.groupBy { Pair(it.type, it.syncId) }.forEach { (key, group) ->
            val logFiles = group.map { Pair(it.filePath, it.fileName) }
            Logz.tag("LoganTask").i("BaseUTask - 重传 %d 个文件, type %d", logFiles.size, key.first)
            LoganManager.sendLog(key.first, "Retry", logFiles, runnable, key.second)
        }
    }
}
