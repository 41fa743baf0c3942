/*
 * When the module is created, it registers the "HYView" router host and its module service
 * implementation, and it removes both again when the module stops.
 */
package com.zentezo.hy.view.router.applike

import com.zentezo.hy.basic.router.provider.hyView.BasicIHYViewModuleService
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService
import app.view.service.HYViewModuleServiceImpl

class HYViewAppLike : IApplicationLike {

    private val routerNav = RouterNavigator.getInstance()
    /**
     * The same host string is used to register and unregister, so the two stay paired.
     */
    private val host = "HYView"

    override fun onCreate() {
        routerNav.registerHost(host)
        RouterService.getInstance().addService(BasicIHYViewModuleService::class.java, HYViewModuleServiceImpl())

    }

    override fun onStop() {
        routerNav.unregisterHost(host)
        RouterService.getInstance().removeService(BasicIHYViewModuleService::class.java)
    }

}
