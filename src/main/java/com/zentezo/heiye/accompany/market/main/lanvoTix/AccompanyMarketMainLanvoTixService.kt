/*
 * Reports user actions on the accompany market page, its dialogs and the private chat page to
 * SpiderLanvoTixManager, with one method for each event in AccompanyMarketMainLanvoTixContract.
 * Each method fills a SpiderLanvoTixOption.Builder with a fixed exclusive id and, where the event
 * has them, an element name, title and business fields. It then reads the builder's jsonObject,
 * adds any extra keys and passes the object to one track call on the manager. The only shared
 * state is the lazily created instance returned by get(). The methods keep no fields, so they can
 * be called in any order. Every method is wrapped in a MethodTracer.i and MethodTracer.o pair that
 * use one number.
 */
package com.zentezo.heiye.accompany.market.main.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.market.main.lanvoTix.contract.AccompanyMarketMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 陪伴集市主页埋点上报类
 */
class AccompanyMarketMainLanvoTixService : AccompanyMarketMainLanvoTixContract {

    /**
     * Holds the shared instance that callers reach through get().
     */
    companion object {

        /**
         * A lazy delegate in its default synchronized mode builds the instance on the first get()
         * call, even from several threads at once, and returns that same object afterwards.
         */
        private val instance: AccompanyMarketMainLanvoTixContract by lazy {
            AccompanyMarketMainLanvoTixService()
        }

        /**
         * The return type is the contract, so callers see only the reporting methods and not the
         * concrete class.
         */
        fun get(): AccompanyMarketMainLanvoTixContract = instance
    }

