/*
 * Registers the home module in onCreate and takes it down in onStop. It handles the "home" router
 * host, the two home services and the home cloud config listener. The host is registered first and
 * unregistered last.
 */
package com.zentezo.heiye.home.applike

import com.zentezo.heiye.home.middleware.cloudConfig.manager.HomeMiddlewareCloudConfigManager
import com.zentezo.hy.basic.router.provider.home.IHomeModuleDBService
import com.zentezo.hy.basic.router.provider.home.IHomeModuleService
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import home.service.HomeModuleDBServiceImpl
import home.service.HomeModuleServiceImpl
import router.RouterNavigator
import router.RouterService

/**
 * 首页模块
 */
class HomeAppLike : IApplicationLike {

    /**
     * The same name is used both to register and to unregister the host.
     */
    private val moduleName = "home"

    override fun onCreate() {
        RouterNavigator.getInstance().registerHost(moduleName)
        RouterService.getInstance().addService(IHomeModuleService::class.java, HomeModuleServiceImpl())
        RouterService.getInstance().addService(IHomeModuleDBService::class.java, HomeModuleDBServiceImpl())
        // The same listener from HomeMiddlewareCloudConfigManager.get() is added here and removed
        // in onStop. Removal only matches if get() returns the same listener each time.
        HYCloudConfigManager.get().coreService.addConfigChangeListener(
            HomeMiddlewareCloudConfigManager.get().configChangeListener
        )
    }

    override fun onStop() {
        RouterService.getInstance().removeService(IHomeModuleService::class.java)
        RouterService.getInstance().removeService(IHomeModuleDBService::class.java)
        HYCloudConfigManager.get().coreService.removeConfigChangeListener(
            HomeMiddlewareCloudConfigManager.get().configChangeListener
        )
        RouterNavigator.getInstance().unregisterHost(moduleName)
    }
}
