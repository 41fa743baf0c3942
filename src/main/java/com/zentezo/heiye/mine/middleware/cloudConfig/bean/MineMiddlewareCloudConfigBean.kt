/*
 * Carries this module's config payload: a single switch, defaulting to a fresh
 * HYCloudConfigBaseSwitchBean, which MineMiddlewareCloudConfigManager reads to tell whether the
 * QR-code bugfix behaviour is on.
 */
package com.zentezo.heiye.mine.middleware.cloudConfig.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseSwitchBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

@StabilityInferred(parameters = 0)
class MineMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract {

    /**
     * 二维码功能 bug 修复开关
     */
    var qrCodeFeatureBugfix: HYCloudConfigBaseSwitchBean =
        HYCloudConfigBaseSwitchBean()
        set(value) {
            MethodTracer.i(26360)
            field = value
            MethodTracer.o(26360)
        }
}
