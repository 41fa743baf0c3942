package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.UserIntimacyRelationshipBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage
import com.zentezo.zalnera.socialbusiness.kotlin.common.events.ChatAgreeUserIntimacyRelationshipEvent

import app.effect3.ImageLoaderHelper

import io.rong.imlib.model.Message

import kotlin.math.ceil

/**
 * Chat card for an intimacy relationship invite. Each render inflates the layout for the card type
 * and sets the tip text and agree controls from the message direction, isAgree and the operate
 * status.
 */
class UserIntimacyRelationshipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    private val relationTipsSpannable by lazy { SpannableStringBuilder() }

    private lateinit var itemView: View

    private fun inflateCard(cardType: Int) {
        // Card type 2 uses the cp layout. Type 0 and every other value fall back to the default
        // layout.
        itemView = when (cardType) {
            0 -> {
                // Inflating with this as root attaches the layout and returns this view, so
                // itemView lookups search the whole card.
                LayoutInflater.from(context)
                    .inflate(R.layout.social_view_user_intimacy_relationship, this)
            }

            2 -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.social_view_user_intimacy_relationship_cp, this)
            }

            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.social_view_user_intimacy_relationship, this)
            }
        }
        // The group is set up in code so that ivAgreeToForm and tvAgreeToFormEnable are always
        // shown or hidden together through groupAgreeToForm.
        itemView.findViewById<Group>(R.id.groupAgreeToForm)?.referencedIds =
            intArrayOf(R.id.ivAgreeToForm, R.id.tvAgreeToFormEnable)
    }

    fun bindAgreeSection(info: UserIntimacyRelationshipBean, isEnableClick: Boolean) {
        LZImageLoader.getInstance().loadImage(
            info.agreeEnvelopeBgUrl,
            object : ImageLoadingListener {
                override fun onException(url: String?, view: View?, e: Exception?) {
                    itemView.findViewById<ConstraintLayout>(R.id.clEnvelopeBg)
                        .setBackgroundResource(R.drawable.social_ic_agree_envelope)
                }

                override fun onResourceReady(
                    url: String?,
                    view: View?,
                    bitmap: Bitmap
                ) {
                    itemView.findViewById<ConstraintLayout>(R.id.clEnvelopeBg)
                        .background = BitmapDrawable(bitmap)
                }
            })

        ImageLoaderHelper.newBuilder()
            .setUrl(info.buttonBgUrl)
            .asGray()
            .setResId(R.drawable.social_ic_agree_to_form)
            .display(itemView.findViewById<ImageView>(R.id.ivAgreeToForm))

        // buttonTextColor must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB"; otherwise it throws.
        itemView.findViewById<TextView>(R.id.tvAgreeToFormEnable)
            .setTextColor(Color.parseColor(info.buttonTextColor))


        LZImageLoader.getInstance().loadImage(
            info.agreeButtonBgUrl,
            object : ImageLoadingListener {
                override fun onException(url: String?, view: View?, e: Exception?) {
                    itemView.findViewById<TextView>(R.id.tvAgreeToFormDisable)
                        .setBackgroundResource(R.drawable.social_bg_rect_radius58_cfaaff_9f7dff)
                }

                override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap) {
                    itemView.findViewById<TextView>(R.id.tvAgreeToFormDisable)
                        .background = BitmapDrawable(bitmap)
                }
            })
        itemView.findViewById<TextView>(R.id.tvAgreeToFormDisable)
            .setTextColor(Color.parseColor(info.agreeButtonTextColor))

        // Exactly one of the enabled button group and the disabled button is visible.
        itemView.findViewById<View>(R.id.groupAgreeToForm)!!.quickVisible(isEnableClick)
        itemView.findViewById<View>(R.id.tvAgreeToFormDisable)!!.quickVisible(!isEnableClick)
    }

    fun render(message: Message) {
        val userIntimacyRelationshipBean =
            (message.content as UserIntimacyRelationshipMessage).userIntimacyRelationshipBean

        inflateCard(userIntimacyRelationshipBean.cardType)

        // render requires message.extra to be set; the !! throws otherwise. The content cast
        // likewise throws for any other message content type.
        val operateStatus = userIntimacyRelationshipBean.getOperateStatus(message.extra!!)

        LZImageLoader.getInstance().displayImage(
            userIntimacyRelationshipBean.iconUrl,
            itemView.findViewById<ImageView>(R.id.ivIcon)
        )

        // The builder is reused across renders. Clearing it drops the old text and spans,
        // otherwise inviteDesc would be appended to the previous one.
        relationTipsSpannable.clear()

        // This load falls back to social_ic_envelope. bindAgreeSection loads the same URL but
        // falls back to social_ic_agree_envelope.
        LZImageLoader.getInstance().loadImage(
            userIntimacyRelationshipBean.agreeEnvelopeBgUrl,
            object : ImageLoadingListener {
                override fun onException(url: String?, view: View?, e: Exception?) {
                    itemView.findViewById<ConstraintLayout>(R.id.clEnvelopeBg)
                        .setBackgroundResource(R.drawable.social_ic_envelope)
                }

                override fun onResourceReady(
                    url: String?,
                    view: View?,
                    bitmap: Bitmap
                ) {
                    itemView.findViewById<ConstraintLayout>(R.id.clEnvelopeBg)
                        .background = BitmapDrawable(bitmap)
                }
            })

        val inviteDesc = userIntimacyRelationshipBean.inviteDesc
        val relation = userIntimacyRelationshipBean.relation
        // Only the first occurrence of relation in inviteDesc is coloured and bolded. If relation
        // is not found, the text is shown plain.
        val startIndex = inviteDesc.indexOf(relation)

        relationTipsSpannable.append(inviteDesc)
        if (startIndex != -1) {
            val endIndex = startIndex + relation.length
            relationTipsSpannable.setSpan(
                ForegroundColorSpan(getColor(R.color.color_ff50c8)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            relationTipsSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        itemView.findViewById<TextView>(R.id.tvRelationTip)!!.text = relationTipsSpannable

        // remaining days, rounded up
        val days = ceil(
            1.0f * (userIntimacyRelationshipBean.expireTime - userIntimacyRelationshipBean.createTime) / (1000 * 3600 * 24)
        ).toInt().toString()

        // The sender never gets agree controls, so both variants are hidden here.
        if (Message.MessageDirection.SEND == message.messageDirection) {
            itemView.findViewById<View>(R.id.groupAgreeToForm)!!.quickVisible(false)
            itemView.findViewById<View>(R.id.tvAgreeToFormDisable)!!.quickVisible(false)

            if (userIntimacyRelationshipBean.isAgree()) {
                itemView.findViewById<View>(R.id.tvOperateTip)!!.quickVisible(false)
            } else {
                itemView.findViewById<View>(R.id.tvOperateTip)!!.quickVisible(true)
                // days is the whole create-to-expire span rounded up. For example, 36 hours
                // (129,600,000 ms) gives "2".
                when (operateStatus) {
                    // 对方同意
                    2 ->
                        itemView.findViewById<TextView>(R.id.tvOperateTip)!!.text =
                            getString(R.string.social_form_relationship_other_side_agree_tips)

                    // 超时
                    3 ->
                        itemView.findViewById<TextView>(R.id.tvOperateTip).text =
                            getString(R.string.social_form_relationship_expire_tips)

                    // 对方未处理
                    else ->
                        itemView.findViewById<TextView>(R.id.tvOperateTip).text =
                            context.getString(
                                R.string.social_form_relationship_invite_tips,
                                days
                            )
                }
            }

        } else {
            // Visible by default for the receiver. The isAgree branch below hides it again.
            itemView.findViewById<View>(R.id.tvOperateTip).quickVisible(true)

            if (userIntimacyRelationshipBean.isAgree()) {
                itemView.findViewById<View>(R.id.tvOperateTip).quickVisible(false)

                itemView.findViewById<View>(R.id.groupAgreeToForm).quickVisible(false)
                itemView.findViewById<View>(R.id.tvAgreeToFormDisable).quickVisible(false)
            } else {
                when (operateStatus) {
                    // 对方同意
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tvOperateTip).text =
                            getString(R.string.social_form_relationship_other_side_agree_tips)

                        // Once the other side has agreed or the invite has timed out, the agree
                        // section is shown in its disabled form.
                        bindAgreeSection(userIntimacyRelationshipBean,false)
                    }

                    // 超时
                    3 -> {
                        itemView.findViewById<TextView>(R.id.tvOperateTip).text =
                            getString(R.string.social_form_relationship_expire_tips)

                        bindAgreeSection(userIntimacyRelationshipBean,false)
                    }

                    // 对方未处理
                    else -> {
                        itemView.findViewById<TextView>(R.id.tvOperateTip).text =
                            context.getString(
                                R.string.social_form_relationship_not_reply_tips,
                                days
                            )
                        // Only a pending invite on the receiving side gets the clickable button.
                        bindAgreeSection(userIntimacyRelationshipBean,true)
                    }
                }
            }
        }

        // The listener is attached on every render. ivAgreeToForm is visible only in the pending
        // receiving case, so the event can only fire from there.
        itemView.findViewById<View>(R.id.ivAgreeToForm).limitClick {
            ChatAgreeUserIntimacyRelationshipEvent.post(
                message
            )
        }
    }
}
