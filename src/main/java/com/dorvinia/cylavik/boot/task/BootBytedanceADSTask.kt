/*
 * Boot task that builds an InitConfig from an app id and the channel id from PPChannelProvider,
 * hands it to the SDK, and reports the init with that channel id to AdServiceReporter. Every step
 * sits inside runCatching, so any failure silently skips the rest, including the success log.
 */
package com.dorvinia.cylavik.boot.task

import ad.service.AdServiceReporter
import app.common.AppContextHolder
import platform.BuildFlags
import com.bytedance.applog.InitConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.utils.PPChannelProvider
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

class BootBytedanceADSTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override suspend fun execute() {
        MethodTracer.i(145592)
        kotlin.runCatching {
            Logz.tag("BootBytedanceADSTask").i("task begin")
            val channelId =
                PPChannelProvider.getChannelId(AppContextHolder.getContext())
            val config = InitConfig("YOUR_APPLOG_APP_ID", channelId)
            config.I0(0)
            config.D0(false)
            config.B0(false)
            // E0 receives the debug flag and v2.a_2.j receives its negation, so for example a
            // release build passes false to E0 and true to j.
            config.E0(BuildFlags.isDebugBuild)
            v2.a_2.j(!BuildFlags.isDebugBuild)
            config.C0(true)
            // The finished config is handed over only at v2.a_2.f on the next line, after every
            // setter above has run on it.
            q2.a_2.b().c(AppContextHolder.getContext(), v2.a_2.d())
            v2.a_2.f(AppContextHolder.getContext(), config)
            AdServiceReporter.reportServiceInit("toutiao", channelId)
            Logz.tag("BootBytedanceADSTask")
                .i("task end,init successfully (sdkType: toutiao，fromChannel: %s)", channelId)
        }
        MethodTracer.o(145592)
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_INIT_BYTEDANCE_ADS_TASK"

    companion object
}
