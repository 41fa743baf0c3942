/*
 * Handles taps on float-screen banners. onFloatScreenClick logs the action, reports a click
 * analytics event chosen by bizType, then passes the action JSON to handleAction. handleAction
 * parses it and dispatches it through the host action service. Type 16 actions that point at the
 * room already playing show a toast instead of navigating.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import android.content.Context
import analytics.CobubTracker
import app.analytics2.AnalyticsReporter
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import org.json.JSONObject

/**
 * 小礼物浮屏事件处理
 */
object LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil {

    /**
     * Returns true when parsing and dispatch finish without throwing. Any Throwable, for example
     * from malformed JSON, is swallowed and yields false.
     */
    fun handleAction(context: Context?, actionJson: String?): Boolean {
        return try {
            val action = Action.parseJson(JSONObject(actionJson), "")
            // Type 16 ids are compared with the current player's liveId. The extra non-zero check
            // stops an action id of 0 from counting as a match when liveId is 0.
            if (action.type == 16) {
                // 已在目标直播间内时只提示，不再跳转
                if (action.id == LivePlayerHelper.getInstance().liveId && LivePlayerHelper.getInstance().liveId != 0L) {
                    toastShort(R.string.live_already_in_the_room)
                } else {
                    // Resets the live home exposure report to the "FloatingScreen" source, mapped
                    // from the action's comeSource, before the dispatch below.
                    ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("FloatingScreen", LiveHomeExposureSource.ComeServerSource.get(action.comeSource))
                    ModuleServiceUtil.HostService.actionService.action(action, context, "")
                }
            } else {
                ModuleServiceUtil.HostService.actionService.action(action, context, "")
            }
            true
        } catch (e: Throwable) {
            false
        }
    }


    fun onFloatScreenClick(context: Context, floatScreen: BasicFloatScreenBizModel?) {
        floatScreen?.run {
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().log("LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil", "onClick", "before action = $action")
            val payAction = action
            // A null or blank action returns here, so no analytics, no tracking and no closing log
            // are produced.
            if (payAction.isNullOrBlank()) {
                return
            }
            var name = ""
            // bizType 2 reports a room click with the current liveId as page id. bizType 1 reports
            // a server-wide click. Any other value skips analytics and leaves name empty in the
            // log.
            when (bizType) {
                2 -> {//房间
                    name = "房间内飘屏"
                    AnalyticsReporter.trackAppClick(
                        "飘屏",
                        "房间",
                        pageType = "room",
                        pageBusinessId = LivePlayerHelper.getInstance().liveId.toString(),
                        elementBusinessId = tag ?: "",
                        encryptType = 1
                    )
                }
                1 -> {
                    name = "全屏飘屏"
                    AnalyticsReporter.trackAppClick(
                        "飘屏",
                        "全服",
                        elementBusinessId = tag ?: "",
                        exclusiveId = "AC2025061401",
                        encryptType = 1
                    )
                }
            }
            val run = handleAction(context, action ?: "")
            // The Cobub event fires only if handleAction succeeded and type, which is separate
            // from bizType, equals 1.
            if (run && 1 == type) {
                CobubTracker.trackEvent(context,  "EVENT_GIFT_BANNER_LINK_CLICK")
            }
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().log("LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil", "onClick", "after $name action = $action, result = $run")
        }
    }
}
