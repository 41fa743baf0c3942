/*
 * Gives the tab bar one shared entry point for loading the list of trend tabs. A lazily created
 * singleton owns a lazily created SquareTrendTabBarService. requestTabDataList hands the caller's
 * callback to that service's getTabDataList.
 */
package com.zentezo.heiye.square.trend.tabBar.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.tabBar.network.SquareTrendTabBarService
import com.zentezo.heiye.square.trend.tabBar.network.contract.SquareTrendTabBarContract
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarTabListBizModel

class SquareTrendTabBarUseCase {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get still build a
         * single instance.
         */
        private val instance by lazy {
            MethodTracer.i(38023)
            val instance = SquareTrendTabBarUseCase()
            MethodTracer.o(38023)
            instance
        }


        fun get(): SquareTrendTabBarUseCase {
            MethodTracer.i(38026)
            val get = instance
            MethodTracer.o(38026)
            return get
        }
    }

    /**
     * The service is built on first use through getNetworkService, so the singleton holds only one
     * service.
     */
    private val mNetworkService: SquareTrendTabBarContract by lazy {
        MethodTracer.i(38027)
        val instance = SquareTrendTabBarService()
        MethodTracer.o(38027)
        instance
    }

    fun getNetworkService(): SquareTrendTabBarContract {
        MethodTracer.i(38029)
        val networkService = mNetworkService
        MethodTracer.o(38029)
        return networkService
    }

    /**
     * The callback may be null. It is passed to the service unchanged.
     */
    fun requestTabDataList(callBack: ((SquareTrendTabBarTabListBizModel) -> Unit)?) {
        MethodTracer.i(38030)
        // The result is delivered through the callback, not returned.
        getNetworkService().getTabDataList(callBack)
        MethodTracer.o(38030)
    }
}
