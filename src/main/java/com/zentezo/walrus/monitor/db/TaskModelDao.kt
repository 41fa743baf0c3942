/*
 * Room access to the monitorTaskModel table: three inserts that differ only in how a row clashing
 * on its key is handled, deletes by task id or of all rows, and a full read.
 */
package com.zentezo.walrus.monitor.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zentezo.walrus.monitor.bean.TaskModel

@Dao
interface TaskModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTaskReplace(task: TaskModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTaskIgnore(task: TaskModel)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTaskAbort(task: TaskModel)

    /**
     * Returns how many rows were deleted, so 0 when no task has that id.
     */
    @Query("DELETE FROM monitorTaskModel WHERE monitorTaskId = :taskId")
    fun remove(taskId: String): Int

    @Query("DELETE FROM monitorTaskModel")
    fun removeAllTask(): Int

    @Query("SELECT * FROM monitorTaskModel")
    fun getAll(): List<TaskModel>
}
