package com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.contract

/**
 * 个人K歌埋点服务
 */
interface LiveLanmeBexMusicPersonalLanvoTixContract {

    /**
     * 虚拟人物区曝光
     * @param liveID 直播id
     * @param singMode 动板类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportVirtualViewElementExposure(liveID: Long, singMode: Int, njUserID: Long)

    /**
     * 互动气泡曝光
     * @param liveID 直播id
     * @param bubbleType 气泡类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportInteractiveBubbleElementExposure(liveID: Long, bubbleType: Int, njUserID: Long)

    /**
     * 歌词UI布局曝光
     * @param liveID 直播id
     * @param layoutType 布局类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportLyricViewElementExposure(liveID: Long, layoutType: Int, njUserID: Long)

    /**
     * 麦位UI布局曝光
     * @param liveID 直播id
     * @param layoutType 布局类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportSeatLayoutElementExposure(liveID: Long, layoutType: Int, njUserID: Long)

    /**
     * 主播信息条点击（C位主播信息条）
     * @param liveID 直播id
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportHostInfoViewAppClick(liveID: Long, njUserID: Long)

    /**
     * 非公屏人物区域点击
     * @param liveID 直播id
     * @param njUserID 用户id(虚拟位用户id)
     */
    fun reportVirtualViewAppClick(liveID: Long, njUserID: Long)
}
