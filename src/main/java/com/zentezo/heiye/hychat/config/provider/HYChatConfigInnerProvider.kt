/*
 * Gathers the SDK's settings into one lazily built DialogConfig. Each setter writes one field of
 * it and returns the provider, so calls can be chained. The header, interceptor and prompt
 * suppliers are stored as lambdas, and obtainConfig hands out the same instance, so setters called
 * afterwards still change what holders of that config see.
 */
package com.zentezo.heiye.hychat.config.provider

import android.content.Context
import com.zentezo.heiye.hychat.config.contract.HYChatIConfigInnerService
import com.zentezo.heiye.hychat.config.contract.HYChatIConfigService
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITInterceptor
import upgrade.dialog.DialogConfig

internal class HYChatConfigInnerProvider : HYChatIConfigInnerService {

    /**
     * Built on first access by any setter or by obtainConfig, then reused for the provider's
     * lifetime, so the last call to each setter wins.
     */
    private val config by lazy { DialogConfig.Builder().build() }

    /**
     * The app id is kept in the config's tag field; setAppId only delegates here.
     */
    private fun applyAppId(appId: String): HYChatIConfigInnerService = apply {
        config.tag = appId
    }

    override fun setAppId(appId: String): HYChatIConfigService = apply {
        applyAppId(appId)
    }

    override fun setContext(context: Context): HYChatIConfigService = apply {
        config.context = context
    }

    /**
     * Returns the shared live instance, not a snapshot.
     */
    override fun obtainConfig(): DialogConfig = config

    /**
     * Suppliers are stored, not called; readers of obtainConfig() call them when needed.
     */
    override fun setIDLHeader(block: () -> IHeader): HYChatIConfigService = apply {
        config.headerProvider = block
    }

    override fun setInterceptor(block: () -> ITInterceptor): HYChatIConfigService = apply {
        config.interceptorProvider = block
    }

    override fun setPromptHandler(block: (HYChatPrompt) -> Unit): HYChatIConfigService = apply {
        config.promptHandler = block
    }

}
