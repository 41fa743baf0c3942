/*
 * Configures the player library at boot: it fetches a license pair from the square module service,
 * hands both parts to TXLiveBase, registers a listener that only logs the license load result, and
 * sets the player's cache folder and maximum cache size. All steps share one runCatching, so a
 * failure skips the remaining steps, is logged by message only, and the exit trace is still
 * recorded. isImmediate returns true.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.SquareModuleService
import com.zentezo.hy.common.video.manager.HYVideoPlayerManager
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 腾讯播放器
 */
class BootInitVideoPlayerTask(
    vararg predecessorEvents: String,
) : BootTask(*predecessorEvents) {
    override fun getTaskName(): String = "BootInitVideoPlayerTask"

    override fun isImmediate(): Boolean = true

    override suspend fun execute() {
        MethodTracer.i(145633)
        runCatching {
            val txPlayerLicense = SquareModuleService.squareModuleService.getTxPlayerLicense()

            // Only the first element, logged as the url, is written to the log; the second part is
            // passed to setLicence but not logged.
            Logz.tag("BootInitVideoPlayerTask").i("getTxPlayerLicense: url = ${txPlayerLicense.first}")

            TXLiveBase.getInstance().setLicence(
                AppContextHolder.getContext(),
                txPlayerLicense.first,
                txPlayerLicense.second
            )

            // The listener is static on TXLiveBase and is set after setLicence.
            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onLicenceLoaded(result: Int, reason: String?) {
                    MethodTracer.i(145634)
                    Logz.tag("BootInitVideoPlayerTask").i("onLicenceLoaded: result:$result, reason:$reason")
                    MethodTracer.o(145634)
                }
            })

            TXPlayerGlobalSetting.setCacheFolderPath(HYVideoPlayerManager.get().getTxCachePath())
            // If the license calls above throw, the cache folder and size are not set.
            TXPlayerGlobalSetting.setMaxCacheSize(1024)
        }.onFailure {
            Logz.tag("BootInitVideoPlayerTask").i("onLicenceLoaded: result:${it.message}")
        }

        MethodTracer.o(145633)
    }

    companion object
}
