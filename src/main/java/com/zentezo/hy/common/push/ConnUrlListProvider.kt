/*
 * Lazy initializer for mConnUrlList: returns the URLs of the first server environment whose env
 * equals ITNetConfManager.env and whose list is non-empty, or null.
 */
package com.zentezo.hy.common.push

import com.zentezo.hy.common.itnet.ITNetConfManager
import com.zalnera.base.maven.manager.LtAppConfigManager

internal class ConnUrlListProvider : () -> List<String>? {

    override fun invoke(): List<String>? {
        return resolveUrls()
    }

    private fun resolveUrls(): List<String>? {
        return LtAppConfigManager.get().inStationPush.serverEnv?.firstOrNull { bean ->
            ITNetConfManager.env == bean.env && bean.urls
                .isNullOrEmpty().not()
        }?.urls
    }
}
