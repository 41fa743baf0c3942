/*
 * Hands out one process-wide instance of the contract implementation, built lazily on the first
 * get() call and reused afterwards.
 */
package com.zentezo.heiye.home.search.main.lanvoTix

import com.zentezo.heiye.home.search.main.lanvoTix.contract.HomeSearchMainLanvoTixContract

class HomeSearchMainLanvoTixService : HomeSearchMainLanvoTixContract {

    companion object {
        private val serviceLazy = lazy {
            HomeSearchMainLanvoTixService()
        }

        private fun getInstance(): HomeSearchMainLanvoTixContract {
            return serviceLazy.value
        }

        @JvmStatic
        fun get(): HomeSearchMainLanvoTixContract {
            return getInstance()
        }
    }

}
