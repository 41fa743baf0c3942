/*
 * Each invoke creates a new SocialServiceClient and applies withConfig() to it before returning,
 * so callers never share one client instance.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.social.protocol.service.SocialServiceClient

private object SocialServiceFactory : () -> SocialServiceClient {


    private fun createClient():SocialServiceClient{
        return SocialServiceClient().withConfig()
    }
    override fun invoke(): SocialServiceClient {
        return createClient()
    }
}
