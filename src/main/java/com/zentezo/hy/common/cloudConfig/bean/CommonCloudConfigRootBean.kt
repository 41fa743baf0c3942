package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：根 Bean。
 * @property live 直播
 * @property home 主页
 * @property chat 聊天
 * @property mine 我的
 * @property login 登录
 * @property accompany 陪伴
 * @property resourcePreDownload 资源预下载
 */
data class CommonCloudConfigRootBean(
    val live: CommonCloudConfigLiveBean,
    val home: CommonCloudConfigHomeBean,
    val chat: CommonCloudConfigChatBean,
    val mine: CommonCloudConfigMineBean,
    val login: CommonCloudConfigLoginBean,
    val accompany: CommonCloudConfigAccompanyBean,
    val resourcePreDownload: CommonCloudConfigResourcePreDownloadBean
) {
    companion object {
        /**
         * Builds every section from its no-arg constructor: all gray lists are empty, the gift
         * effect switch is closed, and its delay and interval read 180 and 3600.
         */
        fun default() = CommonCloudConfigRootBean(
            live = CommonCloudConfigLiveBean(),
            home = CommonCloudConfigHomeBean(),
            chat = CommonCloudConfigChatBean(),
            mine = CommonCloudConfigMineBean(),
            login = CommonCloudConfigLoginBean(),
            accompany = CommonCloudConfigAccompanyBean(),
            resourcePreDownload = CommonCloudConfigResourcePreDownloadBean()
        )
    }
}