    /**
     * 底部tab点击
     * @param menu 点击的菜单
     */
    override fun accompanyAccompanyBtnAppClick(menu: String) {
        // Each method passes the same number to i and o, and no two methods in this class share a
        // number. There is no try/finally, so o runs only if the track call returns normally.
        MethodTracer.i(35234)
        //底部tab点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010905")
                    setElementName("底部tab")
                }.jsonObject.apply {
                    // The menu key is added to the JSON after the builder has written its fields,
                    // so the menu value travels in the same object passed to trackAppClick.
                    put("menu", menu)
                }
            )
        MethodTracer.o(35234)
    }

    /**
     * 陪伴集市入口按钮
     */
    override fun accompanyEntryBtnAppClick() {
        MethodTracer.i(35221)
        //陪伴集市管理入口（我的）
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                // Unlike the other click events, this one also sets a title that names a different
                // page from the market page used elsewhere.
                setExclusiveId("AC2024010901")
                setElementName("陪伴集市管理入口")
                setTitle("我的")
            }.jsonObject
        )
        MethodTracer.o(35221)
    }

    /**
     * 陪伴集市页面加载
     * @param pageId 页面业务id
     */
    override fun accompanyMarketPageAppViewScreen(pageId: Int) {
        // A page load goes through trackAppViewScreen, while the two dialog loads below use
        // trackViewScreen instead.
        MethodTracer.i(35215)
        //陪伴集市页面加载
        SpiderLanvoTixManager.get()
            .trackAppViewScreen(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AVS2024010902")
                    setTitle("陪伴集市页")
                    // The Int page id is sent as a string, so a pageId of 3 becomes "3".
                    setPageBusinessId(pageId.toString())
                }.jsonObject
            )
        MethodTracer.o(35215)
    }

    /**
     * 购买技能确认弹窗加载
     * @param source 来源
     * @param toUserId 目标用户id
     */
    override fun accompanyOrderSkillViewScreen(source: String, toUserId: Long) {
        MethodTracer.i(35220)
        //购买技能确认弹窗加载
        SpiderLanvoTixManager.get()
            .trackViewScreen(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("VS2024010903")
                    setTitle("购买技能确认弹窗")
                }.jsonObject.apply {
                    put("source", source)
                    // toUserId is always converted to a string before it is put into the JSON, so
                    // 10086L is sent as "10086". Every method here that takes toUserId does the
                    // same.
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35220)
    }

    /**
     * 领取集市卡弹窗加载
     */
    override fun accompanyReceiveCardViewScreen() {
        MethodTracer.i(35219)
        //领取集市卡弹窗加载
        SpiderLanvoTixManager.get()
            .trackViewScreen(
                SpiderLanvoTixOption.Builder().apply {
                    // This dialog load sends no extra keys, only the exclusive id and title.
                    setExclusiveId("VS2024010902")
                    setTitle("领取集市卡弹窗")
                }.jsonObject
            )
        MethodTracer.o(35219)
    }

    /**
     * 集市页集市卡内容模块曝光
     * @param toUserId 目标用户id
     */
    override fun accompanyShopElementExposure(toUserId: Long) {
        MethodTracer.i(35218)
        //集市页集市卡内容模块曝光
        SpiderLanvoTixManager.get()
            .trackContentExposure(
                SpiderLanvoTixOption.Builder().apply {
                    // Exposure events use trackContentExposure rather than a click or screen call.
                    setExclusiveId("EE2024010905")
                    setElementName("集市卡")
                    setTitle("陪伴集市页")
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35218)
    }

    /**
     * 集市页-顶部tab点击
     * @param type 点击的类型
     */
    override fun accompanyTabBtnAppClick(type: String) {
        MethodTracer.i(35222)
        //集市页-顶部tab点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010906")
                    setElementName("顶部tab")
                    setTitle("陪伴集市页")
                    // The tab type goes into the builder's page business type field instead of a
                    // raw JSON key.
                    setPageBusinessType(type)
                }.jsonObject
            )
        MethodTracer.o(35222)
    }

    /**
     * 领取集市卡弹窗-立即领取按钮点击
     */
    override fun accompanyReceiveBtnAppClick() {
        MethodTracer.i(35223)
        //领取集市卡弹窗-立即领取按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010907")
                    setElementName("立即领取")
                    setTitle("领取集市卡弹窗")
                }.jsonObject
            )
        MethodTracer.o(35223)
    }

    /**
     * 陪伴集市页-我的集市卡按钮点击
     */
    override fun accompanyMyMarketCardBtnAppClick() {
        MethodTracer.i(35224)
        //陪伴集市页-我的集市卡按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010908")
                    setElementName("我的集市卡")
                    setTitle("陪伴集市页")
                }.jsonObject
            )
        MethodTracer.o(35224)
    }

    /**
     * 陪伴集市页-明细按钮点击
     */
    override fun accompanyDetailBtnAppClick() {
        MethodTracer.i(35225)
        //陪伴集市页-明细按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010909")
                    setElementName("明细")
                    setTitle("陪伴集市页")
                }.jsonObject
            )
        MethodTracer.o(35225)
    }

    /**
     * 陪伴集市页-攻略按钮点击
     */
    override fun accompanyStrategyBtnAppClick() {
        MethodTracer.i(35226)
        //陪伴集市页-攻略按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010910")
                    setElementName("攻略")
                    setTitle("陪伴集市页")
                }.jsonObject
            )
        MethodTracer.o(35226)
    }

    /**
     * 陪伴集市页-找TA玩按钮点击
     * @param toUserId 目标用户id
     * @param source 来源
     */
    override fun accompanyOrderBtnAppClick(toUserId: Long, source: String) {
        // This is the two-argument overload of accompanyOrderBtnAppClick. Kotlin chooses between
        // it and the (String, Long, String) overload by argument count and types, so both
        // signatures must stay distinct.
        MethodTracer.i(35227)
        //陪伴集市页-找TA玩按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010911")
                    setElementName("找TA玩")
                    setTitle("陪伴集市页")
                    // Here source is stored in the page business id field. In
                    // accompanyOrderSkillViewScreen and the three-argument overload, source goes
                    // under its own "source" JSON key instead.
                    setPageBusinessId(source)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35227)
    }

    /**
     * 陪伴集市页-头像按钮点击
     * @param toUserId 目标用户id
     * @param source 来源
     */
    override fun accompanyShopAvatarBtnAppClick(toUserId: Long, source: String) {
        MethodTracer.i(35229)
        //陪伴集市页-头像按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010912")
                    setElementName("头像")
                    setTitle("陪伴集市页")
                    // As in the order button click, source fills the page business id and toUserId
                    // is added as a JSON key.
                    setPageBusinessId(source)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35229)
    }

    /**
     * 陪伴集市页-语音条按钮点击
     * @param toUserId 目标用户id
     * @param type 类型
     */
    override fun accompanyVoiceBtnAppClick(type: String, toUserId: Long) {
        // The parameters come as (type, toUserId) here but as (toUserId, source) in the avatar
        // click. Because the two types differ, swapped arguments fail to compile instead of mixing
        // up the fields.
        MethodTracer.i(35230)
        //陪伴集市页-语音条按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010913")
                    setElementName("语音条")
                    setTitle("陪伴集市页")
                    setPageBusinessType(type)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35230)
    }

    /**
     * 私聊页技能内容模块曝光
     * @param skillName 技能名称
     * @param toUserId 目标用户id
     */
    override fun accompanyPrivateSkillElementExposure(skillName: String, toUserId: Long) {
        MethodTracer.i(35216)
        //私聊页技能内容模块曝光
        SpiderLanvoTixManager.get()
            .trackContentExposure(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("EE2024010901")
                    setElementName("技能模块")
                    setTitle("私聊页")
                    // skillName fills the page business type field on the builder, not a JSON key.
                    setPageBusinessType(skillName)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35216)
    }

    /**
     * 私聊页IM服务卡片元素曝光
     * @param type 类型
     * @param toUserId 目标用户id
     */
    override fun accompanyOrderMessageElementExposure(type: String, toUserId: Long) {
        MethodTracer.i(35217)
        //私聊页IM服务卡片元素曝光
        SpiderLanvoTixManager.get()
            .trackContentExposure(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("EE2024010904")
                    setElementName("IM服务卡片")
                    setTitle("私聊页")
                    // type fills page business type, the same field that holds the skill name in
                    // the skill exposure above.
                    setPageBusinessType(type)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35217)
    }

    /**
     * 私聊页-去处理按钮点击
     * @param type 类型
     * @param toUserId 目标用户id
     */
    override fun accompanyPrivateHandleBtnAppClick(type: String, toUserId: Long) {
        MethodTracer.i(35233)
        //私聊页-去处理按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010925")
                    setElementName("去处理")
                    setTitle("私聊页")
                    // This method shares the page business type plus toUserId layout with the
                    // other private chat events.
                    setPageBusinessType(type)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35233)
    }

    /**
     * 私聊页-去看看按钮点击
     * @param toUserId 目标用户id
     */
    override fun accompanyPrivateSeeBtnAppClick(toUserId: Long) {
        MethodTracer.i(35232)
        //私聊页-去看看按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010924")
                    setElementName("去看看")
                    setTitle("私聊页")
                }.jsonObject.apply {
                    // No business field is set here, so toUserId is the only extra key.
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35232)
    }

    /**
     * 私聊页-立即购买按钮点击
     * @param skillName 技能名称
     * @param toUserId 目标用户id
     */
    override fun accompanyPrivateOrderBtnAppClick(skillName: String, toUserId: Long) {
        MethodTracer.i(35231)
        //私聊页-立即购买按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010915")
                    setElementName("立即购买")
                    setTitle("私聊页")
                    // This event sends the same fields as the skill exposure, with the element
                    // name changed to the buy button.
                    setPageBusinessType(skillName)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                }
            )
        MethodTracer.o(35231)
    }

    /**
     * 购买技能确认弹窗-开启陪伴按钮点击
     * @param skillName 技能名称
     * @param toUserId 目标用户id
     * @param source 购买来源
     */
    override fun accompanyOrderBtnAppClick(skillName: String, toUserId: Long, source: String) {
        MethodTracer.i(35228)
        //购买技能确认弹窗-开启陪伴按钮点击
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024010916")
                    setElementName("开启陪伴")
                    setTitle("购买技能确认弹窗")
                    // This overload sends both skillName, through the builder, and source, as a
                    // JSON key, together with toUserId.
                    setPageBusinessType(skillName)
                }.jsonObject.apply {
                    put("toUserId", toUserId.toString())
                    put("source", source)
                }
            )
        MethodTracer.o(35228)
    }

    /**
     * 购买陪伴结果返回
     * @param skillName 技能名称
     * @param source 购买来源
     * @param success 是否成功
     * @param toUserId 目标用户id
     */
    override fun accompanyOrderResultBack(
        skillName: String,
        source: String,
        success: Boolean,
        toUserId: Long
    ) {
        MethodTracer.i(35235)
        //购买陪伴结果返回
        SpiderLanvoTixManager.get()
            .trackResultBack(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("RB2024010903")
                    // The result type is fixed whatever the skill or source, so different
                    // purchases are told apart only by page business type and the extra keys.
                    setResultType("PurchaseAccompany")
                    setPageBusinessType(skillName)
                    // The Boolean becomes a string before it is sent: true gives "success" and
                    // false gives "fail". The tracker never receives a raw boolean.
                    setIsSuccess(if(success)"success"else "fail")
                }.jsonObject.apply {
                    put("source", source)
                    // toUserId is put after source. Both go into the builder's JSON object
                    // alongside the result fields.
                    put("toUserId", toUserId.toString())
                }
            )
        // This closing trace call runs only after trackResultBack returns.
        MethodTracer.o(35235)
    }
}
