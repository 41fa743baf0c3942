/*
 * Plugs the resource pre-download module into the component framework's application lifecycle.
 * onCreate registers the router host, publishes ResourcePreDownloadServiceImpl under the
 * BasicIHYResourcePreDownloadModuleService interface, and subscribes the middleware's cloud-config
 * change listener; onStop undoes all three.
 */
package com.zentezo.hy.resource.pre.download.router.applike

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyResourcePreDownload.BasicIHYResourcePreDownloadModuleService
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager.HYResourcePreDownloadMiddlewareCloudConfigManager
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService
import resource.predownload.ResourcePreDownloadServiceImpl

class HYResourcePreDownloadAppLike: IApplicationLike {

    private val routerNav = RouterNavigator.getInstance()
    /**
     * The same string is registered in onCreate and unregistered in onStop, so both must keep
     * using this field.
     */
    private val host = "HYResourcePreDownload"

    override fun onCreate() {
        MethodTracer.i(38690)
        //初始化路由
        routerNav.registerHost(host)

        //初始化对外服务
        RouterService.getInstance().addService(BasicIHYResourcePreDownloadModuleService::class.java, ResourcePreDownloadServiceImpl())

        //注册云控变更监听器
        HYCloudConfigManager.get().coreService.addConfigChangeListener(HYResourcePreDownloadMiddlewareCloudConfigManager.get().configChangeListener)
        MethodTracer.o(38690)
    }

    override fun onStop() {
        MethodTracer.i(38691)

        //清除云控变更监听器
        HYCloudConfigManager.get().coreService.removeConfigChangeListener(HYResourcePreDownloadMiddlewareCloudConfigManager.get().configChangeListener)

        routerNav.unregisterHost(host)

        // The service is looked up by interface class, matching the key used in addService.
        RouterService.getInstance().removeService(BasicIHYResourcePreDownloadModuleService::class.java)
        MethodTracer.o(38691)
    }

}
