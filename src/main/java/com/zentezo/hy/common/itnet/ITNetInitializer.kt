/*
 * Runs network startup in a fixed order: ITNetConfManager.initConfig sets the IDs and environment
 * before AppCore.initNetProxy receives the context from AppContextHolder.
 */
package com.zentezo.hy.common.itnet

import app.common.AppContextHolder
import app.core.AppCore
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object ITNetInitializer {
    fun init() {
        MethodTracer.onMethodEnter(42688)
        val application = AppContextHolder.getContext()
        ITNetConfManager.initConfig(application)
        AppCore.initNetProxy(AppContextHolder.getContext())
        MethodTracer.onMethodExit(42688)
    }
}
