/*
 * Turns user actions on a profile page, its tabs, gift wall, skill page and remark dialog into
 * analytics reports, with one contract method per action. Most methods fill a
 * SpiderLanvoTixOption.Builder with an element name, page title, page type and business ids, take
 * its jsonObject, sometimes add extra keys to it, and hand it to SpiderLanvoTixManager as a click,
 * content click, exposure or view-screen event. Five methods instead build a small JSONObject
 * label and send it under a fixed event name through CobubTracker inside runCatching.
 * reportViewCardUserEvent posts a UserAppEvent through CommonLanvoTixServiceManager. Callers share
 * one instance through get(), and because the class holds no fields, this code requires no call
 * order.
 */
package com.zentezo.heiye.mine.profile.main.lanvoTix

import analytics.CobubTracker
import app.common.AppContextHolder
import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.main.lanvoTix.contract.MineProfileMainLanvoTixContract
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is public, so only get() shares a single instance; creating the class directly
 * gives a separate object.
 */
class MineProfileMainLanvoTixService : MineProfileMainLanvoTixContract {

    companion object {

        /**
         * `by lazy` uses Kotlin's default synchronized mode, so the service is built once, on the
         * first read, even when several threads call get() at the same time; the block's last
         * expression, service, becomes the lazy value.
         */
        private val instance: MineProfileMainLanvoTixContract by lazy {
            MethodTracer.i(27476)
            val service = MineProfileMainLanvoTixService()
            MethodTracer.o(27476)
            service
        }

        /**
         * 获取 MineProfileMainLanvoTixService 单利
         */
        fun get(): MineProfileMainLanvoTixContract {
            MethodTracer.i(27479)
            // Reading the property here runs the lazy initializer on the first call only; every
            // later call returns that same object.
            val instance = instance
            MethodTracer.o(27479)
            return instance
        }
    }

