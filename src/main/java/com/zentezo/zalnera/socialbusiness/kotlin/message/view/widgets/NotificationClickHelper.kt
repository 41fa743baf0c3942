/*
 * Turns a clickable notification message into colored, tappable text and runs the behavior of the
 * entry that was tapped. setHighlightText marks each highlight key in the content with a click
 * span and a color span. A tap passes a button permission check and then reaches
 * handleHighlightAction, which either runs the poke flow or parses and dispatches the entry's
 * action. The poke flow keeps a per-message counter in the message's extra JSON.
 * PokeResultCallback copies the updated JSON back onto the in-memory message once the store
 * reports success.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.zalnera.socialbusiness.kotlin.common.events.ChatPokeMsgEvent
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ClickableNotificationHighlightBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ClickableNotificationMessage
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

class NotificationClickHelper {

    fun setHighlightText(
        message: Message,
        systemMsgView: TextView
    ){
        // The cast throws for any other content type, and it sits before the try block, so the
        // caller sees that exception.
        val messageContent = message.content as ClickableNotificationMessage
        val clickableNotificationInfo = messageContent.clickableNotificationInfo
        val text = clickableNotificationInfo.content
        val ss = SpannableString(text)
        try {
            for (highlightBean in clickableNotificationInfo.highlightList) {
                val key = highlightBean.key
                // indexOf finds only the first match, so a key that appears twice is highlighted
                // once, and a key missing from the text is skipped. For example, text "Tap Poke
                // now" with key "Poke" gives start 4 and end 8.
                val start = text.indexOf(key)
                if (start < 0) continue
                val end = start + key.length
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // When the check fails, the tap does nothing at all.
                        if (!ButtonPermissionChecker.check("btn_key_1")) {
                            return
                        }
                        handleHighlightAction(widget.context, highlightBean, message)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    ForegroundColorSpan(getColor(R.color.color_ff50c8)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The transparent highlight color hides the pressed background, and LinkMovementMethod
            // is what lets the ClickableSpans receive taps.
            systemMsgView.highlightColor = Color.TRANSPARENT
            systemMsgView.movementMethod = LinkMovementMethod.getInstance()
            systemMsgView.text = ss
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun handleHighlightAction(context: Context, bean: ClickableNotificationHighlightBean, message: Message){
        if(bean.isPoke){
            // A null or empty extra starts a fresh JSON with count 0. A stored count of 3 or more
            // shows the limit toast and stops. For example, extra {"count":2} passes the check, is
            // tracked, posts the event, and is stored as 3, so the next tap toasts.
            val extra = message.extra
            var jsonObject: JSONObject
            var pokeCount = 0
            try {
                if (TextUtils.isEmpty(extra)) {
                    jsonObject = JSONObject()
                } else {
                    // An extra that is not valid JSON throws JSONException, which is caught below,
                    // so nothing is tracked or posted.
                    jsonObject = JSONObject(extra)
                    pokeCount = jsonObject.optInt("count")
                }
                if (pokeCount >= 3) {
                    toastShort(R.string.social_chat_poke_count_limit_tips)
                    return
                }


                // Tracking and the event run before the count is stored, so they still happen if
                // the store update fails.
                SocialLanvoTixTracker.trackPoke(message.targetId ?: "")

                ChatPokeMsgEvent.post(message)

                pokeCount++
                jsonObject.put("count", pokeCount)
                RongYunManager.getInstance().setMessageExtra2(
                    message.messageId,
                    jsonObject.toString(),
                    PokeResultCallback(message, jsonObject)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }else{
            // runCatching swallows any failure from parsing or dispatching the action.
            runCatching {
                val action = Action.parseJson(bean.params, null)
                HostService.actionService.action(action, context)
            }

        }
    }


    internal class PokeResultCallback(
        private val message: Message,
        private val jsonObject: JSONObject
    ) : RongIMClient.ResultCallback<Boolean>() {
        fun onPokeCountUpdated(t: Boolean?) {
            Logz.i("戳一戳次数更新成功")
            // Writing the JSON onto the captured Message keeps it in step with the stored value,
            // so a later tap on the same item reads the new count.
            this.message.extra = jsonObject.toString()
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {

        }

        override fun onSuccess(result: Boolean?) {
            onPokeCountUpdated(result)
        }

    }
}
