/*
 * Top bar of a profile page with back, more and edit buttons whose clicks are forwarded to a
 * HeaderOperationListener. setUserId chooses whether more or edit is shown by comparing the id
 * with the signed-in user. bindUserInfo fills in the avatar and name. setOffset fades the bar from
 * transparent to white as the page scrolls and switches the button text to black near the end.
 * Clicks read the listener when they happen, so it can be set or replaced at any time.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewHeaderBinding
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserInfo
import com.zentezo.hy.basic.ext.alphaColor
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader
import app.session.SessionUserChecker
import kotlin.math.abs

class MineProfileMainHeaderView constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    val mBinding = MineProfileMainViewHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var userId: Long? = -1L
    private var listener: HeaderOperationListener? = null

    init {
        initClickListeners()
    }

    private fun initClickListeners() {
        mBinding.backView.limitClick {
            listener?.onBack()
        }
        mBinding.moreView.limitClick {
            listener?.onMore()
        }
        mBinding.editView.limitClick {
            listener?.onEdit()
        }
    }

    fun bindUserInfo(info: CommonUserInfo?) {
        info?.let {
            // A missing thumb file becomes an empty path, and the placeholder argument covers a
            // failed load.
            var portrait = it.portrait?.thumb?.file ?: ""
            GlideImageLoader.loadWithErrorPlaceholder(context, portrait, mBinding.avatarView, R.drawable.common_placeholder_avatar_circle_300)
            mBinding.userNameView.text = info.name
        }
    }

    fun setOffset(offset: Int) {
        // Before layout, height is 0, and the division below would give an infinite or NaN
        // fraction.
        if (height == 0) return
        // The fraction is the absolute offset over the height and is not clamped to 1; for
        // example, an offset of -150 on a height of 300 gives 0.5, which means a half-white
        // background and a half-visible name and avatar.
        val percent = abs(offset / (height * 1.0f))
        setBackgroundColor(getColor(R.color.white).alphaColor(percent))
        // Above 0.78 the background is mostly white, so the text switches to black; an offset of
        // 250 on a height of 300 gives about 0.83, which gives black text.
        mBinding.backView.setTextColor(getColor(if (percent > 0.78f) R.color.black else R.color.white))
        mBinding.moreView.setTextColor(getColor(if (percent > 0.78f) R.color.black else R.color.white))
        mBinding.editView.setTextColor(getColor(if (percent > 0.78f) R.color.black else R.color.white))
        mBinding.userNameView.alpha = percent
        mBinding.avatarView.alpha = percent
    }

    fun setOnHeaderOperationListener(listener: HeaderOperationListener?) {
        this.listener = listener
    }

    fun setUserId(userId: Long) {
        this.userId = userId
        // "more" for other users, "edit" for the signed-in user's own profile
        mBinding.moreView.isVisible = this.userId != SessionUserChecker.currentUserId()
        mBinding.editView.isVisible = this.userId == SessionUserChecker.currentUserId()
    }

    interface HeaderOperationListener {
        fun onBack()
        fun onEdit()
        fun onMore()
    }
}