    /**
     * Builds exactly the same click payload as reportMineProfileMainBannerAppClick below: the same
     * element name, title and page type, with the viewed user id as a string in pageBusinessId.
     */
    open override fun reportBannerAppClickEvent(userId: Long) {
        MethodTracer.i(27499)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "背景图片"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27499)
    }


    /**
     * Declared so Java callers see the checked JSONException that JSONObject.put declares; nothing
     * here catches it, so it propagates to the caller.
     */
    @Throws(JSONException::class)
    open override fun reportLiveEntranceAppContentClick(liveId: Long) {
        MethodTracer.i(27502)
        SpiderLanvoTixManager.get().trackContentClick(SpiderLanvoTixOption.Builder().apply {
            title = "个人主页"
            pageType = "homepage"
            pageBusinessType = "entertainment"
        }.jsonObject.apply {
            put("content_type","tooltip")
            put("position",0)
            put("live_id",liveId)
        })
        MethodTracer.o(27502)
    }

    @Throws(JSONException::class)
    open override fun reportLiveEntranceAppContentExposure(liveId: Long) {
        MethodTracer.i(27501)
        // Carries the same fields and extra keys as reportLiveEntranceAppContentClick for a given
        // liveId; only the tracker call differs.
        SpiderLanvoTixManager.get().trackContentExposure(SpiderLanvoTixOption.Builder().apply {
            title = "个人主页"
            pageType = "homepage"
            pageBusinessType = "entertainment"
        }.jsonObject.apply {
            put("content_type","tooltip")
            put("position",0)
            put("live_id",liveId)
        })
        MethodTracer.o(27501)
    }

    open override fun reportMainProfileMainChatAppClick(userId: Long) {
        MethodTracer.i(27493)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "聊一聊"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27493)
    }


    open override fun reportMainProfileMainPageAppViewScreen(userId: Long, source: String) {
        MethodTracer.i(27481)
        // The view-screen event carries the viewed user id as a string and the caller's origin in
        // source.
        SpiderLanvoTixManager.get().trackAppViewScreen(
                SpiderLanvoTixOption.Builder().apply {
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                    // `this.` is needed because the parameter named source shadows the builder
                    // property inside apply; an empty string becomes "others", so "" sends
                    // "others" while "feed" is sent unchanged.
                    this.source = source.ifEmpty { "others" }
                }.jsonObject)
        MethodTracer.o(27481)
    }

    open override fun reportMineProfileBuddyInviteCardAppClick(userId: Long) {
        MethodTracer.i(27486)
        // No pageType or pageBusinessId is set; the target user travels only as the toUserId
        // string added below.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            elementName = "结成密友"
            title = "个人资料页"
        }.jsonObject.apply {
            put("toUserId", userId.toString())
        })
        MethodTracer.o(27486)
    }

    open override fun reportMineProfileCollectGiftWallEntranceAppClick(userId: Long) {
        MethodTracer.i(27483)
        SpiderLanvoTixManager.get()
                .trackAppClick(
                        SpiderLanvoTixOption.Builder().apply {
                            elementName = "礼物墙入口"
                            title = "个人资料页"
                            pageType = "homepage"
                            pageBusinessId = userId.toString()
                        }.jsonObject
                )
        MethodTracer.o(27483)
    }

    open override fun reportMineProfileCollectGiftWallItemAppClick(elementId: Long, pageId: Long) {
        MethodTracer.i(27484)
        SpiderLanvoTixManager.get()
                .trackAppClick(
                        SpiderLanvoTixOption.Builder().apply {
                            elementName = "礼物详情"
                            title = "个人资料页"
                            pageType = "homepage"
                            // pageId fills pageBusinessId and elementId fills elementBusinessId,
                            // so a call with (5, 42) sends page id "42" and element id "5".
                            pageBusinessId = pageId.toString()
                            elementBusinessId = elementId.toString()
                        }.jsonObject
                )
        MethodTracer.o(27484)
    }

    open override fun reportMineProfileEditTalentViewScreen() {
        MethodTracer.i(27503)
        SpiderLanvoTixManager.get()
                .trackAppViewScreen(
                        SpiderLanvoTixOption.Builder().apply {
                            // Only the title is set, so this payload carries no user or page ids.
                            title = "才艺编辑弹窗"
                        }.jsonObject
                )
        MethodTracer.o(27503)
    }


    open override fun reportMineProfileMainBackAppClick(userId: Long) {
        MethodTracer.i(27490)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "返回"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27490)
    }


    /**
     * Sends the same payload as reportBannerAppClickEvent, so either call produces an identical
     * click.
     */
    open override fun reportMineProfileMainBannerAppClick(userId: Long) {
        MethodTracer.i(27487)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "背景图片"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27487)
    }

    open override fun reportMineProfileMainFollowAppClick(userId: Long) {
        MethodTracer.i(27492)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "关注"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27492)
    }

    override fun reportMineProfileMainFollowAppClickEvent(userId: Long) {
        MethodTracer.i(27498)
        // runCatching swallows any exception from building the JSON or from CobubTracker and
        // discards the Result, so a failed report never reaches the caller.
        runCatching {
            val jsonObject = JSONObject().apply {
                // Stored as a JSON number, so userId 42 yields the label {"toUserId":42}, whereas
                // the Spider payloads in this class put the id as the string "42".
                put("toUserId", userId)
            }
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext() ,"EVENT_USER_PROFILE_FOLLOW", jsonObject.toString())
        }
        MethodTracer.o(27498)
    }

    override fun reportMineProfileMainLiveStatusBarAppClickEvent(liveId: Long, buttonName: String) {
        MethodTracer.i(27495)
        runCatching {
            val jsonObject = JSONObject().apply {
                // Both values go into one label string under the keys liveId and buttonName;
                // buttonName is passed through unchanged.
                put("liveId", liveId)
                put("buttonName", buttonName)
            }
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext() ,"EVENT_PUBLIC_USERHOME_LIVE_CLICK", jsonObject.toString())
        }
        MethodTracer.o(27495)
    }

    open override fun reportMineProfileMainMoreItemAppClick(userId: Long) {
        MethodTracer.i(27491)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "更多"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                }.jsonObject)
        MethodTracer.o(27491)
    }


    override fun reportMineProfileMainPageAppViewScreen() {
        MethodTracer.i(27496)
        runCatching {
            // Nothing is put, so the label sent is the empty object string "{}".
            val jsonObject = JSONObject().apply {

            }
            // Shares its name with the two-argument reportMineProfileMainPageAppViewScreen but
            // reports through CobubTracker and carries no user or source data.
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext() ,"EVENT_MY_USERHOME_EXPOSURE", jsonObject.toString())
        }
        MethodTracer.o(27496)
    }

    override fun reportMineProfileMainSureCancelFollowAppClickEvent(userId: Long) {
        MethodTracer.i(27497)
        runCatching {
            val jsonObject = JSONObject().apply {
                // Same label shape as the follow report above; only the event name differs.
                put("toUserId", userId)
            }
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext() ,"EVENT_PUBLIC_FRIENDHOME_UNFOLLOW_CLICK", jsonObject.toString())
        }
        MethodTracer.o(27497)
    }

    open override fun reportMineProfileMainTabItemAppClick(tabName: String) {
        MethodTracer.i(27489)
        SpiderLanvoTixManager.get()
                .trackAppClick(
                        SpiderLanvoTixOption.Builder().apply {
                            elementName = "顶部tab"
                            title = "个人资料页"
                            // The tab name is carried in pageBusinessType, and no pageType or
                            // pageBusinessId is set, unlike most click reports on this page.
                            pageBusinessType = tabName
                        }.jsonObject
                )
        MethodTracer.o(27489)
    }

    override fun reportMineProfileMainTabItemAppClickEvent(tabName: String) {
        MethodTracer.i(27494)
        runCatching {
            val jsonObject = JSONObject().apply {
                // This method does not call reportMineProfileMainTabItemAppClick; each channel is
                // reported only by its own method, here under the key tab.
                put("tab", tabName)
            }
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext() ,"EVENT_PUBLIC_USERHOME_TAB_RESULT", jsonObject.toString())
        }
        MethodTracer.o(27494)
    }

    open override fun reportMineProfileMainVoiceBarAppClick(userId: Long,status:String) {
        MethodTracer.i(27488)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    elementName = "语音条"
                    title = "个人资料页"
                    pageType = "homepage"
                    pageBusinessId = userId.toString()
                    // The caller's status string fills the menu field unchanged.
                    menu = status
                }.jsonObject)
        MethodTracer.o(27488)
    }


    open override fun reportMineProfileRocketLaunchItemAppClick(userId: Long) {
        MethodTracer.i(27485)
        SpiderLanvoTixManager.get().trackAppClick(
                SpiderLanvoTixOption.Builder().apply {
                    exclusiveId = "AC2023080110"
                    elementName = "发射工具卡片"
                    title = "个人资料页"
                    // No pageType is set here, unlike the homepage click reports.
                    pageBusinessId = userId.toString()
                }.jsonObject
        )
        MethodTracer.o(27485)
    }

    open override fun reportMineProfileSkillItemBuyAppClick(skillName: String, userId: Long) {
        MethodTracer.i(27482)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2024010914"
            elementName = "立即购买"
            title = "Ta的技能页"
            // The skill name is carried in pageBusinessType, while the skill owner goes into
            // toUserId below as a string.
            pageBusinessType = skillName
        }.jsonObject.apply {
            put("toUserId", userId.toString())
        })
        MethodTracer.o(27482)
    }

    open override fun reportMineProfileSkillPageAppViewScreen(userId: Long) {
        MethodTracer.i(27480)
        SpiderLanvoTixManager.get().trackAppViewScreen(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AVS2024010904"
            title = "Ta的技能页"
            pageBusinessId = userId.toString()
        }.jsonObject)
        MethodTracer.o(27480)
    }

    open override fun reportMusicClubSubManagerAppClick(userId: Long, type: Int, targetUserId: Long) {
        MethodTracer.i(27507)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026052506"
            elementName = "设置副主理人"
            // A zero or negative userId leaves pageBusinessId as the builder had it instead of
            // sending "0".
            if (userId > 0) {
                pageBusinessId = userId.toString()
            }
            source = "全屏资料页"
            // elementBusinessId is the session user id read at call time, not either parameter;
            // the user whose role changes goes into toUserId.
            elementBusinessId = SessionUserChecker.currentUserId().toString()
            // Only 1 and 2 map to a business type; any other value, such as 3, still sends the
            // click with elementBusinessType left as the builder had it.
            when (type) {
                1 -> elementBusinessType = "设为副主理人"
                2 -> elementBusinessType = "移除副主理人"
            }
        }.jsonObject.apply {
            put("toUserId",targetUserId.toString())
        })
        MethodTracer.o(27507)
    }

    open override fun reportRemarkConfirmAppClick(userId: Long, source: String) {
        MethodTracer.i(27506)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026021104"
            elementName = "确定"
            title = "设置备注弹窗"
            // `this.` targets the builder property, since the bare name would resolve to the
            // read-only parameter. The value is passed unchanged, so an empty source is sent as
            // is, with no "others" fallback.
            this.source = source
        }.jsonObject.apply {
            put("toUserId",userId.toString())
        })
        MethodTracer.o(27506)
    }

    override fun reportRemarkUpdateAppClickEvent(userId: Long) {
        MethodTracer.i(27505)
        // Reported through SpiderLanvoTixManager even though its name ends in Event, like the
        // CobubTracker methods here.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026021103"
            elementName = "设置备注"
            title = "个人资料页"
            pageType = "homepage"
            // The same userId fills both pageBusinessId and the toUserId key added below.
            pageBusinessId = userId.toString()
        }.jsonObject.apply {
            put("toUserId",userId.toString())
        })
        MethodTracer.o(27505)
    }

    override fun reportSquareTrendTabAppClick() {
        MethodTracer.i(27500)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2025111309"
            elementName = "动态tab"
            title = "个人资料页"
            // pageType is "square" here while the title matches the one used by the homepage
            // reports.
            pageType = "square"
        }.jsonObject)
        MethodTracer.o(27500)
    }

    override fun reportViewCardUserEvent(userId: Long) {
        MethodTracer.i(27504)
        // Viewing one's own card sends nothing; only other users' ids are reported, as a tgtUid
        // number inside the event's JSON string.
        if (!SessionUserChecker.isCurrentUser(userId)) {
            CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(UserAppEvent(12, JSONObject().apply {
                put("tgtUid", userId)
            }.toString()))
        }
        MethodTracer.o(27504)
    }
}
