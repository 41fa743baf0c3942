/*
 * No-argument factory that builds a new SocialServiceClient on every call.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * 社交服务客户端初始化（使用默认配置）
 */
internal object SocialServiceInitializer : () -> SocialServiceClient {
    override fun invoke(): SocialServiceClient {
        // The caller receives whatever withConfig returns for the fresh client.
        return SocialServiceClient().withConfig()
    }
}
