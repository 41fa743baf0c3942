/*
 * Stores download tasks in the database returned by WalrusDownloaderDb, reaching it only through
 * its taskDao(). init must run first, because until it sets the database every call falls through
 * the null checks: counts come back as 0, lookups as null or an empty list, and saves do nothing.
 * getWithState and updateStatus build SQL text by hand and run it as a SimpleSQLiteQuery. Each DAO
 * call is wrapped so that an exception is logged and turned into a result value instead of being
 * thrown.
 */
package com.zentezo.walrus.download.walrusdownloader.data

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zentezo.walrus.download.walrusdownloader.db.WalrusDownloaderDb
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo
import download2.DownloadLogger

class DefaultTaskStore() : TaskStore() {
    /**
     * Null until init runs, and every method checks it with ?. before touching the DAO.
     */
    private var database: WalrusDownloaderDb? = null

    /**
     * Reports success straight away and on the calling thread, since getDataBase is not checked
     * for failure here.
     */
    override fun init(context: Context, callback: ((success: Boolean) -> Unit)?) {
        database = WalrusDownloaderDb.getDataBase(context)
        callback?.invoke(true)
    }

    override fun delete(url: String): Int {
        DownloadLogger.logInfo("DefaultTaskStore_delete:$url")
        return try {
            // Returns the DAO's count, 0 when the store is not initialised, and -1 (from the
            // catch) when the DAO throws, so callers can tell "nothing removed" from "failed".
            database?.taskDao()?.removeTaskWithUrl(url) ?: 0
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_delete failed:url=$url", e)
            -1
        }
    }

    override fun deleteAll(): Int {
        DownloadLogger.logInfo("DefaultTaskStore_deleteAll")
        return try {
            // Uses the same result rules as delete: 0 when there is no database, -1 on an
            // exception.
            database?.taskDao()?.removeAllTask() ?: 0
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_deleteAll failed.", e)
            -1
        }
    }

    override fun save(taskInfo: TaskInfo, strategy: IntSaveStrategy) {
        DownloadLogger.logInfo("DefaultTaskStore_save:$taskInfo")
        try {
            database?.taskDao()?.apply {
                // Picks the DAO insert variant from the strategy code. Any value other than 1, 2
                // or 3 matches no branch, so nothing is written and nothing is logged.
                when (strategy) {
                    1 -> insertTaskReplace(taskInfo)
                    2 -> insertTaskIgnore(taskInfo)
                    3 -> insertTaskAbort(taskInfo)
                }
            }
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_save failed:strategy=$strategy,taskInfo=$taskInfo.", e)
        }
    }

    override fun saveAll(taskInfoList: List<TaskInfo>, strategy: IntSaveStrategy) {
        DownloadLogger.logInfo("DefaultTaskStore_save:${taskInfoList.size}")
        // An empty list returns before the DAO is touched, so no batch insert runs with zero rows.
        if (taskInfoList.isEmpty()) {
            return
        }
        try {
            database?.taskDao()?.apply {
                when (strategy) {
                    1 -> insertTasksReplace(taskInfoList)
                    2 -> insertTasksIgnore(taskInfoList)
                    3 -> insertTasksAbort(taskInfoList)
                }
            }
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_save failed:strategy=$strategy.", e)
        }
    }

    override fun get(url: String): TaskInfo? {
        DownloadLogger.logInfo("DefaultTaskStore_get:$url")
        return try {
            database?.taskDao()?.queryTaskWithUrl(url)
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_get failed:url=$url.", e)
            null
        }
    }

    override fun getWithState(states: Set<Int>, urls: Set<String>, fields: Set<String>, sortArg: List<Pair<String, Boolean>>, limit: Int): List<TaskInfo> {
        val order = StringBuilder()
        if (sortArg.isNotEmpty()) {
            order
                    .append("order by ")
            // Each pair is (column, ascending). For example [("status", true), ("url", false)]
            // becomes "order by status asc,url desc".
            sortArg.forEachIndexed { index, arg ->
                order
                        .append(arg.first)
                        .append(" ")
                        .append(if (arg.second) "asc" else "desc")
                if (index != sortArg.lastIndex) {
                    order
                            .append(",")
                }
            }
            DownloadLogger.logDebug("the order condition is $order")
        }
        // -1 is the "no limit" value. Any other number, including 0, is added as written.
        val appendLimit = if (limit != -1) {
            " limit $limit"
        } else {
            ""
        }
        val stateCondition = if (states.isNotEmpty()) {
            "status in (${states.joinToString(",")})"
        } else {
            ""
        }
        // url 作为 SQL 字符串字面量，需转义其中的单引号
        val urlsCondition = if (urls.isNotEmpty()) {
            "url in (${urls.joinToString(",") { "'${it.replace("'", "''")}'" }})"
        } else {
            ""
        }
        // Only non-empty filters are kept, so the result is empty, a single filter, or both joined
        // with "and".
        val condition = listOf(stateCondition, urlsCondition)
                .filter { it.isNotEmpty() }
                .joinToString(" and ")
        val fieldsStr = if (fields.isEmpty()) {
            "*"
        } else {
            fields.joinToString(",")
        }
        // For example, states {1,2} with no urls or fields, sortArg [("status", true)] and limit 5
        // gives "select * from task where status in (1,2) order by status asc  limit 5".
        val sentence = "select $fieldsStr from task ${if (condition.isNotEmpty()) "where $condition" else ""} $order $appendLimit"
        DownloadLogger.logDebug("getWithState sql is: $sentence")
        return try {
            // The rows are copied into a mutable list. A missing database gives an empty list and
            // an exception gives emptyList().
            database?.taskDao()?.queryTasksWithStatus(SimpleSQLiteQuery(sentence))?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_getWithState failed.", e)
            emptyList()
        }
    }

    override fun updateStatus(states: Set<Int>, targetStatus: Int): Int {
        val stateCondition = if (states.isNotEmpty()) {
            "status in (${states.joinToString(",")})"
        } else {
            ""
        }
        val condition = listOf(stateCondition)
                .filter { it.isNotEmpty() }
                .joinToString(" and ")
        // When states is empty there is no where clause, so every task row gets targetStatus. For
        // example, states {2} with target 0 gives "update task set status=0 where status in (2);".
        val sentence = "update task set status=$targetStatus " +
                "${if (condition.isNotEmpty()) "where $condition" else ""};"
        DownloadLogger.logDebug("updateStatus sql is: $sentence")
        return try {
            // Returns the DAO's count, 0 when the store is not initialised, and -1 when the update
            // throws.
            database?.taskDao()?.updateStatus(SimpleSQLiteQuery(sentence)) ?: 0
        } catch (e: Exception) {
            DownloadLogger.logWarn("DefaultTaskStore_updateStatus failed:states=$states,targetStatus=$targetStatus", e)
            -1
        }
    }
}
