/*
 * Provides one process-wide UserNetworkManager through get(), which forwards to a private lazy
 * instance. The manager's UserINetworkService is built from UserNetworkServiceProvider on first
 * access and reused after that.
 */
package com.zentezo.heiye.mine.manager

import com.zentezo.heiye.mine.network.contract.UserINetworkService
import com.zentezo.heiye.mine.network.provider.UserNetworkServiceProvider

/**
 *  mine network service provider
 */
class UserNetworkManager {

    val userNetworkService: UserINetworkService by lazy { UserNetworkServiceProvider() }

    companion object {
        private val instance: Lazy<UserNetworkManager> = lazy {
            UserNetworkManager()
        }

        private fun getInstance(): UserNetworkManager {
            return instance.value
        }

        fun get(): UserNetworkManager{
            return getInstance()
        }
    }
}
