/*
 * Holds one lazily created conversation service and exposes it through its contract interface, so
 * callers share a single service instance.
 */
package com.zentezo.social.component.common.lanvoTix

import com.zentezo.heiye.social.conversation.main.lanvoTix.contract.SocialConversationMainLanvoTixContract as SocialISessionLanvoTixContract
import com.zentezo.heiye.social.conversation.main.lanvoTix.SocialConversationMainLanvoTixService as SocialSessionLanvoTixService

class SocialLanvoTixManager private constructor() {


    companion object {
        private val instanceLazy = lazy { SocialLanvoTixManager() }
        @JvmStatic
        val instance by instanceLazy
    }

    private val sessionLazy = lazy {
        SocialSessionLanvoTixService()
    }
    /**
     * Typed as the contract, so callers see only that interface; the service is created on first
     * access.
     */
    val session: SocialISessionLanvoTixContract by sessionLazy
}
