/*
 * Builds the image-picker configuration for this fragment package: single selection, with a camera
 * entry and cropping turned on. invoke wraps createConfig so the object can be passed wherever a
 * FunctionConfig supplier is expected.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode

internal object FunctionConfigInitializer : kotlin.Function0<FunctionConfig> {
    override fun invoke(): FunctionConfig {
        MethodTracer.i(22095)
        val config = createConfig()
        MethodTracer.o(22095)
        return config
    }

    fun createConfig(): FunctionConfig {
        MethodTracer.i(22094)
        // A new Builder is made on each call, so callers never share or change one builder's
        // state.
        val config = FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
            .setShowCamera(true)
            .setEnableCrop(true)
            .build()
        MethodTracer.o(22094)
        return config
    }
}
