/*
 * Room data access for the task table, keyed by url. Inserts come in replace, ignore and abort
 * forms, one for single rows and one for lists. The two raw queries take SQL that the caller
 * builds.
 */
package com.zentezo.walrus.download.walrusdownloader.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

@Dao
interface TaskDao {

    /**
     * REPLACE deletes the row with the same url and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTaskReplace(taskInfo: TaskInfo)

    /**
     * IGNORE keeps the stored row and drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTaskIgnore(taskInfo: TaskInfo)

    /**
     * ABORT throws when a row with the same url is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTaskAbort(taskInfo: TaskInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasksReplace(taskInfo: List<@JvmSuppressWildcards TaskInfo>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTasksIgnore(taskInfo: List<@JvmSuppressWildcards TaskInfo>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTasksAbort(taskInfo: List<@JvmSuppressWildcards TaskInfo>)

    /**
     * Returns how many rows were deleted, 0 when the url is not stored.
     */
    @Query("DELETE FROM task WHERE url = :url")
    fun removeTaskWithUrl(url: String): Int

    @Query("DELETE FROM task")
    fun removeAllTask(): Int

    /**
     * Null when no row has this url.
     */
    @Query("SELECT * FROM task WHERE url = :url")
    fun queryTaskWithUrl(url: String): TaskInfo?

    @RawQuery
    fun queryTasksWithStatus(query: SupportSQLiteQuery): List<TaskInfo>

    /**
     * The caller supplies the whole UPDATE statement; the Int is what Room returns for it.
     */
    @RawQuery
    fun updateStatus(query: SupportSQLiteQuery): Int
}
