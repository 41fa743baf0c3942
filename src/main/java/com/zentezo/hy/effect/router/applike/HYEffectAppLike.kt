/*
 * Makes the HYEffect module reachable through the router: onCreate registers the host name and the
 * module service, and onStop removes both.
 */
package com.zentezo.hy.effect.router.applike

import com.zentezo.hy.basic.router.provider.hyEffect.BasicIHYEffectModuleService
import com.zentezo.hy.effect.router.provider.HYEffectRouterServiceProvider
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService

class HYEffectAppLike : IApplicationLike {

    private val routerNav = RouterNavigator.getInstance()
    private val host = "HYEffect"

    override fun onCreate() {
        routerNav.registerHost(host)
        // A new provider instance is created on each onCreate, keyed by the service interface
        // class.
        RouterService.getInstance().addService(BasicIHYEffectModuleService::class.java, HYEffectRouterServiceProvider())
    }

    override fun onStop() {
        routerNav.unregisterHost(host)
        // Removal uses the same interface class key that onCreate registered under.
        RouterService.getInstance().removeService(BasicIHYEffectModuleService::class.java)
    }
}
