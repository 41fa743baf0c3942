/*
 * Renders one chat message about a user relation being restored or removed as a bubble holding a
 * single highlighted sentence. The constructor inflates the layout and caches its text view.
 * bindMessage then reads the message's JSON payload and styles the bubble from the list item's
 * properties. It aligns the bubble left for received messages and right for sent ones, and builds
 * the sentence with colored spans over the user name and the relation. bindMessage relies on
 * initView having already run, and it changes nothing when there is no active session.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationOperationMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem

import io.rong.imlib.model.Message

import org.json.JSONException
import org.json.JSONObject

/**
 * 聊天中用户关系操作消息的显示item
 */
class UserRelationOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Text view inside the inflated layout that carries the whole sentence; it is set once in
     * initView and restyled on every bindMessage call.
     */
    @JvmField
    var contentView: TextView? = null


    init {
        initView()
    }

    /**
     * Inflates the layout with this view as its parent, so the inflated views become children of
     * this FrameLayout, then caches the text view; the MethodTracer i/o pair with the same id
     * brackets the work.
     */
    fun initView() {
        MethodTracer.i(20702)
        LayoutInflater.from(context).inflate(R.layout.social_view_chat_user_relation_operation, this)
        contentView = findViewById<TextView>(R.id.tv_content)
        MethodTracer.o(20702)
    }

    /**
     * Throws JSONException when the message content string is not valid JSON; the session check
     * runs first, so without a session nothing is parsed.
     */
    @Throws(JSONException::class)
    fun bindMessage(item: MessageListItem, message: Message) {
        MethodTracer.i(20703)
        // Without a session the view keeps whatever it showed before; the early return still
        // closes the tracer with the same id, as each exit here does.
        if (!SessionManager.getInstance().hasSession()) {
            MethodTracer.o(20703)
            return
        }

        val content = message.content as UserRelationOperationMsg
        val contentObj = JSONObject(content.content)
        // Missing keys give an empty string for recoveryTime and relation and 0 for operate.
        val recoveryTime = contentObj.optString("recoveryTime")
        val relation = contentObj.optString("relation")
        val operate = contentObj.optInt("operate")
        val isInMsg = message.messageDirection === Message.MessageDirection.RECEIVE
        // item.properties must be non-null here, or this throws NullPointerException. Its last
        // four ints are the content padding (left, top, right, bottom) and type is the text size.
        contentView?.setPadding(item.properties!!.minHeight, item.properties!!.tailLampWidth, item.properties!!.bottomMargin, item.properties!!.bubbleStyle)
        contentView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.properties!!.type.toFloat())
        contentView?.setTextColor(ContextCompat.getColor(context, if (isInMsg) R.color.black_70 else R.color.white_80))
        contentView?.setBackgroundResource(if (isInMsg) item.properties!!.leftBubbleRes else item.properties!!.rightBubbleRes)

        if (isInMsg) {
            val linearParams = contentView?.layoutParams as LayoutParams
            linearParams.gravity = Gravity.LEFT
            // Only operate 1 (restored) and 2 (removed) set the text; any other value, including
            // the 0 from a missing key, leaves the previous text in place.
            when (operate) {
                1 -> {
                    val recommendTip = content.userInfo.name + " 已恢复与你的 " + relation + " 关系"
                    val recommendTipBuilder = SpannableString(recommendTip)
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3dbeff)), 0, content.userInfo.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The sentence ends in a space plus two characters, so the relation ends 3
                    // characters from the end: name "Ann" and relation "CP" give 16 characters and
                    // a relation span from 11 to 13.
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3dbeff)), recommendTip.length - 3 - relation.length, recommendTip.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentView?.text = recommendTipBuilder
                }
                2 -> {
                    val recommendTip = content.userInfo.name + " 已解除与你的 " + relation + " 关系，" + recoveryTime + " 内可恢复~"
                    val recommendTipBuilder = SpannableString(recommendTip)

                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3dbeff)), 0, content.userInfo.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Here the relation is not a fixed distance from the end, because recoveryTime
                    // follows it, so its start is found with lastIndexOf.
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3dbeff)), recommendTip.lastIndexOf(relation), recommendTip.lastIndexOf(relation) + relation.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentView?.text = recommendTipBuilder
                }
            }

        } else {
            val linearParams = contentView?.layoutParams as? LayoutParams
            // Sent messages sit on the right and highlight in white rather than the blue used for
            // received ones.
            linearParams?.gravity = Gravity.RIGHT
            when (operate) {
                1 -> {
                    val recommendTip = "你已恢复与 " + content.userInfo.name + " 的 " + relation + " 关系"
                    val recommendTipBuilder = SpannableString(recommendTip)
                    // The fixed prefix before the name is 6 characters long, so the name span runs
                    // from 6 to 6 plus the name's length; with "Ann" that is 6 to 9.
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 6, content.userInfo.name.length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), recommendTip.length - 3 - relation.length, recommendTip.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentView?.text = recommendTipBuilder
                }
                2 -> {
                    val recommendTip = "你已解除与 " + content.userInfo.name + " 的 " + relation + " 关系，" + recoveryTime + " 内可恢复~"
                    val recommendTipBuilder = SpannableString(recommendTip)
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 6, content.userInfo.name.length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    recommendTipBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), recommendTip.lastIndexOf(relation), recommendTip.lastIndexOf(relation) + relation.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentView?.text = recommendTipBuilder
                }
            }
        }
        MethodTracer.o(20703)
    }
}
