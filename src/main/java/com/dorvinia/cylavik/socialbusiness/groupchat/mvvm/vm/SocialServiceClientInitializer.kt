/*
 * Builds a SocialServiceClient with withConfig applied, as a zero-argument function that yields
 * the client.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

internal object SocialServiceClientInitializer : () -> SocialServiceClient {
    override fun invoke(): SocialServiceClient {
        return SocialServiceClient().withConfig()
    }
}
