/*
 * Inflates and binds list rows for PPMessage items: each row shows the sender's avatar, name,
 * formatted time and content, plus a follow button styled by the message's relation value (1, 0 or
 * 3, with any other value hiding the button text). createItemView inflates the row layout, and
 * bindItemView hands each item to bindFanMessage, which fills the views and sets both click
 * listeners again on every bind. A follow click goes to the externally set followListener with the
 * row position, the user id and whether the relation equals unfollowRelation. A click anywhere
 * else on the row opens the user's page through the host service.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.viewholder.ViewHolder

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R

import de.hdodenhof.circleimageview.CircleImageView

import app.common.AppContextHolder

/**
 * Adapter for trend fan message list items
 */
class TrendFanMsgAdapter(
    list: List<PPMessage>
) : BaseRecylerAdapter<PPMessage>(list) {

    /**
     * The relation value meaning "not following": it picks the white follow style and also decides
     * the flag passed to the listener, so changing this var changes both.
     */
    var unfollowRelation: Int = 0
    /**
     * Relation 1 selects the grey "followed" style; relation 3 below selects the "all followed"
     * text with the same grey background and black_40 colours.
     */
    val followedRelation = 1
    val allFollowedRelation = 3

    /**
     * While this is null, follow clicks are only traced and nothing else happens.
     */
    var followListener: IFollowListener? = null

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        MethodTracer.i(20826)
        // parent must not be null, or the !! throws; attachToRoot is false so the list can attach
        // the view itself.
        val itemView = LayoutInflater.from(parent!!.context).inflate(R.layout.social_view_trend_fan_message_item, parent, false)
        MethodTracer.o(20826)
        return itemView
    }

    override fun bindItemView(holder: ViewHolder?, position: Int, item: PPMessage?) {
        MethodTracer.i(20830)
        bindFanMessage(holder, position, item as PPMessage?)
        MethodTracer.o(20830)
    }

    /**
     * Bind fan message data to view holder
     */
    fun bindFanMessage(holder: ViewHolder?, position: Int, bean: PPMessage?) {
        MethodTracer.i(20827)
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (bean != null) {
            // Each view is cast to its expected type, so the layout must declare these ids with
            // these classes, or the cast throws ClassCastException.
            val ivUserAvatar = holder!!.getView(R.id.iv_user_avatar) as CircleImageView
            val tvUserName = holder.getView(R.id.tv_user_name) as TextView
            val tvMessageTime = holder.getView(R.id.tv_message_time) as TextView
            val tvMessageContent = holder.getView(R.id.tv_message_content) as TextView
            val tvFollowIcon = holder.getView(R.id.tv_follow_icon) as IconFontTextView
            val tvFollowText = holder.getView(R.id.tv_follow_text) as TextView
            val llFollow = holder.getView(R.id.ll_follow) as LinearLayout

            // The avatar is loaded only when the user has a portrait; without one it is cleared.
            // Name and follow click are set on every bind.
            if (bean.user?.portrait != null) {
                LZImageLoader.getInstance().displayImage(bean.user?.portrait?.thumb?.file, ivUserAvatar)
            } else {
                ivUserAvatar.setImageDrawable(null)
            }
            // String.format renders a null name as the text "null".
            tvUserName.text = String.format("%s", bean.user?.name)
            // Listeners are replaced on each bind, so a recycled row acts on its current bean and
            // position rather than an earlier one.
            llFollow.setOnClickListener { view ->
                MethodTracer.i(20828)
                CobraClickReport.startTrace(view)
                // The flag is true only when relation equals unfollowRelation: relation 0 sends
                // onFollowAction(position, userId, true), while 1 or 3 send false. When the
                // message has no user, the listener is not called.
                bean.user?.let { followListener?.onFollowAction(position, it.userId, bean.relation == unfollowRelation) }
                CobraClickReport.reportSafely(0)
                MethodTracer.o(20828)
            }
            tvMessageTime.text = String.format("%s",
                TimeFormatUtils2.formatRelativeTime(AppContextHolder.getContext(), bean.createTime / 1000))
            tvMessageContent.text = String.format("%s", bean.content)

            // Each matching branch sets text visibility back to VISIBLE, because a recycled row
            // may have been made INVISIBLE by the last branch.
            if (followedRelation == bean.relation) {
                tvFollowText.visibility = View.VISIBLE
                tvFollowIcon.text = AppContextHolder.getContext().getString(R.string.ic_active_fan_follow)
                tvFollowText.text = AppContextHolder.getContext().getString(R.string.social_follow_followed)
                llFollow.setBackgroundResource(R.drawable.social_bg_notify_msg_unfollow)
                tvFollowText.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40)
                )
                tvFollowIcon.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40)
                )
            } else if (unfollowRelation == bean.relation) {
                tvFollowText.visibility = View.VISIBLE
                tvFollowIcon.text = AppContextHolder.getContext().getString(R.string.ic_active_fan_unfollow)
                tvFollowText.text = AppContextHolder.getContext().getString(R.string.social_follow_unfollow)
                llFollow.setBackgroundResource(R.drawable.social_bg_trend_msg_follow_v2)
                tvFollowText.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.white_90)
                )
                tvFollowIcon.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.white_90)
                )
            } else if (allFollowedRelation == bean.relation) {
                tvFollowText.visibility = View.VISIBLE
                tvFollowIcon.text = AppContextHolder.getContext().getString(R.string.ic_active_fan_allfollow)
                tvFollowText.text = AppContextHolder.getContext().getString(R.string.social_follow_allfollowed)
                llFollow.setBackgroundResource(R.drawable.social_bg_notify_msg_unfollow)
                tvFollowText.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40)
                )
                tvFollowIcon.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40)
                )
            } else {
                // For any other relation, only the text is hidden; the icon, background and
                // colours keep the values from the row's previous binding.
                tvFollowText.visibility = View.INVISIBLE
            }
            // No listener is set if the holder has no root view; with no user, the click is only
            // traced.
            holder.getRootView()?.setOnClickListener { view ->
                MethodTracer.i(20829)
                CobraClickReport.startTrace(view)
                val user = bean.user
                if (user != null) {
                    ModuleServiceUtil.HostService.service.startUserPlusActivity(user.userId)
                }
                CobraClickReport.reportSafely(0)
                MethodTracer.o(20829)
            }
        }
        MethodTracer.o(20827)
    }

    /**
     * Follow-button callback: index is the adapter position at bind time, and follow is true
     * exactly when the row's relation equals unfollowRelation.
     */
    interface IFollowListener {
        fun onFollowAction(index: Int, uid: Long, follow: Boolean)
    }
}
