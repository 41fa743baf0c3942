/*
 * Builds and binds the shared chat row chrome that concrete providers extend. createLayoutWrapper
 * inflates a base row and nests the subclass's body layout inside the bubble container, and
 * bindMessage fills avatar, sender info, send status, timestamp and click handling. Before that,
 * applySideLayout mirrors constraints and margins so outgoing messages sit on the end side and
 * incoming ones on the start side. Subclasses supply getBodyLayoutId and call super.bindMessage
 * before binding their own body views, while taps, long presses and resends go to the optional
 * OnChatItemClickListener.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setPaddingTop
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.bubble.HYBubbleManager
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.bubble.widget.HYBubbleFrameLayout
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatItemLayoutWrapper
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.view.SocialChatItemUserInfoView
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.view.SocialChatSendStatusView

import app.storage2.UserStorage

import java.io.IOException
import java.lang.ref.WeakReference

abstract class SocialChatBaseItemProvider(private val clickListener: OnChatItemClickListener?) : SocialChatLayoutItemProvider() {

    /**
     * Replaced on every createLayoutWrapper call; being weak, it does not keep that context from
     * being collected.
     */
    private var contextRef: WeakReference<Context>? = null


    override fun createLayoutWrapper(context: Context): SocialChatItemLayoutWrapper {
        contextRef = WeakReference(context)
        val wrapper = SocialChatItemLayoutWrapper()
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.social_message_chat_base_item_view, null)
        itemView.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutId = getBodyLayoutId()
        // A zero body id leaves flChatItemBody empty.
        if (layoutId != 0) {
            // Passing the container as parent with attachToRoot false gives the body
            // FrameLayout.LayoutParams from its XML without adding it yet; the inner assignment
            // writes the centred params back to the body view.
            val bodyView = LayoutInflater.from(context).inflate(layoutId, itemView.findViewById(R.id.flChatItemBody), false).apply {
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.CENTER
                    layoutParams = this
                }
            }
            // The non-null assertion throws if the base layout has no flChatItemBody.
            itemView.findViewById<HYBubbleFrameLayout>(R.id.flChatItemBody)!!.addView(bodyView)
        }
        wrapper.addLayoutView(itemView)
        return wrapper
    }

    abstract fun getBodyLayoutId(): Int

    @Throws(IOException::class)
    open fun bindMessage(
        context: Context,
        helper: LzViewHolder<*>,
        data: SocialChatBaseMessage,
        position: Int
    ) {
        // Side layout runs first so avatar and body constraints match the direction before content
        // is bound.
        applySideLayout(data, helper)
        val isFromUser = data.mMsg?.isSendDirection == true
        if (isFromUser) {
            helper.getView<SocialChatSendStatusView>(R.id.layoutSendState).apply {
                visibility = View.VISIBLE
                updateStatus(data.mMsg?.sentStatus)
                setOnReSendCallBack {
                    clickListener?.onResend(data)
                }
            }
        } else {
            helper.getView<SocialChatSendStatusView>(R.id.layoutSendState).visibility = View.GONE
        }
        var paddingTop = 0
        // Only the first row gets 20dp top padding and every other row is reset to 0; the padding
        // is written only when it differs from the current value.
        if (position == 0) {
            paddingTop = getDp(20)
        }
        val messageContainer = helper.getView<ConstraintLayout>(R.id.layoutMessageContainer)
        if (messageContainer.paddingTop != paddingTop) {
            messageContainer.setPaddingTop(paddingTop)
        }

        val imageUser = helper.getView<RoundImageView>(R.id.imageUser)
        // A missing sender becomes "-1"; toLong throws NumberFormatException for a non-numeric id,
        // here and again in the avatar click.
        val senderId = data.mMsg?.senderUserId ?: "-1"
        val userPortrait = UserStorage.getInstance().getUser(senderId.toLong())?.let { it.portrait.original.file }
        // The locally stored user's original portrait file takes precedence; otherwise the
        // message's user info portrait URL is used.
        GlideImageLoader.loadCircleCrop(
            context,
            userPortrait ?: "${data.getUserInfo()?.portraitUrl}",
            imageUser
        )
        data.mMsg?.let {
            helper.getView<SocialChatItemUserInfoView>(R.id.userInfoView).bindMessage(it)
        }

        imageUser.setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            UserService.service.startUserPlusActivity(senderId.toLong(), "")
            CobraClickReport.reportSafely(0)
        }
        val tvDateTime = helper.getView<TextView>(R.id.tvDateTime)
        if (data.mIsNeedShowTime) {
            // createTime is divided by 1000 before formatting, so 90000 becomes 90; a missing
            // message or time formats 0.
            tvDateTime.text = TimeFormatUtils2.formatSmartTime(context, (data.mMsg?.createTime ?: 0L) / 1000)
            tvDateTime.visibility = View.VISIBLE
            (imageUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = getDp(8)
            }.also {
                imageUser.layoutParams = it
            }
        } else {
            tvDateTime.visibility = View.GONE
            (imageUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }.also {
                imageUser.layoutParams = it
            }
        }
        helper.getView<FrameLayout>(R.id.flChatItemBody).apply {
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            setOnLongClickListener {
                CobraClickReport.startTrace(it)
                clickListener?.onLongClick(data)
                CobraClickReport.reportSafely(0)
                true
            }
            setOnClickListener {
                CobraClickReport.startTrace(it)
                clickListener?.onClick(context, data)
                CobraClickReport.reportSafely(0)
            }
        }
    }

    private fun applySideLayout(message: SocialChatBaseMessage, viewHolder: LzViewHolder<*>) {

        val isFromUser = message.mMsg?.isSendDirection == true


        message.let {
            // The bubble background loads only when mNeedBubble is set, with the send or receive
            // drawable chosen by direction.
            if (it.mNeedBubble) {
                val bubbleView = viewHolder.getView<FrameLayout>(R.id.flChatItemBody)
                val bubbleConfig = HYBubbleConfig.Builder()
                    .setDirection(if (isFromUser) 2 else 1)
                    .setTargetView(bubbleView)
                    .setResId(if (isFromUser) R.drawable.social_bg_bubble_chat_send_item else R.drawable.social_bg_bubble_chat_receive_item)
                    .build()
                HYBubbleManager.get().load(bubbleView.context, bubbleConfig)
            }
        }

        // Nothing more to do when the avatar is already anchored to this side
        (viewHolder.getView<RoundImageView>(R.id.imageUser).layoutParams as ConstraintLayout.LayoutParams).apply {
            // Because apply is inline, this return leaves applySideLayout itself and skips the
            // user info, content margin and body constraint updates below. It relies on those
            // having been set alongside the avatar anchor on an earlier bind in the same
            // direction: an outgoing row whose avatar already has endToEnd = PARENT_ID returns
            // here.
            if (!(endToEnd == ConstraintLayout.LayoutParams.PARENT_ID && isFromUser || startToStart == ConstraintLayout.LayoutParams.PARENT_ID && !isFromUser)) {
                endToEnd = if (isFromUser) {
                    ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                startToStart = if (isFromUser) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    ConstraintLayout.LayoutParams.PARENT_ID
                }
                viewHolder.getView<RoundImageView>(R.id.imageUser).layoutParams = this
            } else {
                return
            }
        }

        (viewHolder.getView<SocialChatItemUserInfoView>(R.id.userInfoView).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The sender info sits on the avatar's inner side, with a 12dp margin toward the
            // avatar and none on the other side.
            endToStart = if (isFromUser) {
                R.id.imageUser
            } else {
                ConstraintLayout.LayoutParams.UNSET
            }
            startToEnd = if (isFromUser) {
                ConstraintLayout.LayoutParams.UNSET
            } else {
                R.id.imageUser
            }
            if (isFromUser) {
                marginEnd = getDp(12)
                marginStart = 0
            } else {
                marginEnd = 0
                marginStart = getDp(12)
            }
        }.also {
            viewHolder.getView<SocialChatItemUserInfoView>(R.id.userInfoView).layoutParams = it
        }

        (viewHolder.getView<ConstraintLayout>(R.id.clChatContentLayout).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The wider 53dp margin is on the avatar's side and 30dp on the opposite side.
            if (isFromUser) {
                marginStart = getDp(30)
                marginEnd = getDp(53)
            } else {
                marginStart = getDp(53)
                marginEnd = getDp(30)
            }
        }.also {
            viewHolder.getView<ConstraintLayout>(R.id.clChatContentLayout).layoutParams = it
        }

        (viewHolder.getView<FrameLayout>(R.id.flChatItemBody).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The body is pinned to the same parent edge as the avatar and released from the
            // other.
            startToStart =
                if (isFromUser) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    ConstraintLayout.LayoutParams.PARENT_ID
                }
            endToEnd =
                if (isFromUser) {
                    ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
        }.also {
            viewHolder.getView<FrameLayout>(R.id.flChatItemBody).layoutParams = it
        }
    }

    @Throws(IOException::class)
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // Casts both arguments, throwing ClassCastException for a holder that is not an
        // LzViewHolder or a bean that is not a SocialChatBaseMessage.
        bindMessage(context, holder as LzViewHolder<*>, bean as SocialChatBaseMessage, position)
    }

    /**
     * Callbacks for a body tap, which also receives the binding context, a body long press, and a
     * resend request from the send status view.
     */
    interface OnChatItemClickListener {
        fun onClick(context: Context, data: SocialChatBaseMessage)
        fun onLongClick(data: SocialChatBaseMessage)
        fun onResend(message: SocialChatBaseMessage)
    }
}
