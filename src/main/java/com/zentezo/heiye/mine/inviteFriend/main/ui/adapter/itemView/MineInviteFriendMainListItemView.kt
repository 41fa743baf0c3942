/*
 * A row view for the invite-friend list that inflates its layout into itself on construction, then
 * lets renderData fill the avatar, ID, nickname, effect animation and button label from one
 * MineInviteFriendInfoBean. Clicks on the button and avatar go out through two nullable callbacks
 * that the owner sets.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineInviteFriendMainListItemViewBinding
import com.zentezo.heiye.mine.inviteFriend.main.bean.MineInviteFriendInfoBean
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick

import effect2.EffectState

class MineInviteFriendMainListItemView : FrameLayout {
    /**
     * Read when the click happens, not when renderData registers the listener, so a callback set
     * after renderData still fires; null makes the click do nothing.
     */
    var onAvatarClick: (() -> Unit)? = null
    var onInviteClick: (() -> Unit)? = null

    private lateinit var mViewBinding: MineInviteFriendMainListItemViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs with whichever constructor is used, so the binding exists before renderData can be
     * called.
     */
    init {
        initBinding()
    }

    private fun initBinding() {
        mViewBinding =
            MineInviteFriendMainListItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderData(info: MineInviteFriendInfoBean) {
        mViewBinding.avatarView.showAvatar(info.portrait, info.gender, info.onlineStatus)
        mViewBinding.bandIdView.text = "ID：${info.band}"
        mViewBinding.nickNameView.text = info.nickName
        // Both branches below overwrite this, so the final state is GONE or VISIBLE, never
        // INVISIBLE.
        mViewBinding.effectView.visibility =
            if (info.elfEffectUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Without an effect url the animation is stopped and the view removed from layout
        if (info.elfEffectUrl.isNullOrEmpty()) {
            mViewBinding.effectView.stopAnim()
            mViewBinding.effectView.visibility = View.GONE
        } else {
            mViewBinding.effectView.visibility = View.VISIBLE
            mViewBinding.effectView.playAnim(EffectState(info.elfEffectUrl))
        }
        // The invite label is used for ordinary entries and the chat label when fromRecommend is
        // true.
        mViewBinding.inviteButton.text = getString(
            if (!info.fromRecommend) R.string.mine_invite_friend_main_btn_invite_txt
            else R.string.mine_invite_friend_main_btn_chat_txt
        )
        mViewBinding.inviteButton.limitClick {
            onInviteClick?.invoke()
        }
        mViewBinding.avatarView.limitClick {
            onAvatarClick?.invoke()
        }
    }

}
