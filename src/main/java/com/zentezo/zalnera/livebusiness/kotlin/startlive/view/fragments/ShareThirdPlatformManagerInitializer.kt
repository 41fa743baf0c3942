/*
 * Factory object for the third-party share platform manager that can be passed wherever a
 * no-argument function returning IThirdPlatformManager is expected.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.dorvinia.cylavik.common.managers.share.ShareManager
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager

/**
 * 第三方平台信息初始化
 */
internal object ShareThirdPlatformManagerInitializer : () -> IThirdPlatformManager {

    override fun invoke(): IThirdPlatformManager {
        val manager = ShareManager.getThirdPlatformManager()
        return manager
    }
}
