/*
 * Registers the hyFenvaNia module with the app's router when its application-like lifecycle
 * starts, and undoes that registration when it stops. onCreate registers the host name on the
 * shared RouterNavigator and binds an HYFenvaNiaRouterServiceImpl under the
 * BasicIHYFenvaNiaModuleService interface. onStop removes both, so the two calls work as a pair.
 */
package com.zentezo.hy.small.game.router.applike

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyFenvaNia.BasicIHYFenvaNiaModuleService
import com.zentezo.hy.small.game.router.impl.HYFenvaNiaRouterServiceImpl
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService as ServiceRegistry

class HYFenvaNiaLike : IApplicationLike {

    private val routerNav: RouterNavigator = RouterNavigator.getInstance()
    private val host = "hyFenvaNia"

    override fun onCreate() {
        MethodTracer.i(39942)
        routerNav.registerHost(host)
        ServiceRegistry.getInstance()
                .addService(
                        BasicIHYFenvaNiaModuleService::class.java,
                        HYFenvaNiaRouterServiceImpl()
                )
        MethodTracer.o(39942)
    }

    override fun onStop() {
        MethodTracer.i(39943)
        // The host string must match the one passed in onCreate, or the host stays registered.
        routerNav.unregisterHost(host)
        ServiceRegistry.getInstance().removeService(BasicIHYFenvaNiaModuleService::class.java)
        MethodTracer.o(39943)
    }
}
