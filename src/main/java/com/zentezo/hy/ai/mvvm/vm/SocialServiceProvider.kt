/*
 * Produces a SocialServiceClient for the ai module; internal visibility limits callers to that
 * module.
 */
package com.zentezo.hy.ai.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * 创建 SocialServiceClient 的 Provider
 * 确保该 Provider 只能在 ai 模块内部使用
 */
internal object SocialServiceProvider: () -> SocialServiceClient {
    override fun invoke(): SocialServiceClient {
        MethodTracer.i(39001)
        return createClient().also {
            MethodTracer.o(39001)
        }
    }

    /**
     * Each call builds a new client and returns it only after withConfig has been applied to it.
     */
    private fun createClient(): SocialServiceClient {
        MethodTracer.i(39000)
        return SocialServiceClient().withConfig().also {
            MethodTracer.o(39000)
        }
    }
}
