package com.zentezo.heiye.mine.profile.main.lanvoTix.contract

import org.json.JSONException

interface MineProfileMainLanvoTixContract {

    /**
     * 进入个人中心 详情页
     */
    fun reportMineProfileMainPageAppViewScreen()

    /**
     * 进入个人中心 详情页（带目标用户及来源）
     */
    fun reportMainProfileMainPageAppViewScreen(targetUserId: Long, source: String)

    /**
     * 点击个人中心 详情页 点击互动卡片tab
     */
    fun reportMineProfileMainTabItemAppClick(tabName: String)

    /**
     * 点击个人中心 详情页 删除关注弹窗确定取消关注按钮
     */
    fun reportMineProfileMainSureCancelFollowAppClickEvent(targetUserId: Long)

    /**
     * 点击个人中心 详情页 点击关注按钮
     */
    fun reportMineProfileMainFollowAppClick(targetUserId: Long)

    /**
     * 点击个人中心 详情页 点击更多
     */
    fun reportMineProfileMainMoreItemAppClick(targetUserId: Long)

    /**
     * 点击个人中心 详情页 点击聊天
     */
    fun reportMainProfileMainChatAppClick(targetUserId: Long)

    /**
     * 点击个人中心 详情页 关注按钮点击事件
     */
    fun reportMineProfileMainFollowAppClickEvent(targetUserId: Long)

    /**
     * 点击个人中心 详情页 顶部导航栏直播状态栏点击事件
     */
    fun reportMineProfileMainLiveStatusBarAppClickEvent(liveId: Long, buttonName: String)

    /**
     * 点击个人中心 详情页 tab 切换事件
     *
     * @param tabName 即将切入的 tab 窗口名称
     */
    fun reportMineProfileMainTabItemAppClickEvent(tabName: String)

    /**
     * 点击个人中心 详情页 编辑标签卡片编辑事件
     */
    fun reportViewCardUserEvent(userId: Long)

    /**
     * 点击个人中心 详情页 banner运营位 事件
     */
    fun reportBannerAppClickEvent(targetUserId: Long)

    /**
     * 点击个人中心 详情页 更改备注按钮点击事件
     */
    fun reportRemarkUpdateAppClickEvent(targetUserId: Long)

    /**
     * 点击个人中心 详情页 编辑备注弹窗确认按钮
     */
    fun reportRemarkConfirmAppClick(targetUserId: Long, source: String)

    /**
     * 浏览个人中心 详情页 技能tab
     */
    fun reportMineProfileSkillPageAppViewScreen(targetUserId: Long)

    /**
     * 浏览个人中心 详情页 技能tab 点击购买按钮
     */
    fun reportMineProfileSkillItemBuyAppClick(skillName: String, targetUserId: Long)

    /**
     * 点击个人中心 详情页 礼物墙入口
     */
    fun reportMineProfileCollectGiftWallEntranceAppClick(targetUserId: Long)

    /**
     * 点击礼物墙tab 进入单个礼物详情页
     */
    fun reportMineProfileCollectGiftWallItemAppClick(giftId: Long, targetUserId: Long)

    /**
     * 点击社区tab
     */
    fun reportSquareTrendTabAppClick()

    /**
     * 直播入口组件点击
     */
    @Throws(JSONException::class)
    fun reportLiveEntranceAppContentClick(liveId: Long)

    /**
     * 直播入口组件曝光
     */
    @Throws(JSONException::class)
    fun reportLiveEntranceAppContentExposure(liveId: Long)

    /**
     * 点击更换主页banner
     */
    fun reportMineProfileMainBannerAppClick(targetUserId: Long)

    /**
     * 点击返回按钮
     */
    fun reportMineProfileMainBackAppClick(targetUserId: Long)

    /**
     * 点击编辑页语音酒吧入口
     */
    fun reportMineProfileMainVoiceBarAppClick(targetUserId: Long, status: String)

    /**
     * 点击编辑页邀约模块内容
     */
    fun reportMineProfileBuddyInviteCardAppClick(targetUserId: Long)

    // 浏览火箭大作战tab
    fun reportMineProfileEditTalentViewScreen()

    // 点击火箭大作战-发送火箭
    fun reportMineProfileRocketLaunchItemAppClick(targetUserId: Long)

    //    投放音乐俱乐部
    fun reportMusicClubSubManagerAppClick(liveId: Long, operateType: Int, targetUserId: Long)
}
