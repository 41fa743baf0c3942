/*
 * Builds the JSON payload for opening recharge and sends tracking events through CobubTracker.
 * Both recharge methods build the same object, with source 9 rewritten to 12. One returns the
 * object and the other its string form. Update events are scheduled by TaskScheduler on an
 * executor from ExecutorProvider, so postUpdateEvent returns before the event is sent.
 */
package app.tracking

import android.content.Context

import com.zentezo.hy.basic.buried.contract.BasicILanvoTixServiceContract

import analytics.CobubTracker

import app.common.AppContextHolder
import app.common.Logger2

import org.json.JSONException
import org.json.JSONObject

import threading.ExecutorProvider
import threading.TaskScheduler

internal class LanvoTixServiceImpl : BasicILanvoTixServiceContract {
    override fun getJumbToRecharageActivityJson(source: Int): JSONObject {
        var source = source
        val obj = JSONObject()
        //特殊来源直接传12过去
        if (source == 9) {
            source = 12
        }
        // If put fails, the exception is only printed and the object comes back without a source.
        try {
            obj.put("source", source)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    override fun getJumbToRecharageActivityJsonString(source: Int): String {
        var source = source
        val obj = JSONObject()
        //特殊来源直接传12过去
        if (source == 9) {
            source = 12
        }
        try {
            obj.put("source", source)
        } catch (e: Exception) {
            Logger2.d(e)
        }
        return obj.toString()
    }

    override fun postNotificationTipsShow(isIm: Boolean) {
        // The label is "IM" for instant messages and the other fixed source name otherwise.
        val source: String = if (isIm) "IM" else "开播消息"
        try {
            val options = JSONObject()
            options.put("source", source)
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_PUBLIC_PUSH_NOTIFICATION_TIPS_EXPOSURE", options.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun postUpdateEvent(context: Context?, eventId: String?, type: Int, flag: Int) {
        // sendUpdateEvent runs on the executor, so its exceptions are logged there and never reach
        // the caller.
        TaskScheduler.submit({ sendUpdateEvent(type, context, eventId, flag) }, ExecutorProvider.getExecutor())
    }

    companion object {
        /**
         * Always returns false, whether tracking succeeded or threw. A null eventId is sent as the
         * text "null", because of toString.
         */
        internal fun sendUpdateEvent(type: Int, context: Context?, eventId: String?, flag: Int): Boolean {
            try {
                val json = JSONObject()
                json.put("type", type)
                CobubTracker.trackEventWithLabelAndFlag(
                        context,
                        eventId.toString(),
                        json.toString(),
                        flag)
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }
    }
}
