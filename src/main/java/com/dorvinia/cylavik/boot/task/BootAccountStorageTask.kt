/*
 * Boot task that creates the session database manager and the common account storage manager ahead
 * of use, logging after each one. It is not immediate and hands the single event name BOOT_BLOCK
 * to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.manager.CommonAccountStorageManager
import com.zentezo.hy.common.manager.SessionDBManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 预生成Account存储数据库实例
 */
class BootAccountStorageTask : BootTask("BOOT_BLOCK") {

    override suspend fun execute() {
        MethodTracer.i(145575)
        // runCatching discards any exception, so a failure in SessionDBManager.get skips the
        // account storage step and both logs while the task still returns normally.
        kotlin.runCatching {
            SessionDBManager.get()
            Logz.i( "SessionDBManager init!")
            CommonAccountStorageManager.get()
            Logz.i( "AccountStorageManger init!")
        }
        MethodTracer.o(145575)
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_ACCOUNT_STORAGE_TASK"

    companion object
}
