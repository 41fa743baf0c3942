/*
 * Module lifecycle hook: onCreate registers the "ai" router host and binds IAIModuleService to a
 * new AIModuleServiceImpl.
 */
package com.zentezo.hy.ai.applike

import com.zentezo.hy.ai.router.AIModuleServiceImpl
import com.zentezo.hy.basic.router.provider.ai.IAIModuleService
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterNavigator
import router.RouterService

class AIAppLike : IApplicationLike {

    override fun onCreate() {
        RouterNavigator.getInstance().registerHost("ai")
        //路由
        RouterService.getInstance().addService(
            IAIModuleService::class.java,
            AIModuleServiceImpl()
        )
    }

    override fun onStop() {
        // Teardown runs in reverse order of onCreate, and the host string must match the one
        // registered there.
        RouterService.getInstance().removeService(IAIModuleService::class.java)
        RouterNavigator.getInstance().unregisterHost("ai")
    }
}
