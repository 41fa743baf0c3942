/*
 * A FrameLayout that shows a user's avatar with a gender badge and an optional online ring. Every
 * constructor inflates the same layout binding into this view, so the binding is ready before
 * showAvatar is called. showAvatar loads the image, then sets the ring and the badge from the
 * gender and online values.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineInviteFriendMainUserAvatarViewBinding
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader

class MineInviteFriendUserAvatarView  : FrameLayout {

    /**
     * Inflated with attachToRoot set to true, so the layout's children become children of this
     * FrameLayout.
     */
    val binding: MineInviteFriendMainUserAvatarViewBinding

    constructor(context: Context,attrs: AttributeSet?) :  super(context,attrs){
        binding = MineInviteFriendMainUserAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context):  super(context){
        binding = MineInviteFriendMainUserAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MineInviteFriendMainUserAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = MineInviteFriendMainUserAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 显示用户头像
     */
    fun showAvatar(avatarUrl: String, gender: Int, isOnline:Boolean) {
        // Gender 0 picks color_8858ff and the male badge; any other value, such as 1 or -1, keeps
        // color_ff51c7 and gets the female badge.
        var color = R.color.color_ff51c7
        if (gender == 0) {
            color = R.color.color_8858ff
        }
        LZImageLoader.getInstance().displayImage(
            avatarUrl,
            binding.avatarView,
            ImageLoaderOptions.Builder().setFallbackResId(R.drawable.common_default_user_avatar).build()
        )
        if (isOnline) {
            binding.avatarView.borderWidth = getDp(1)
            binding.avatarView.borderColor = color.getColor()
        } else {
            // Setting the width back to 0 stops a reused view from keeping the ring from an
            // earlier online call.
            binding.avatarView.borderWidth = 0
        }
        binding.genderView.setBackgroundResource(if (gender == 0) R.drawable.mine_invitefriend_main_icon__sex_male else R.drawable.mine_invitefriend_main_icon_sex_female)
    }
}
