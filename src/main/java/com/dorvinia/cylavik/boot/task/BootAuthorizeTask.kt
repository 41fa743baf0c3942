/*
 * Boot task that initializes the auth manager with the app context and credentials, then
 * initializes MileTro and sets its service environment. Debug builds follow the network
 * environment reported by ITNetConfManager, and every other build uses OFFICIAL.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import platform.BuildFlags
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.itnet.ITNetConfManager
import com.dorvinia.lizhi.miletro.MileTro
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

class BootAuthorizeTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override suspend fun execute() {
        MethodTracer.i(145577)
        // Nothing in execute catches exceptions, so a throw from either init reaches the caller,
        // unlike the tasks that wrap their work in runCatching.
        LzAuthManager.getInstance().init(
            AppContextHolder.getContext(),
            "YOUR_AUTH_APP_ID",
            "YOUR_AUTH_APP_SECRET"
        ) {
            MethodTracer.i(145578)
            Logz.i("AuthorizeTask init %s", it)
            MethodTracer.o(145578)
        }
        MileTro.getInstance().init("lizhi_heiye_common")
        if (BuildFlags.isDebugBuild) {
            val netConf = ITNetConfManager
            // The tower check comes first, so it wins if both tower and pre report true; when
            // neither is true, the else branch selects OFFICIAL.
            when {
                netConf.isTowerEnv() -> {
                    MileTro.getInstance().serviceEnv = MileTro.LZSServiceEnv.TEST
                }

                netConf.isPreEnv() -> {
                    MileTro.getInstance().serviceEnv = MileTro.LZSServiceEnv.PRE
                }

                else -> {
                    MileTro.getInstance().serviceEnv = MileTro.LZSServiceEnv.OFFICIAL
                }
            }
        } else {
            MileTro.getInstance().serviceEnv = MileTro.LZSServiceEnv.OFFICIAL
        }
        MethodTracer.o(145577)
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootAuthorizeTask"

    companion object
}
