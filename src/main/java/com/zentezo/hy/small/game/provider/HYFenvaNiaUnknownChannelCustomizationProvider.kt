/*
 * Fallback channel provider that opts out of every feature: no custom operate view, no loading
 * view, no operate types. Every game callback is ignored.
 */
package com.zentezo.hy.small.game.provider

import com.zentezo.hy.small.game.contract.HYFenvaNiaChannelCustomizationContract
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract

/**
 * 未适配的渠道配置，给个默认的
 */
class HYFenvaNiaUnknownChannelCustomizationProvider : HYFenvaNiaChannelCustomizationContract {
    override fun isSupportCustomOperateView() = false

    override fun needShowLoadingView() = false

    override fun gameSDKInvokeOperateTypeList() = listOf<Int>()

    /**
     * Empty body: events of every type are discarded and the listener is never called.
     */
    override fun onGameCallBack(
        type: String?,
        key: String?,
        param: Map<String, Any?>?,
        listener: HYFenvaNiaNotificationContract?
    ) {
    }

    companion object
}
