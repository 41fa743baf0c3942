/*
 * Holds one configuration object, created on first use, and fills it through chained setter calls
 * that each return the provider itself. Every read and every setter reaches that object through
 * the config getter, so whichever call comes first creates it. Each method body is bracketed by
 * paired MethodTracer.i and MethodTracer.o calls that share one number.
 */
package com.zentezo.beeper.config.provider

import android.content.Context
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.zentezo.beeper.common.network.model.BeePrompt
import com.zentezo.beeper.config.contract.BeeIConfigInnerService
import com.zentezo.beeper.config.contract.BeeIConfigServiceContract
import com.zentezo.beeper.config.model.BeeConfigOptions
import com.zentezo.beeper.config.model.BeeIDLHeaderRequest
import com.zentezo.beeper.config.request.BeeIDLHeaderInnerRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BeeConfigInnerProvider : BeeIConfigInnerService {

    /**
     * Kotlin's default lazy is synchronized, so even concurrent first reads get a single shared
     * instance.
     */
    private val configLazy = lazy { BeeConfigOptions.Factory().create() }

    private val config: BeeConfigOptions
        get() {
            MethodTracer.i(95009)
            val config = configLazy.value
            MethodTracer.o(95009)
            return config
        }

    /**
     * Hands out the live instance rather than a snapshot, so setters called later also change what
     * earlier callers hold.
     */
    override fun obtainConfig(): BeeConfigOptions {
        MethodTracer.i(95010)
        val config = config
        MethodTracer.o(95010)
        return config
    }

    override fun setContext(context: Context): BeeIConfigServiceContract {
        MethodTracer.i(95011)
        config.context = context
        MethodTracer.o(95011)
        return this
    }

    /**
     * Returns the inner service type; setAppId calls this and returns the same object typed as the
     * public contract.
     */
    fun applyAppId(appId: String): BeeIConfigInnerService {
        MethodTracer.i(95012)
        config.appId = appId
        MethodTracer.o(95012)
        return this
    }

    override fun setIDLHeader(block: () -> BeeIDLHeaderRequest): BeeIConfigServiceContract {
        MethodTracer.i(95013)
        // The caller's block is wrapped, not run here: it runs and its result is converted with
        // BeeIDLHeaderInnerRequest.from each time the wrapper is invoked.
        config.idlHeader = {
            BeeIDLHeaderInnerRequest.from(block())
        }
        MethodTracer.o(95013)
        return this
    }

    /**
     * The count is stored exactly as passed, because no range check is made here.
     */
    fun applyFailureRetryCount(count: Int): BeeIConfigInnerService {
        MethodTracer.i(95014)
        config.failureRetryCount = count
        MethodTracer.o(95014)
        return this
    }

    /**
     * Assigning replaces any earlier handler, so only the last block set is kept; the same holds
     * for the log, prompt and interactive handlers.
     */
    override fun setRdsHandler(block: (String, Map<String, Any>, Boolean) -> Unit): BeeIConfigServiceContract {
        MethodTracer.i(95015)
        config.rdsHandler = block
        MethodTracer.o(95015)
        return this
    }

    override fun setLogHandler(block: (String, String) -> Unit): BeeIConfigServiceContract {
        MethodTracer.i(95016)
        config.logHandler = block
        MethodTracer.o(95016)
        return this
    }

    override fun setPromptHandler(block: (BeePrompt) -> Unit): BeeIConfigServiceContract {
        MethodTracer.i(95017)
        config.promptHandler = block
        MethodTracer.o(95017)
        return this
    }

    override fun setInteractiveEventHandler(block: (IInteractiveEventHandler) -> Unit): BeeIConfigServiceContract {
        MethodTracer.i(95018)
        config.interactiveEventHandler = block
        MethodTracer.o(95018)
        return this
    }

    override fun setAppId(appId: String): BeeIConfigServiceContract {
        MethodTracer.i(95019)
        val contract = applyAppId(appId)
        MethodTracer.o(95019)
        return contract
    }

    /**
     * Delegates to applyFailureRetryCount, so both entry points write the same field.
     */
    override fun setFailureRetryCount(count: Int): BeeIConfigServiceContract {
        MethodTracer.i(95020)
        val contract = applyFailureRetryCount(count)
        MethodTracer.o(95020)
        return contract
    }
}
