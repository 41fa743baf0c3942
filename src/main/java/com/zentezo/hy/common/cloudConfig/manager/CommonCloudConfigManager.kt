/*
 * Process-wide holder of seven module config objects, each created lazily on first access. The
 * config center registers all of them as change listeners, so their onChange calls come from its
 * coroutine.
 */
package com.zentezo.hy.common.cloudConfig.manager

import moduleconfig.AccompanyCloudConfig
import moduleconfig.ChatCloudConfig
import moduleconfig.HomeCloudConfig
import moduleconfig.LiveCloudConfig
import moduleconfig.LoginCloudConfig
import moduleconfig.MineCloudConfig
import moduleconfig.ResourcePreDownloadCloudConfig

class CommonCloudConfigManager {

    companion object {
        /**
         * JvmStatic exposes instance as a static getter for Java callers, and the lazy delegate
         * builds a single manager, synchronized by default.
         */
        @JvmStatic
        val instance: CommonCloudConfigManager by lazy {
            CommonCloudConfigManager()
        }
    }

    val live: LiveCloudConfig by lazy {
        LiveCloudConfig()
    }

    val home: HomeCloudConfig by lazy {
        HomeCloudConfig()
    }

    val chat: ChatCloudConfig by lazy {
        ChatCloudConfig()
    }

    val mine: MineCloudConfig by lazy {
        MineCloudConfig()
    }

    val login: LoginCloudConfig by lazy {
        LoginCloudConfig()
    }

    val accompany: AccompanyCloudConfig by lazy {
        AccompanyCloudConfig()
    }

    val resourcePreDownload: ResourcePreDownloadCloudConfig by lazy {
        ResourcePreDownloadCloudConfig()
    }
}
