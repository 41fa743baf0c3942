/*
 * Opens the live room given by liveId and points it at one gift, named by giftGroupId and
 * productId from the page's JSON. If the current live room has that ID and is not in its mini
 * state, only an event to open the gift panel is posted; otherwise an Action is built and handed
 * to the host module. The page gets notifyResult true on success and false on an empty ID or any
 * thrown error, while a null JSON gets no result.
 */
package com.zentezo.hy.common.webview.json.js.functions

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/**
 * 打开用户正在直播的直播间并定位至指定礼物档位
 * @giftGroupId String 操作对应的礼物组 id
 * @productId String 操作对应的礼物id
 */
class OpenLiveRoomAndLocateGiftFunction : JSFunction() {

    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, jsonObject: JSONObject?) {
        MethodTracer.i(44330)
        try {
            jsonObject?.let {
                val giftGroupId = it.optString("giftGroupId")
                val productId = it.optString("productId")
                val comeSourceType = it.optInt("comeSourceType")
                // Parsed before the checks below, so a missing or non-numeric liveId throws here
                // and reaches the catch, which reports false.
                val liveId = it.optString("liveId").toLong()
                Logz.tag("OpenLiveRoomAndLocateGiftFunction").i(
                    "giftGroupId: ${giftGroupId}, " +
                            "productId: ${productId}, " +
                            "liveId: ${liveId}, " +
                            "comeSourceType: ${comeSourceType}"
                )
                // Both early returns close the tracer themselves, because returning from inside
                // the inline let leaves invoke and skips the MethodTracer.o at the end.
                if (giftGroupId.isEmpty()){
                    notifyResult(false)
                    MethodTracer.o(44330)
                    return
                }
                if (productId.isEmpty()){
                    notifyResult(false)
                    MethodTracer.o(44330)
                    return
                }
                val liveService = ModuleServiceUtil.LiveService.liveModuleService
                // For liveId 123: if the current room is 123 and shown full-size, only the gift
                // panel event goes out; if it is 123 but minimized, or any other room, the Action
                // path runs.
                if (liveService.currentLiveId == liveId && !BasicLiveStateUtils.isLiveRoomMiniState()) {
                    //当前页面在直播间
                    liveService.postLiveOpenLiveGiftPanelEvent(giftGroupId, productId)
                } else {
                    val action = Action()
                    action.id = liveId
                    action.type = 16
                    // productId and giftGroupId must be numeric here; a non-numeric value that
                    // passed the empty checks throws, and the page is told false.
                    action.productId = productId.toLong()
                    action.giftGroupId = giftGroupId.toLong()
                    action.comeSource = comeSourceType
                    ModuleServiceUtil.HostService.hostModuleService.action(action, activity)
                }
                notifyResult(true)
            }
        } catch (t: Throwable) {
            Logz.tag("OpenLiveRoomAndLocateGiftFunction").e(t)
            notifyResult(false)
        }
        MethodTracer.o(44330)
    }

}
