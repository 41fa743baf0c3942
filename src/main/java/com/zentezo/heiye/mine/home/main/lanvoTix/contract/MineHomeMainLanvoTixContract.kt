/*
 * Declares the tracking calls for the personal center page: click, exposure and screen-view
 * events, each reported through its own method. Every method takes no arguments except the
 * menu-entrance click, so each event name is fixed by the method that is called.
 */
package com.zentezo.heiye.mine.home.main.lanvoTix.contract

/**
 * 个人中心支持的埋点事件
 */
interface MineHomeMainLanvoTixContract {

    fun reportMineBuddyEntranceAppClick()

    fun reportMineLevelEntranceAppClick()

    fun reportMineGiftWallAppClick()

    fun reportMineMedalAppClick()

    /**
     * The name argument is the only way a caller tells one generic menu entry from another in this
     * event.
     */
    fun reportMineMenuEntranceAppClick(name:String)

    fun reportWalletViewScreen()

    /**
     * 贝壳点击
     */
    fun reportShellAppClick()

    fun reportVoiceLineViewScreen()

    fun reportVoiceLineDialogAppClick()

    /**
     * vip会员点击
     */
    fun reportVipCenterAppClick()

    /**
     * 守护精灵点击
     */
    fun reportGuardElfAppClick()

    /**
     * 直播陪陪点击
     */
    fun reportLiveAndAccompanyAppClick()

    /**
     * 靓号商城点击
     */
    fun reportPrettyNumMallAppClick()

    /**
     * 装扮商城点击
     */
    fun reportDressUpMallAppClick()

    /**
     * 商圈点击
     */
    fun reportAccompanyMarketEntranceAppClick()

    fun reportWalletAppClick()

    fun reportChangeUserInfoAppClick()

    /**
     * 收益
     */
    fun reportIncomeAppClick()
    /**
     * 创作中心点击
     */
    fun reportAnchorCenterEntranceAppClick()

    fun reportRegisterDaysEntranceAppClick()

    fun reportActivityCenterEntranceAppClick()
    fun anchorTaskAppClick()


    /**
     * Exposure is reported separately from the click below, so the entrance can be counted both
     * when it is shown and when it is tapped.
     */
    fun userNobleEntranceElementExposure()

    fun userNobleEntranceAppClick()
}
