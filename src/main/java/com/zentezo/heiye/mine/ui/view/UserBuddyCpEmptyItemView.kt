/*
 * Shows a CP pairing placeholder: the current user's avatar and nickname on the left, and a fixed
 * prompt text on the right. init inflates the layout into this ConstraintLayout and then attaches
 * listeners to the right avatar and nickname. Those listeners open the invite-friends page with
 * code 2 and the userId of the stored BuddyInfo. setData stores the BuddyInfo and fills the views,
 * but only when mySelfInfo is present. Every child lookup goes through a per-instance id-to-view
 * cache.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.hy.basic.ext.getResString
import com.zentezo.hy.basic.router.ModuleServiceUtil
import de.hdodenhof.circleimageview.CircleImageView
import com.zentezo.hy.common.glide.GlideImageLoader

class UserBuddyCpEmptyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Only successful lookups are stored, so an id that is not found is searched again on every
     * access.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var buddyInfo: BuddyInfo? = null

    /**
     * Each access goes through the cache. If the view is missing, the cast of null throws instead
     * of returning null.
     */
    private val ivPortraitLeft: CircleImageView get() = findViewCached(R.id.ivPortraitLeft) as CircleImageView
    private val ivPortraitRight: CircleImageView get() = findViewCached(R.id.ivPortraitRight) as CircleImageView
    private val tvNicknameLeft: TextView get() = findViewCached(R.id.tvNicknameLeft) as TextView
    private val tvNicknameRight: TextView get() = findViewCached(R.id.tvNicknameRight) as TextView

    init {
        // Inflation must come before bindClickListeners, because the view getters need the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.user_view_buddy_cp_empty_item, this)
        bindClickListeners()
    }

    private fun findViewCached(@IdRes id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private fun startInvitePage() {
        // Before setData is called, buddyInfo is null, so the userId passed is 0.
        ModuleServiceUtil.SocialService.socialModuleService.startInviteFriendsPage(context, 2, buddyInfo?.userId ?: 0)
    }

    private fun bindClickListeners() {
        ivPortraitRight.setOnClickListener { startInvitePage() }
        tvNicknameRight.setOnClickListener { startInvitePage() }
    }

    fun setData(buddyInfo: BuddyInfo) {
        this.buddyInfo = buddyInfo
        // When mySelfInfo is null, no view is touched and earlier content stays. buddyInfo is
        // still replaced, so clicks use the new userId.
        buddyInfo.mySelfInfo?.let { myselfInfo ->
            // 自己的信息在左边
            GlideImageLoader.loadImageWithPlaceholder(context, myselfInfo.portrait.toString(), ivPortraitLeft, placeholder = R.drawable.base_default_user_cover)
            tvNicknameLeft.text = myselfInfo.nickName

            // 右边显示默认的文本
            tvNicknameRight.text = getResString(R.string.user_relation_cp_compos)
        }
    }
}
