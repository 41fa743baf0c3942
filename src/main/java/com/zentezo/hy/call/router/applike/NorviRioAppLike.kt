/*
 * Connects the call module to the router through the application-like lifecycle. onCreate
 * registers the routing host and the call-module service implementation, and onStop removes both.
 */
package com.zentezo.hy.call.router.applike

import com.zentezo.hy.basic.router.provider.norvirio.BasicIHYCallModuleService
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import norvirio.NorviRioRouterServiceImpl
import router.RouterNavigator
import router.RouterService

/**
 * 主动语音、私密语音，通话模块对外服务提供
 */
class NorviRioAppLike : IApplicationLike {
    private val routerNav = RouterNavigator.getInstance()
    /**
     * The same host string has to go to both registerHost and unregisterHost, so it is kept in one
     * field.
     */
    private val host = "norvirio"

    override fun onCreate() {
        routerNav.registerHost(host)
        RouterService.getInstance()
            .addService(BasicIHYCallModuleService::class.java, NorviRioRouterServiceImpl())
    }

    override fun onStop() {
        routerNav.unregisterHost(host)
        RouterService.getInstance().removeService(BasicIHYCallModuleService::class.java)
    }
}
