/*
 * Holds the checks run before a live-room comment is sent, reached through one shared instance
 * from get(). checkSendPermission first rejects banned users with a toast, then records an
 * input-sent tracking event, then applies the configured comment level rule against the current
 * activity.
 */
package com.zentezo.hy.live.component.roomChat.util

import android.content.Context

import app.manager.ActivityStack
import app.user2.StatusManager

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig

import org.json.JSONException
import org.json.JSONObject

class LiveRoomChatSendCommentUtils {

    companion object {
        private var instance: LiveRoomChatSendCommentUtils = LiveRoomChatSendCommentUtils()

        fun get(): LiveRoomChatSendCommentUtils = instance
    }

    fun getCurrentActivity(): Context? {
        val activity = ActivityStack.getInstance().currentActivity
        // Returns null when there is no current activity or isNext() is false, which also skips
        // tracking and the level check below.
        return if (activity != null && activity.isNext()) activity else null
    }

    fun checkSendPermission(): Boolean {
        if (!StatusManager.getInstance().liveStatus.canTalk(LivePlayerHelper.getInstance().roomId)) {
            //显示禁言
            toastShort(R.string.live_permission_u_r_banned_talk_now)
            return false
        }
        val context = getCurrentActivity()
        // The event is logged before the level check, so it is recorded even when the level check
        // later refuses the send.
        if (LivePlayerHelper.getInstance().liveId > 0 && context != null) {
            val properties = JSONObject()
            try {
                properties.put("liveId", LivePlayerHelper.getInstance().liveId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_INPUT_SENT", properties, false)
        }
        val requiredLevel = AppConfig.getInstance().getCommentAuthLevel()
        //用户等级检查
        if (context != null) {
            // A required level of 1 lets everyone through without asking the user level service;
            // with no activity the level check is skipped and true is returned.
            if (requiredLevel != 1) {
                if (ModuleServiceUtil.HostService.userLevelService.isUserLevelAboveAuthLevel(context, requiredLevel)) {
                    return true
                }
                return false
            }
        }
        return true
    }
}
