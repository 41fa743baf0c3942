/*
 * Gives one lazily created shared instance whose getCallService returns the same
 * NorviRioNetworkServiceProvider to every caller.
 */
package com.zentezo.hy.call.network

/**
 *
 *@Description 通话模块网络服务管理器
 *
 */
class NorviRioNetworkServiceManager {
    companion object {
        private val instance: NorviRioNetworkServiceManager by lazy {
            NorviRioNetworkServiceManager()
        }

        @JvmStatic
        fun get(): NorviRioNetworkServiceManager {
            return instance
        }
    }


    /**
     * Built on the first getCallService call, not when the manager itself is created.
     */
    private val callServiceInstance: NorviRioINetworkServiceContract by lazy {
        NorviRioNetworkServiceProvider()
    }

    /**
     * 获取通话模块的网络服务
     */
    fun getCallService(): NorviRioINetworkServiceContract {
        return callServiceInstance
    }
}
