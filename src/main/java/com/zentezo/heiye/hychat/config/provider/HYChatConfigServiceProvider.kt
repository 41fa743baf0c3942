/*
 * Exposes the public config setters in builder style. Each call fetches the shared inner config
 * service from HYChatConfigInnerManager, forwards its argument unchanged, and returns this
 * provider so that calls can be chained. The provider has no fields of its own, so separate
 * instances all write to the same inner service. Every method is bracketed by MethodTracer.i/o
 * with its own id.
 */
package com.zentezo.heiye.hychat.config.provider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.config.contract.HYChatIConfigService
import com.zentezo.heiye.hychat.config.manager.HYChatConfigInnerManager
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITInterceptor

class HYChatConfigServiceProvider : HYChatIConfigService {
    override fun setContext(context: Context): HYChatIConfigService {
        MethodTracer.i(52118)
        HYChatConfigInnerManager.get().getConfigInnerService().setContext(context)
        MethodTracer.o(52118)
        // Returning this rather than the inner service keeps chained calls on the public
        // HYChatIConfigService type.
        return this
    }

    override fun setAppId(appId: String): HYChatIConfigService {
        MethodTracer.i(52119)
        HYChatConfigInnerManager.get().getConfigInnerService().setAppId(appId)
        MethodTracer.o(52119)
        return this
    }

    override fun setPromptHandler(block: (HYChatPrompt) -> Unit): HYChatIConfigService {
        MethodTracer.i(52120)
        HYChatConfigInnerManager.get().getConfigInnerService().setPromptHandler(block)
        MethodTracer.o(52120)
        return this
    }

    /**
     * The lambda itself is forwarded without being called, so no IHeader is built by this method.
     */
    override fun setIDLHeader(block: () -> IHeader): HYChatIConfigService {
        MethodTracer.i(52121)
        HYChatConfigInnerManager.get().getConfigInnerService().setIDLHeader(block)
        MethodTracer.o(52121)
        return this
    }

    /**
     * The interceptor factory is forwarded as is, just like the header factory above; nothing is
     * created here.
     */
    override fun setInterceptor(block: () -> ITInterceptor): HYChatIConfigService {
        MethodTracer.i(52122)
        HYChatConfigInnerManager.get().getConfigInnerService().setInterceptor(block)
        MethodTracer.o(52122)
        return this
    }
}
