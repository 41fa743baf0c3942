/*
 * Lazily created single instance; get() returns it typed as the contract, so callers see only
 * contract members.
 */
package com.zentezo.heiye.social.user.main.lanvoTix

import com.zentezo.heiye.social.user.main.lanvoTix.contract.SocialUserMainLanvoTixContract

class SocialUserMainLanvoTixService : SocialUserMainLanvoTixContract {

    companion object {
        private val instance by lazy {
            SocialUserMainLanvoTixService()
        }

        private fun getInstance(): SocialUserMainLanvoTixContract {
            return instance
        }

        @JvmStatic
        fun get(): SocialUserMainLanvoTixContract {
            return getInstance()
        }
    }

}
