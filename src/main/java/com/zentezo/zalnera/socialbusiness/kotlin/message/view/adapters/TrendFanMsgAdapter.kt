/*
 * Binds fan notification messages into list rows that show avatar, name, time, content and a
 * follow button. The follow button's look depends on the message's relation value. Taps on the
 * follow area go to mIFolloListenter with the row position, the user id and whether to follow.
 * Taps on the whole row open the sender's profile through AppRouter. Relation values 0, 1 and 3
 * each get their own icon, label, background and colors; any other value hides the label.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.dorvinia.cylavik.common.base.moduleservice.AppRouter
import com.dorvinia.cylavik.common.base.utils.TimeFormatter
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.LZImageLoader
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 粉丝消息列表Adapter
 */
class TrendFanMsgAdapter(list: List<PPMessage>) : BaseRecylerAdapter<PPMessage>(list) {

    /**
     * Set by the host; while it is null, taps on the follow area do nothing.
     */
    var mIFolloListenter: IFolloListenter? = null

    /**
     * 未关注
     */
    private var RELATION_UN_FOLLOW = 0
    /**
     * 已关注
     */
    private val RELATION_FOLLOWED = 1
    /**
     * 互相关注
     */
    private val RELATION_ALL_FOLLOW = 3


    override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context).inflate(R.layout.view_trend_fan_message_item, parent, false)
    }

    /**
     * A null message leaves the recycled row as it was. The holder is dereferenced with !!, so a
     * null holder throws.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int, message: PPMessage?) {
        message?.let {
            val userAvatar = holder!!.getView(R.id.iv_user_avatar) as CircleImageView
            val userName = holder.getView(R.id.tv_user_name) as TextView
            val messageTime = holder.getView(R.id.tv_message_time) as TextView
            val messageContent = holder.getView(R.id.tv_message_content) as TextView
            val followIcon = holder.getView(R.id.tv_follow_icon) as IconFontTextView
            val followText = holder.getView(R.id.tv_follow_text) as TextView
            val llFollow = holder.getView(R.id.ll_follow) as LinearLayout
            // Name, avatar and the follow click listener are set only when the message has a user.
            it.user?.let {
                user: SimpleUser ->
                user.portrait?.let {
                    portrait ->
                    //加载头像
                    LZImageLoader.getInstance().displayImage(it.user.portrait.thumb?.file, userAvatar)
                }
                userName.text = String.format("%s", user.name)
                // The flag is true only for relation 0; relation 1 or 3 passes false.
                llFollow.setOnClickListener({ _ -> mIFolloListenter?.onFollowAction(position, user.userId, it.relation == RELATION_UN_FOLLOW) })
            }
            // createTime is divided by 1000 before formatting, so the formatter receives a value a
            // thousand times smaller.
            messageTime.text = String.format("%s", TimeFormatter.formatTime(AppContextHolder.getContext(), it.createTime / 1000))
            messageContent.text = String.format("%s", it.content)
            //根据关注关系显示关注按钮
            val relation = it.relation
            // Followed (1) and mutual (3) share the same background and grey colors and differ
            // only in icon and label. Not-followed (0) uses the other background and white text.
            if (RELATION_FOLLOWED == relation) {
                followText.visibility = View.VISIBLE
                followIcon.setText(AppContextHolder.getContext().getString(R.string.ic_active_fan_follow))
                followText.text = AppContextHolder.getContext().getString(R.string.social_follow_followed)
                llFollow.setBackgroundResource(R.drawable.bg_notify_msg_unfollow)
                followText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40))
                followIcon.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40))
            } else if (RELATION_UN_FOLLOW == relation) { //未关注
                followText.visibility = View.VISIBLE
                followIcon.setText(AppContextHolder.getContext().getString(R.string.ic_active_fan_unfollow))
                followText.text = AppContextHolder.getContext().getString(R.string.social_follow_unfollow)
                llFollow.setBackgroundResource(R.drawable.bg_trend_msg_follow_v2)
                followText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white_90))
                followIcon.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white_90))
            } else if (RELATION_ALL_FOLLOW == relation) { //互相关注
                followText.visibility = View.VISIBLE
                followIcon.setText(AppContextHolder.getContext().getString(R.string.ic_active_fan_allfollow))
                followText.text = AppContextHolder.getContext().getString(R.string.social_follow_allfollowed)
                llFollow.setBackgroundResource(R.drawable.bg_notify_msg_unfollow)
                followText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40))
                followIcon.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_40))
            } else {
                // Only the label is hidden, and its space in the layout is kept. Icon text,
                // background and colors stay as the last bind of this view left them.
                followText.visibility = View.INVISIBLE
            }
            // A new listener is created on every bind and captures this row's message.
            holder.convertView?.setOnClickListener(OpenProfileClickListener(it, holder))
        }
    }

    /**
     * Opens the profile using the row view's context; for a message without a user, the tap does
     * nothing.
     */
    private class OpenProfileClickListener(private val message: PPMessage?, private val holder: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            message?.user?.let {
                AppRouter.HostServices.hostModuleService.startUserPlusActivity(holder.convertView.context, it.userId)
            }
        }
    }

    /**
     * Implemented by the host to act on follow taps. follow is true exactly when the row's
     * relation is 0.
     */
    interface IFolloListenter {
        fun onFollowAction(index: Int, uid: Long, follow: Boolean)
    }
}
