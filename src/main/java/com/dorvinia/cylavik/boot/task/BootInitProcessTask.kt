/*
 * Asks the push process to start its RDS setup by sending a broadcast from the application context
 * to a named receiver class in this app's package. sendBroadcast returns without waiting, so the
 * task ends before the receiver has run.
 */
package com.dorvinia.cylavik.boot.task

import android.content.ComponentName
import android.content.Intent
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

/**
 *  向推送进程发送 RDS 初始化广播
 */
class BootInitProcessTask (
    vararg predecessorEvents: String,
) : BootTask(*predecessorEvents) {

    override fun getTaskName(): String = "BOOT_INIT_PROCESS_TASK"

    override fun isImmediate(): Boolean = false

    override suspend fun execute() {
        MethodTracer.i(145627)
        Logz.tag("ProcessInitTask").i("进程初始化任务启动")
        // Setting the component makes the intent explicit, so it goes only to that receiver class
        // and not to anything else that matches the action.
        AppContextHolder.getContext().sendBroadcast(Intent("com.zentezo.zalnera.pushprocess.rdsinit").apply {
            component = ComponentName(AppContextHolder.getPackageName(), "com.dorvinia.cylavik.boot.PushProcessRDSInitReceiver")
        })
        MethodTracer.o(145627)
    }

    companion object
}
