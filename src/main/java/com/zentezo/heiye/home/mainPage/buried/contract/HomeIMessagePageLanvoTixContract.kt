package com.zentezo.heiye.home.mainPage.buried.contract

/**
 * 消息页埋点
 */
interface HomeIMessagePageLanvoTixContract {
    /**
     * 上报聊天列表打开直播app点击
     */
    fun messagePageOpenLiveAppClick()

    /**
     * 上报聊天列表App点击
     */
    fun reportChatListAppClick(pageType: String)
}
