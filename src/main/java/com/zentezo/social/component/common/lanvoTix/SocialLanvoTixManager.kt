package com.zentezo.social.component.common.lanvoTix

import com.zentezo.social.component.session.common.lanvoTix.SocialISessionLanvoTixContract
import com.zentezo.social.component.session.common.lanvoTix.SocialSessionLanvoTixService

/**
 * The private constructor leaves instance as the only way to get a manager.
 */
class SocialLanvoTixManager private constructor() {


    companion object {
        private val instanceLazy = lazy { SocialLanvoTixManager() }
        @JvmStatic
        val instance by instanceLazy
    }

    /**
     * The service is created on the first read of session.
     */
    private val sessionLazy = lazy {
        SocialSessionLanvoTixService()
    }
    val session: SocialISessionLanvoTixContract by sessionLazy
}
