/*
 * Ties the module to the app's component lifecycle. onCreate registers the router host under the
 * module name, publishes a service provider for the module's service interface and subscribes the
 * cloud-config manager's change listener. onStop removes the service, then the listener, then the
 * host.
 */
package com.zentezo.heiye.accompany.common.router.appLike

import com.zentezo.heiye.accompany.common.router.provider.AccompanyModuleServiceProvider
import com.zentezo.heiye.accompany.middleware.cloudConfig.manager.AccompanyMiddlewareCloudConfigManager
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService

class AccompanyAppLike : IApplicationLike {

    private val moduleName = "accompany"

    override fun onCreate() {
        RouterNavigator.getInstance().registerHost(moduleName)
        RouterService.getInstance().addService(IAccompanyModuleService::class.java, AccompanyModuleServiceProvider())
        // onStop fetches the listener again from the same manager, so removal works only if get()
        // and configChangeListener give back the object added here.
        HYCloudConfigManager.get().coreService.addConfigChangeListener(
            AccompanyMiddlewareCloudConfigManager.get().configChangeListener
        )
    }

    override fun onStop() {
        RouterService.getInstance().removeService(IAccompanyModuleService::class.java)
        HYCloudConfigManager.get().coreService.removeConfigChangeListener(
            AccompanyMiddlewareCloudConfigManager.get().configChangeListener
        )
        RouterNavigator.getInstance().unregisterHost(moduleName)
    }

}
