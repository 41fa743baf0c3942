/*
 * Repository that creates one AccompanyBuddyMainNetworkService per instance, on first use, and
 * hands it out as the network contract.
 */
package com.zentezo.heiye.accompany.buddy.main.mvvm.repository

import com.zentezo.heiye.accompany.buddy.main.network.AccompanyBuddyMainNetworkService
import com.zentezo.heiye.accompany.buddy.main.network.contract.AccompanyBuddyMainNetworkContract
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository

/**
 * 伴聊主页 网络相关
 */
class AccompanyBuddyMainRepository : BaseRepository() {

    // 伴聊主页 网络相关
    @get:JvmName("networkContractLazy")
    private val networkContract: AccompanyBuddyMainNetworkContract by lazy {
        // The lazy block runs once, on first read, and every later call returns that same service.
        AccompanyBuddyMainNetworkService()
    }

    /**
     * The JvmName on the delegated property's getter keeps it from clashing on the JVM with this
     * public method of the same name.
     */
    fun getNetworkContract(): AccompanyBuddyMainNetworkContract {
        return networkContract
    }

}
