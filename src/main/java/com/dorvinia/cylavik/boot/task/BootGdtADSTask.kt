/*
 * Sets up the GDTAction SDK at boot with the app's channel id, starts it, logs a START_APP action
 * and reports the init to AdServiceReporter under the name "gdt". The channel id is read once and
 * reused for the init, the report and the final log line.
 */
package com.dorvinia.cylavik.boot.task

import ad.service.AdServiceReporter
import app.common.AppContextHolder
import com.zentezo.hy.common.utils.PPChannelProvider
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

class BootGdtADSTask(vararg predecessorEvents: String) :
    BootTask(*predecessorEvents) {

    companion object {
        const val TAG = "BOOT_INIT_GDT_ADS_TASK"
    }


    override suspend fun execute() {
        Logz.tag("BootGdtADSTask").i("task begin")
        val fromChannel = PPChannelProvider.getChannelId(AppContextHolder.getContext())
        // 如果需要采集GAID，请开启此采集控制
        GDTAction.setAnidEnable(false)
        GDTAction.init(
            AppContextHolder.getContext(),
            "YOUR_GDT_USER_ACTION_SET_ID",
            "YOUR_GDT_APP_SECRET_KEY",
            ChannelType.CHANNEL_TENCENT,
            fromChannel
        )
        // Called only after init, so the SDK is configured before it starts and records the
        // START_APP action.
        GDTAction.start()
        GDTAction.logAction("START_APP")
        AdServiceReporter.reportServiceInit("gdt", fromChannel)
        Logz.tag("BootGdtADSTask").i("task end,init successfully (sdkType: gdt，fromChannel: %s)", fromChannel)

    }

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return TAG
    }
}
