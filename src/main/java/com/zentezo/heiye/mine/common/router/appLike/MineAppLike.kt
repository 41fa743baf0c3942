/*
 * Hooks the personal-page module into the app when the component starts and unhooks it when it
 * stops. onCreate registers the "mine" router host, binds IUserModuleService to a new
 * MineModuleServiceProvider and subscribes the module's cloud-config listener. onStop undoes the
 * same three steps, removing the listener first.
 */
package com.zentezo.heiye.mine.common.router.appLike

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.common.router.provider.MineModuleServiceProvider
import com.zentezo.heiye.mine.middleware.cloudConfig.manager.MineMiddlewareCloudConfigManager
import com.zentezo.hy.basic.router.provider.user.IUserModuleService
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService

/**
 * 个人主页
 */
class MineAppLike : IApplicationLike {
    /**
     * Both singletons are taken once per instance, so onCreate and onStop act on the same
     * navigator and service registry.
     */
    private val routerNav = RouterNavigator.getInstance()
    private val routerService = RouterService.getInstance()
    override fun onCreate() {
        MethodTracer.i(25746)
        routerNav.registerHost("mine")
        // Each onCreate registers a fresh provider, and the provider holds no state of its own.
        routerService.addService(IUserModuleService::class.java, MineModuleServiceProvider())
        HYCloudConfigManager.get().coreService.addConfigChangeListener(MineMiddlewareCloudConfigManager.get().configChangeListener)
        MethodTracer.o(25746)
    }

    override fun onStop() {
        MethodTracer.i(25747)
        // The removal only matches the earlier add if
        // MineMiddlewareCloudConfigManager.get().configChangeListener yields the same object both
        // times.
        HYCloudConfigManager.get().coreService.removeConfigChangeListener(MineMiddlewareCloudConfigManager.get().configChangeListener)
        routerNav.unregisterHost("mine")
        routerService.removeService(IUserModuleService::class.java)
        MethodTracer.o(25747)
    }
}
