/*
 * Holds the parsed effect cloud-config section. It has gray user lists for the new player and for
 * svga gift effects, nested new PAG player switches, and a PAG text filter pattern.
 */
package com.zentezo.hy.effect.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

internal class HYEffectMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract {

    val grayNewPlayer: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    val newPagPlayerParams: HYEffectNewPagPlayerBean = HYEffectNewPagPlayerBean()

    var grayNewPlayer4SvgaGiftEffect: HYCloudConfigBaseGrayBean =
        HYCloudConfigBaseGrayBean()

    /**
     * Defaults to an empty string.
     */
    val pagEffectTextFilterRegular: String = ""

}
