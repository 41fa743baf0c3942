/*
 * Holds one lazily created ModuleConfig and fills it through setters. Each setter writes a single
 * field and returns this same provider, so calls can be chained, and obtainConfig hands back that
 * same instance. setIDLHeader wraps the caller's supplier, so the conversion to
 * BWIDLHeaderInnerRequest happens each time config.onInit runs, not when the supplier is set.
 * Every method, and the lazy initializer, is bracketed by MethodTracer enter and exit calls with a
 * fixed number.
 */
package com.zentezo.black.widow.config.provider

import android.content.Context
import com.zentezo.black.widow.common.network.model.BWPrompt
import com.zentezo.black.widow.config.contract.BWIConfigInnerService
import com.zentezo.black.widow.config.contract.BWIConfigService
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.black.widow.config.module.ModuleConfig
import com.zentezo.black.widow.config.request.BWIDLHeaderInnerRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWConfigInnerProvider : BWIConfigInnerService {

    /**
     * Built on the first access from any method. Kotlin's default lazy mode is synchronized, so
     * all setters write into one shared instance.
     */
    val config by lazy {
        MethodTracer.onMethodEnter(93075)
        val created = ModuleConfig.Creator().create()
        MethodTracer.onMethodExit(93075)
        created
    }

    /**
     * Stores the app id in config.tag. setAppId delegates here, so both paths write the same
     * field.
     */
    fun applyAppId(appId: String): BWIConfigInnerService {
        MethodTracer.onMethodEnter(93081)
        config.tag = appId
        MethodTracer.onMethodExit(93081)
        return this
    }

    override fun obtainConfig(): ModuleConfig {
        MethodTracer.onMethodEnter(93079)
        val obtained = config
        MethodTracer.onMethodExit(93079)
        return obtained
    }

    override fun setContext(context: Context): BWIConfigService {
        MethodTracer.onMethodEnter(93080)
        config.context = context
        MethodTracer.onMethodExit(93080)
        return this
    }

    override fun setAppId(appId: String): BWIConfigService {
        MethodTracer.onMethodEnter(93082)
        val service = applyAppId(appId)
        MethodTracer.onMethodExit(93082)
        return service
    }

    override fun setIDLHeader(onInit: () -> BWIDLHeaderRequest): BWIConfigService {
        MethodTracer.onMethodEnter(93083)
        // The caller's lambda is not called here. It is invoked on every call of config.onInit,
        // and each result is converted afresh.
        config.onInit = {
            MethodTracer.onMethodEnter(93077)
            val request = BWIDLHeaderInnerRequest.from(onInit())
            MethodTracer.onMethodExit(93077)
            request
        }
        MethodTracer.onMethodExit(93083)
        return this
    }

    /**
     * Stored as given. Calling this again replaces the earlier handler rather than adding a second
     * one.
     */
    override fun setRdsHandler(onRequest: (eventId: String, params: Map<String, Any?>, immediate: Boolean) -> Unit): BWIConfigService {
        MethodTracer.onMethodEnter(93084)
        config.onRequest = onRequest
        MethodTracer.onMethodExit(93084)
        return this
    }

    override fun setLogHandler(onResult: (className: String?, result: String?) -> Unit): BWIConfigService {
        MethodTracer.onMethodEnter(93085)
        config.onResult = onResult
        MethodTracer.onMethodExit(93085)
        return this

    }

    override fun setPromptHandler(onError: (prompt: BWPrompt) -> Unit): BWIConfigService {
        MethodTracer.onMethodEnter(93086)
        config.onError = onError
        MethodTracer.onMethodExit(93086)
        return this

    }
}
