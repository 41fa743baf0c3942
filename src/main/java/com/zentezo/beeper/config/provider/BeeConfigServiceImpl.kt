/*
 * Public configuration entry point in which every setter forwards its argument to the shared inner
 * service from BeeConfigInnerManager and then returns this, so calls can be chained. Because the
 * target is looked up through the manager's single instance on each call, settings made through
 * different BeeConfigServiceImpl objects all reach the same inner service. The class holds no
 * state of its own.
 */
package com.zentezo.beeper.config.provider

import android.content.Context
import com.zentezo.beeper.config.contract.BeeIConfigServiceContract
import com.zentezo.beeper.config.manager.BeeConfigInnerManager
import com.zentezo.beeper.config.model.BeeIDLHeaderRequest
import com.zentezo.beeper.common.network.model.BeePrompt
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler

class BeeConfigServiceImpl : BeeIConfigServiceContract {
    override fun setContext(context: Context): BeeIConfigServiceContract {
        // Whichever setter runs first triggers creation of the manager and its inner provider.
        BeeConfigInnerManager.get().getConfigInnerService().setContext(context)
        return this
    }

    override fun setAppId(appId: String): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setAppId(appId)
        return this
    }

    /**
     * The block is handed on without being invoked, so no header is built at this point.
     */
    override fun setIDLHeader(block: () -> BeeIDLHeaderRequest): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setIDLHeader(block)
        return this
    }

    override fun setFailureRetryCount(failureRetryCount: Int): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService()
            .setFailureRetryCount(failureRetryCount)
        return this
    }

    override fun setRdsHandler(block: (String, Map<String, Any>, Boolean) -> Unit): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setRdsHandler(block)
        return this
    }

    override fun setLogHandler(block: (String, String) -> Unit): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setLogHandler(block)
        return this
    }

    override fun setPromptHandler(block: (BeePrompt) -> Unit): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setPromptHandler(block)
        return this
    }

    override fun setInteractiveEventHandler(block: (IInteractiveEventHandler) -> Unit): BeeIConfigServiceContract {
        BeeConfigInnerManager.get().getConfigInnerService().setInteractiveEventHandler(block)
        return this
    }
}
