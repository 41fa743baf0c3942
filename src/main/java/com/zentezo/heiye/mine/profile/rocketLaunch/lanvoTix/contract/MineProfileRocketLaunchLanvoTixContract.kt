package com.zentezo.heiye.mine.profile.rocketLaunch.lanvoTix.contract

/**
 * 个人资料页-火箭发射模块-埋点
 */
interface MineProfileRocketLaunchLanvoTixContract {

    /**
     * 火箭发射入口-点击
     * @param targetUserId 用户Id
     */
    fun reportRocketItemAppClick(targetUserId: Long)
}
