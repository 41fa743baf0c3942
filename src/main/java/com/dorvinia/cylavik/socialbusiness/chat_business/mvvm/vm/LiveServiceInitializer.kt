/*
 * No-argument factory that builds a new LiveServiceClient on every call.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient

/**
 * 直播服务客户端初始化（使用默认配置）
 */
internal object LiveServiceInitializer : () -> LiveServiceClient {
    override fun invoke(): LiveServiceClient {
        // The caller receives whatever withConfig returns for the fresh client.
        return LiveServiceClient().withConfig()
    }
}
