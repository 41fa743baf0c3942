/*
 * Handles the answer from a SquareToRoomDialog about a live stream. Both answers report
 * EVENT_MY_IM_LIVE_TOAST_CLICK, with actionType "1" on confirm and "2" otherwise. A confirm then
 * also opens the live studio for liveId and the chat user's userId.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.shared.base.common.module.ActionHost
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.SquareToRoomDialog

import org.json.JSONObject

/**
 * Description: 处理点击事件
 */
class LiveToastClickHandler(
    private val activity: TrendSquarePrivateChatActivity,
    private val liveId:Long,
    private val user: SimpleUser,
) : Function2<SquareToRoomDialog, Boolean, Boolean> {

    override fun invoke(p1: SquareToRoomDialog, confirm: Boolean): Boolean {
        MethodTracer.begin(114413)

        if (confirm) {
            val actionType =  mapOf("actionType" to "1")
            // runCatching absorbs any exception from the reporting call, so a failed report still
            // lets the live studio open below.
            runCatching {
                SpiderLanvoTixManager.Companion.getInstance().reportEvent("EVENT_MY_IM_LIVE_TOAST_CLICK",
                    actionType?.let { JSONObject(it) }
                        ?: JSONObject(), false)
            }

            // The activity is passed as the starting context, together with the stored liveId and
            // the userId of the SimpleUser.
            ActionHost.LiveModule.service.startLiveStudioActivityFromIM(activity, liveId, user.userId)
        } else {

            // A declined dialog only records the event and opens nothing.
            val actionType =  mapOf("actionType" to "2")
            runCatching {
                SpiderLanvoTixManager.Companion.getInstance().reportEvent("EVENT_MY_IM_LIVE_TOAST_CLICK",
                    actionType?.let { JSONObject(it) }
                        ?: JSONObject(), false)
            }
        }
        MethodTracer.end(114413)
        // The result is true for both answers.
        return true
    }
}
