package com.zentezo.heiye.accompany.market.main.lanvoTix.contract

import org.json.JSONException

/**
 * 陪玩市场页埋点接口
 *
 */
interface AccompanyMarketMainLanvoTixContract {

    // 陪玩市场页-页面浏览
    fun accompanyMarketPageAppViewScreen(fromSource: Int)

    // 进入陪玩大厅
    fun accompanyEntryBtnAppClick()

    // 查看我的名片
    fun accompanyMyMarketCardBtnAppClick()

    // 滑动或切换技能tab
    fun accompanyTabBtnAppClick(type: String)

    // 头像区域点击
    fun accompanyShopAvatarBtnAppClick(toUserId: Long, source: String)

    // 商品卡片曝光
    fun accompanyShopElementExposure(toUserId: Long)


    // 查看私密信息
    @Throws(JSONException::class)
    fun accompanyPrivateSeeBtnAppClick(toUserId: Long)

    // 私密技能曝光
    @Throws(JSONException::class)
    fun accompanyPrivateSkillElementExposure(skillName: String, toUserId: Long)

    // 私密技能下单点击
    fun accompanyPrivateOrderBtnAppClick(skillName: String, toUserId: Long)


    // 点击语音介绍
    fun accompanyVoiceBtnAppClick(type: String, toUserId: Long)

    // 点击陪玩按钮
    @Throws(JSONException::class)
    fun accompanyAccompanyBtnAppClick(menu: String)


    // 私信处理按钮点击
    @Throws(JSONException::class)
    fun accompanyPrivateHandleBtnAppClick(type: String, toUserId: Long)

    // 下单页-页面浏览
    fun accompanyOrderSkillViewScreen(source: String, toUserId: Long)

    // 点击下单
    fun accompanyOrderBtnAppClick(skillName: String, toUserId: Long, source: String)


    // 下单页-下单/充值
    fun accompanyOrderBtnAppClick(toUserId: Long, source: String)

    //  下单页-下单结果
    fun accompanyOrderResultBack(skillName: String, source: String, isSuccess: Boolean, toUserId: Long)

    //  下单页-消息元素曝光
    @Throws(JSONException::class)
    fun accompanyOrderMessageElementExposure(type: String, toUserId: Long)

    // 名片弹窗-点击领取
    fun accompanyReceiveBtnAppClick()

    // 名片弹窗-查看
    fun accompanyReceiveCardViewScreen()

   //点击陪玩市场下单指南按钮
    fun accompanyStrategyBtnAppClick()

    //点击陪玩详情规则
    fun accompanyDetailBtnAppClick()
}
