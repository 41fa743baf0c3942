/*
 * A row view for a fans/message list: it inflates its binding into itself, and bind stores the
 * message and row position, fills avatar, content and relative time, then hands off to
 * updateFollowState, bindUserName and bindNobleIcon. A tap on the follow area goes through
 * limitClick and reports the stored position, the sender's user id and whether relation is 0 to
 * followCallback, so bind must run before a tap can report anything. The caller changes the
 * relation itself and can call updateFollowState again to redraw only the follow button.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.AppContextHolder
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.textview.SpiderShiningTextView
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatTrendFansListItemBinding

/**
 * 粉丝页面，消息圈，列表item
 */
class SocialChatTrendFanListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The binding inflates into this view as its parent; it is first touched from initListener
     * during init, so the child views exist as soon as the view is constructed.
     */
    private val mBinding by lazy {
        SocialViewChatTrendFansListItemBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }
    /**
     * Position and message hold the most recent bind; the click handler reads them at tap time, so
     * a recycled row reports its current data rather than its first.
     */
    private var position = 0
    private var message: PPMessage? = null

    /**
     * The third argument is true only when the bound message's relation is 0 at the moment of the
     * tap.
     */
    internal var followCallback: ((position: Int, objlectId: Long, mState: Boolean) -> Unit)? = null

    init {
        setPadding(16.dp, 0, 16.dp, 0)
        initListener()
    }

    /**
     * Same as assigning the property; passing null makes later taps do nothing.
     */
    fun setFollowCallback(callback: ((position: Int, objlectId: Long, mState: Boolean) -> Unit)?) {
        followCallback = callback
    }

    private fun initListener() {
        mBinding.followLayout.limitClick {
            // Before the first bind, message is null and the tap is dropped.
            message?.let { data ->
                followCallback?.invoke(
                    position, data.user.userId, data.relation == 0
                )
            }
        }
    }

    /**
     * 是否显示贵族图标
     */
    fun shouldShowNoble(user: SimpleUser?): Boolean {
        // Status 2 or 4 shows the icon even without an icon URL; otherwise it shows only when
        // nobleIcon.url is non-empty, so a null user gives false.
        val nobleStatus = user?.noblePrivilege?.noble?.nobleStatus
        if (nobleStatus == 2 || nobleStatus == 4) {
            return true
        }
        return !user?.noblePrivilege?.noble?.nobleIcon?.url.isNullOrEmpty()
    }

    /**
     * 绑定数据
     */
    fun bind(data: PPMessage, position: Int) {
        message = data
        this.position = position
        GlideImageLoader.loadImage(
            context,
            data.user.portrait.thumb?.file,
            mBinding.userAvatar
        )

        mBinding.messageContent.text = data.content

        // 消息时间
        mBinding.messageTime.text = String.format(
            "%s",
            TimeFormatUtils2.formatRelativeTime(
                AppContextHolder.getContext(),
                data.createTime / 1000
            )
        )

        updateFollowState(data)

        bindUserName(data.user, mBinding.userName)
        bindNobleIcon(data.user, mBinding.avatarNobleIcon)
    }

    /**
     * 更新关注状态
     */
    fun updateFollowState(data: PPMessage) {
        // Relations 0, 1 and 3 each set text, icon, both colors and the background; 0 uses
        // white_90 on social_bg_trend_msg_follow_v2, while 1 and 3 share black_40 and
        // social_bg_notify_msg_unfollow and differ only in strings. Any other value, e.g. 2,
        // reaches the else branch.
        when (data.relation) {
            0 -> {
                mBinding.followText.setVisible()
                mBinding.followIcon.setVisible()
                mBinding.followText.text =
                    getString(R.string.social_follow_unfollow)
                mBinding.followText.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.white_90
                    )
                )
                mBinding.followIcon.text = getString(R.string.ic_active_fan_unfollow)
                mBinding.followIcon.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.white_90
                    )
                )
                mBinding.followLayout.setBackgroundResource(R.drawable.social_bg_trend_msg_follow_v2)
            }

            1 -> {
                mBinding.followText.setVisible()
                mBinding.followIcon.setVisible()
                mBinding.followText.text =
                    getString(R.string.social_follow_followed)
                mBinding.followText.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.black_40
                    )
                )
                mBinding.followIcon.text = getString(R.string.ic_active_fan_follow)
                mBinding.followIcon.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.black_40
                    )
                )
                mBinding.followLayout.setBackgroundResource(R.drawable.social_bg_notify_msg_unfollow)
            }

            3 -> {
                mBinding.followText.setVisible()
                mBinding.followIcon.setVisible()
                mBinding.followText.text =
                    getString(R.string.social_follow_allfollowed)
                mBinding.followText.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.black_40
                    )
                )
                mBinding.followIcon.text =
                    getString(R.string.ic_active_fan_allfollow)
                mBinding.followIcon.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.black_40
                    )
                )
                mBinding.followLayout.setBackgroundResource(R.drawable.social_bg_notify_msg_unfollow)
            }

            else -> {
                // The text and icon are hidden and the background cleared, so nothing from an
                // earlier bind on this recycled view remains.
                mBinding.followText.setGone()
                mBinding.followIcon.setGone()
                // Resource id 0 removes the background entirely.
                mBinding.followLayout.setBackgroundResource(0)
            }
        }
    }

    /**
     * 绑定贵族图标
     */
    fun bindNobleIcon(user: SimpleUser?, targetView: AppCompatImageView) {
        // If visibility comes from status 2 or 4 but nobleIcon is null, only the visibility
        // changes and no size or image is set.
        if (shouldShowNoble(user)) {
            targetView.setVisible()
            val userNoble = user?.noblePrivilege?.noble?.nobleIcon
            userNoble?.let { noble ->
                targetView.layoutParams?.let {
                    // Width is the current layout height times aspect, e.g. height 40 px and
                    // aspect 2.5 give width 100, truncated by toInt; this relies on the params
                    // holding a fixed pixel height.
                    it.width = (it.height * noble.aspect).toInt()
                    // Assigning the params back makes the view request a new layout with the
                    // changed width.
                    targetView.layoutParams = it
                }
                GlideImageLoader.loadImage(targetView.context, noble.url, targetView)
            }
        } else {
            targetView.setGone()
        }
    }

    /**
     * highlightStatus 1 picks color_fe2c55, anything else black_90; the color goes in through
     * setLineLimit together with the font and shining color lists from textEffectConfig, which are
     * null when the user or config is null.
     */
    fun bindUserName(data: SimpleUser?, targetView: SpiderShiningTextView) {
        // 高亮用户名显示粉色
        val color1 =
            if (data?.noblePrivilege?.highlightStatus == 1) getColor(R.color.color_fe2c55) else getColor(
                R.color.black_90
            )

        targetView.withOption(
            targetView.configBuilder.setLineLimit(color1).setTexts(data?.textEffectConfig?.fontColors)
                .setLabels(data?.textEffectConfig?.shiningColors).build()
        )
        // A non-empty remark wins over the name; a null user or null name falls back to an empty
        // string.
        val showName = if (!data?.remark.isNullOrEmpty()) {
            data?.remark
        } else {
            data?.name ?: ""
        }
        targetView.setText(showName)
    }

}
