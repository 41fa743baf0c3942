package dispatch

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Pair
import org.json.JSONArray
import uploadrecord.UploadRecord
import java.io.File

/**
 * The store of log files waiting for upload. Records live in one SharedPreferences file as a JSON
 * array and are kept in memory while the process runs; every change is written back at once.
 */
class UploadDispatcher2 private constructor(context: Context) {

    companion object {
        private const val PREFS = "logz_upload_records"
        private const val KEY_RECORDS = "records"
        private const val STATE_WAITING = 0
        private const val STATE_SENT = 1

        @Volatile
        private var instance: UploadDispatcher2? = null

        @JvmStatic
        fun getInstance(context: Context?): UploadDispatcher2 {
            return instance ?: synchronized(UploadDispatcher2::class.java) {
                instance ?: UploadDispatcher2(
                    requireNotNull(context) { "UploadDispatcher2 needs a context on first use" }.applicationContext ?: context
                ).also { instance = it }
            }
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val records: MutableList<UploadRecord> = ArrayList()

    init {
        load()
    }

    @Synchronized
    private fun load() {
        records.clear()
        val json = prefs.getString(KEY_RECORDS, null) ?: return
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                records.add(UploadRecord.fromJson(array.getJSONObject(i)))
            }
        } catch (e: Exception) {
            // An unreadable store starts over empty.
            records.clear()
        }
    }

    @Synchronized
    private fun persist() {
        val array = JSONArray()
        records.forEach { array.put(it.toJson()) }
        prefs.edit().putString(KEY_RECORDS, array.toString()).apply()
    }

    @Synchronized
    private fun find(fileName: String?, filePath: String?): UploadRecord? {
        return records.firstOrNull { it.fileName == fileName && it.filePath == filePath }
    }

    @Synchronized
    private fun addIfAbsent(fileName: String, filePath: String, type: Int, syncId: String?): UploadRecord {
        return find(fileName, filePath) ?: UploadRecord(fileName, filePath, type, syncId).also { records.add(it) }
    }

    /** Re-reads the store, for records another process may have written. */
    @Synchronized
    fun refresh() {
        load()
    }

    /** Drops the records whose local files are gone (file paths only; content uris are kept). */
    @Synchronized
    fun migrate() {
        val removed = records.removeAll { it.filePath.startsWith("/") && !File(it.filePath).exists() }
        if (removed) {
            persist()
        }
    }

    @Synchronized
    fun queryFileRetryTime(name: String, path: String): Int {
        return find(name, path)?.retryCount ?: 0
    }

    /** The file went out: it is done and leaves the store. */
    @Synchronized
    fun notifySyncFileDelete(fn: String, path: String) {
        if (records.removeAll { it.fileName == fn && it.filePath == path }) {
            persist()
        }
    }

    @Synchronized
    fun notifySyncFileDeleteOnlyPath(path: String) {
        if (records.removeAll { it.filePath == path }) {
            persist()
        }
    }

    @Synchronized
    fun removeLog(filePathName: String) {
        if (records.removeAll { it.filePath == filePathName }) {
            persist()
        }
    }

    /** Stores the feedback files (uri to name) as waiting records of type 1. */
    @Synchronized
    fun prepare(files: Map<Uri, String>) {
        files.forEach { (uri, name) -> addIfAbsent(name, uri.toString(), 1, null) }
        persist()
    }

    /**
     * The (path, name) pairs to send for a feedback: the given files, and with includeHistory also
     * every other record still waiting. Each listed record counts one more try.
     */
    @Synchronized
    fun buildUploadList(files: Map<Uri, String>, includeHistory: Boolean): List<Pair<String, String>>? {
        val selected = LinkedHashSet<UploadRecord>()
        files.forEach { (uri, name) -> find(name, uri.toString())?.let { selected.add(it) } }
        if (includeHistory) {
            records.filterTo(selected) { it.state == STATE_WAITING }
        }
        selected.forEach { it.retryCount = it.retryCount + 1 }
        persist()
        return selected.map { Pair(it.filePath, it.fileName) }
    }

    /** Stores the files of a sync command as waiting records of type 2. */
    @Synchronized
    fun saveStats(stats: Map<Uri, String>) {
        stats.forEach { (uri, name) -> addIfAbsent(name, uri.toString(), 2, null) }
        persist()
    }

    /** The (path, name) pairs of the given files to send: all with force, else the unsent ones. */
    @Synchronized
    fun filterRecords(stats: Map<Uri, String>, force: Boolean): List<Pair<String, String>>? {
        val result = ArrayList<Pair<String, String>>()
        stats.forEach { (uri, name) ->
            val record = find(name, uri.toString())
            if (force || record == null || record.state != STATE_SENT) {
                record?.let { it.retryCount = it.retryCount + 1 }
                result.add(Pair(uri.toString(), name))
            }
        }
        persist()
        return result
    }

    /** Stores local files (by path) as waiting records of the given type. */
    @Synchronized
    fun saveRecords(paths: Array<String>, type: Int, syncId: String?) {
        paths.forEach { path -> addIfAbsent(File(path).name, path, type, syncId) }
        persist()
    }

    /** The records to retry: the waiting ones, or with includeSent every record. */
    @Synchronized
    fun queryRecords(includeSent: Boolean): List<UploadRecord>? {
        return if (includeSent) ArrayList(records) else records.filter { it.state == STATE_WAITING }
    }

    /** The waiting walrus evidence files (type 4). */
    @Synchronized
    fun getPendingRecords(): List<UploadRecord>? {
        return records.filter { it.state == STATE_WAITING && it.type == 4 }
    }
}
