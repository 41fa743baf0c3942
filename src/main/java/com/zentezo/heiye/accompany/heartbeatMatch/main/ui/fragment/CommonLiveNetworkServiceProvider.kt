/*
 * Supplies a fresh CommonLiveNetworkService on each invocation, for use wherever a factory
 * function is expected.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.hy.common.common.live.network.CommonLiveNetworkService

internal object CommonLiveNetworkServiceProvider : () -> CommonLiveNetworkService {

    override fun invoke(): CommonLiveNetworkService = CommonLiveNetworkService()
}
