/*
 * Supplies a SocialServiceClient as a function object; each call constructs a new client and
 * returns it after withConfig.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * 自定义的SocialService Client提供器
 */
internal object SocialServiceClientProvider : () -> SocialServiceClient {

    override fun invoke(): SocialServiceClient {
        return SocialServiceClient().withConfig()
    }
}
