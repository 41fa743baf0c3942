/*
 * Empty CP card that shows the current user's portrait and nickname on the left and a prompt text
 * on the right. Tapping the right portrait or nickname opens the invite-friends page through the
 * social module service. setData stores the BuddyInfo that the invite call reads, so a tap before
 * setData passes 0 as the user id.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.databinding.UserViewBuddyCpEmptyItemBinding
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.common.glide.GlideImageLoader

class MineProfileBuddyCpEmptyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var binding: UserViewBuddyCpEmptyItemBinding
    var buddyInfo: BuddyInfo? = null

    init {
        binding = UserViewBuddyCpEmptyItemBinding.inflate(LayoutInflater.from(context), this)
        initEvents()
    }

    private fun initEvents() {
        binding.rightPortrait.limitClick { invokeInvite() }
        binding.rightNickname.limitClick { invokeInvite() }
    }

    private fun invokeInvite() {
        // The 2 is passed to the invite page unchanged, together with the bound user id or 0 when
        // none is bound.
        SocialService.socialModuleService.startInviteFriendsPage(context, 2, buddyInfo?.userId ?: 0L)
    }

    fun setData(buddyInfo: BuddyInfo) {
        this.buddyInfo = buddyInfo
        // When mySelfInfo is null nothing is updated, so the views keep whatever they showed
        // before.
        buddyInfo.mySelfInfo?.let { mySelfInfo ->
            GlideImageLoader.loadWithErrorPlaceholder(
                context, mySelfInfo.portrait.toString(),
                binding.leftPortrait, R.drawable.base_default_user_cover
            )
            binding.leftNickname.text = mySelfInfo.nickName
            binding.rightNickname.text = getString(R.string.user_relation_cp_compos)
        }
    }
}
