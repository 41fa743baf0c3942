/*
 * Shows a rich-text chat message whose content is a JSON string. bindMessage reads the text,
 * sender text and click settings, picks a text color by message direction, and renders the chosen
 * string as HTML through setStyledText and buildColoredHtml. A tap checks the login state again
 * and passes the click JSON to handleRichTextClick. That method parses an Action and dispatches it
 * only when the clickActionType and the message direction allow it. Nothing is bound while the
 * session is logged out.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.getGender
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RichTextMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

class RichTextMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * This can be null only if the inflated layout lacks tv_content; every use goes through a safe
     * call.
     */
    private var contentText: TextView? = null
    
    init {
        initView()
    }
    
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.social_view_chat_user_relation_operation, this)
        contentText = findViewById(R.id.tv_content)
    }
    
    @Throws(JSONException::class)
    fun bindMessage(message: Message,properties: MessageListItem.ItemProperties) {
        // Returning early here leaves any text and listener from an earlier bind on the view.
        if (!SessionManager.getSessionHelper().isLoggedIn) {
            return
        }
        // The cast throws for any other content type. The JSONObject constructor throws
        // JSONException on malformed content; the method declares this with @Throws, so callers
        // must handle it.
        val richTextMsg = message.content as RichTextMsg
        val contentJson = richTextMsg.content
        
        // 解析JSON content
        val jsonObject = org.json.JSONObject(contentJson)
        // optString and optInt return "" and 0 for absent keys, so a missing clickActionType
        // behaves as 0, meaning anyone may click.
        val text = jsonObject.optString("text")
        val senderText = jsonObject.optString("senderText")
        val clickAction = jsonObject.optString("clickAction")
        val clickActionType = jsonObject.optInt("clickActionType")
        
        // isFromMe is true for RECEIVE messages. These get black_70 and the plain text with
        // leftFontColor. All other directions get white and use senderText when it is non-empty,
        // otherwise text, with rightFontColor.
        val isFromMe = message.messageDirection == Message.MessageDirection.RECEIVE
        
        // 设置文字颜色：接收的消息使用black_70，发出的消息使用白色
        contentText?.setTextColor(ContextCompat.getColor(context, if (isFromMe) R.color.black_70 else R.color.white))
        
        // 设置文本（有senderText显示senderText，没有显示text）
        if (!isFromMe) {
            if (!TextUtils.isEmpty(senderText)) {
                // 使用支持HTML的样式化文本
                setStyledText(contentText, senderText,properties.rightFontColor)
            } else {
                setStyledText(contentText, text,properties.rightFontColor)
            }
        }else{
            setStyledText(contentText, text,properties.leftFontColor)
        }
        
        // 设置点击事件
        contentText?.setOnClickListener { view ->
            if (!TextUtils.isEmpty(clickAction) && SessionManager.getSessionHelper().isLoggedIn) {
                // Only JSONException is caught here. A fresh listener replaces the old one on each
                // bind.
                try {
                    handleRichTextClick(clickAction, clickActionType, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
    
    private fun handleRichTextClick(clickAction: String, clickActionType: Int, message: Message) {
        // 解析clickAction JSON获取实际的action
        val clickActionObj = JSONObject(clickAction)
        // An empty or absent action skips everything. The action value is itself a JSON string and
        // is parsed a second time below.
        val action = clickActionObj.optString("action")
        // bizType defaults to 0. Any bizType other than 0 or 1, or any clickActionType outside 0
        // to 2, leads to no dispatch.
        val bizType = clickActionObj.optInt("bizType",0)
        
        val actionService = HostService.actionService
        if (!TextUtils.isEmpty(action)) {
            // 根据clickActionType决定点击行为
            // 0:所有人可点击 1:发出者可点击 2:接收者可点击
            
            // 解析Action
            val actionJson = JSONObject(action)
            val actionModel = Action.parseJson(actionJson, "")

            // The two bizType branches differ only for clickActionType 1, where bizType 1 appends
            // the user's id and gender to the URL before dispatching.
            if(bizType == 0){
                when (clickActionType) {
                    0 -> {
                        // 所有人可点击
                        actionService.action(actionModel, context)
                    }
                    1 -> {
                        // 发出者可点击
                        if (message.messageDirection == Message.MessageDirection.SEND) {
                            actionService.action(actionModel, context)
                        }
                    }
                    2 -> {
                        // 接收者可点击
                        if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                            actionService.action(actionModel, context)
                        }
                    }
                }
            }else if(bizType == 1){
                when (clickActionType) {
                    0 -> {
                        // 所有人可点击
                        actionService.action(actionModel, context)
                    }
                    1 -> {
                        // 发出者可点击
                        if (message.messageDirection == Message.MessageDirection.SEND) {

                            val url = actionModel.url
                            val uid = SessionManager.getSessionHelper().getUid()
                            // For example, url "page" with uid 42 becomes "page?userId=42&gender="
                            // followed by the session's gender value. This change is made on the
                            // parsed actionModel, which is rebuilt on every click.
                            actionModel.url = "$url?userId=$uid&gender=${SessionManager.getSessionHelper().getGender()}"
                            actionService.action(actionModel, context)
                        }
                    }
                    2 -> {
                        // 接收者可点击
                        if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                            actionService.action(actionModel, context)
                        }
                    }
                }
            }
        }
    }

    companion object {}

    private fun setStyledText(tv: TextView?, content: String, color: String) {
        if (tv == null) return
        
        // API 24 and above use FROM_HTML_MODE_COMPACT, while older versions fall back to the
        // deprecated single-argument fromHtml. In both cases an empty color renders the content as
        // HTML with no font tag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Android 7.0及以上版本使用新API
            if (!TextUtils.isEmpty(color)) {
                // After uppercasing, buildColoredHtml only ever receives the "FF" form.
                val upperColor = color.uppercase()
                val styledText = buildColoredHtml(upperColor, content)
                tv.text = Html.fromHtml(styledText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tv.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            }
        } else {
            // 低版本使用旧API
            @Suppress("DEPRECATION")
            if (!TextUtils.isEmpty(color)) {
                val upperColor = color.uppercase()
                val styledText = buildColoredHtml(upperColor, content)
                tv.text = Html.fromHtml(styledText)
            } else {
                tv.text = Html.fromHtml(content)
            }
        }
    }
    
    private fun buildColoredHtml(color: String,content: String): String {
        // 使用传入的颜色值
        val colorCode = if (color.length == 8 && (color.startsWith("FF") || color.startsWith("ff"))) {
            // Android颜色格式AARRGGBB，去掉前两位AA，只保留RRGGBB
            "#${color.substring(2)}"
        } else {
            // 已经是RRGGBB格式
            "#$color"
        }
        return "<font color=\"$colorCode\">${content}</font>"
    }
}
