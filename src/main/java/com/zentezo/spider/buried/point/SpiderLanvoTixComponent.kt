package com.zentezo.spider.buried.point

import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract
import com.zentezo.spider.buried.point.provider.SpiderLanvoTixProvider

/**
 * Entry of the Spider tracking component. The host sets its contract here (LanvoTixProvider), and
 * SpiderLanvoTixManager reads it back; the contract is kept by SpiderLanvoTixProvider.
 */
class SpiderLanvoTixComponent {

    fun setContract(contract: SpiderLanvoTixIContract?) {
        SpiderLanvoTixProvider.getInstance().iContract = contract
    }

    fun getContract(): SpiderLanvoTixIContract? = SpiderLanvoTixProvider.getInstance().iContract

    companion object {
        private val instance: SpiderLanvoTixComponent by lazy { SpiderLanvoTixComponent() }

        @JvmStatic
        fun get() = instance
    }
}
