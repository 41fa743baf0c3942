/*
 * Runs crash tracing setup at app startup. In a process that fails isValidProcess it returns -4
 * and never touches the tracer. Otherwise it passes the TekiApm config to TKCrashTracer.preInit
 * and returns that call's code, logging 0 as success and any other value as failure.
 */
package com.zentezo.component.tekiapm.crash

import android.content.Context
import com.zentezo.component.tekiapm.logger.ApmLog as ApmLogger
import com.zentezo.component.basetool.startup.Initializer
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.utils.isValidProcess

/**
 * 崩溃服务的启动信息，这个 Initializer 继承了 Initializer。
 */
class TkCrashInitializer : Initializer<Int> {

    override fun create(context: Context): Int {
        //如果当前进程无效的话，则不启动apm
        return if (!context.isValidProcess()) -4 else {
            ApmLogger.debug(TAG, "TkCrashInitializer called")
            val ret = TKCrashTracer.preInit(context, TekiApm.getConfig(), true)
            if (ret == 0) {
                ApmLogger.info(TAG, "[TkCrashInitializer] onPreInit success")
            } else {
                ApmLogger.debug(TAG, "[TkCrashInitializer] onPreInit Failed, code $ret")
            }
            ret
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No dependencies are added beyond the interface default, so this initializer has no
        // declared ordering against other initializers.
        return super.dependencies()
    }


    companion object {

        private const val TAG: String = "TkCrashInitializer"
    }
}
