/*
 * Shows one MineProfileBuddyElfUiState in a ConstraintLayout. It sets resource backgrounds and
 * icons and plays the skin effect. It fills in grade, name and guard text, and shows either a bond
 * effect or a placeholder icon. Finally it loads both avatars and both nicknames, which share one
 * text color.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileBuddyElfItemViewBinding
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyElfUiState
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import effect2.EffectState
import shape.ShapeUtils

class MineProfileBuddyElfItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated lazily into this view as parent on the first bind, so children exist only after
     * bind has been called.
     */
    private val mBinding: MineProfileBuddyElfItemViewBinding by lazy {
        MineProfileBuddyElfItemViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Built once per view instance and reused on every bind: radius 23f, gradient from top to
     * bottom between the two colors.
     */
    private val mElfGuardBackgroundDrawable: Drawable by lazy {
        ShapeUtils
            .getShape(0)
            .cornerRadius(23f)
            .gradientColors(R.color.color_ffe2a9, R.color.color_fff8e1)
            .gradientOrientation("TOP_BOTTOM")
            .build()
    }

    fun bind(data: MineProfileBuddyElfUiState) {
        MethodTracer.i(26706);
        applyBackgrounds(data)

        // 特效播放
        val skinState = EffectState(
            data.skinUrl,
        ).apply { clearRepeatCount() }
        mBinding.elfEffectView.playAnim(skinState)

        mBinding.tvElfGrade.setText(data.title)
        mBinding.tvElfName.setText(data.name)
        mBinding.tvElfGuard.setText(data.guardValueText)

        // A bondUrl that is empty or the literal string "null" or "NULL" counts as absent. For
        // example, "NULL" hides and clears the effect view and shows the static empty-bond icon.
        if (data.bondUrl.isEmpty() || data.bondUrl == "null" || data.bondUrl == "NULL") {
            mBinding.ivElfBond.setVisible()
            mBinding.hevElfBond.clear()
            mBinding.hevElfBond.setGone()
            mBinding.ivElfBond.setImageResource(R.drawable.mine_profile_buddy_elf_icon_empty_bond)
        } else {
            mBinding.ivElfBond.setGone()
            // Any earlier bond effect is cleared before the new state plays.
            mBinding.hevElfBond.clear()
            mBinding.hevElfBond.setVisible()
            val heartState = EffectState(
                data.bondUrl
            )
            mBinding.hevElfBond.playAnim(heartState)
        }

        // The owner avatar and nickname go on the left and the other user's on the right.
        GlideImageLoader.loadUrlWithError(context, mBinding.ivUserPortraitLeft, data.ownerAvatarUrl)
        GlideImageLoader.loadUrlWithError(context, mBinding.ivUserPortraitRight, data.otherAvatarUrl)

        mBinding.tvUserNameLeft.setText(data.ownerNickname)
        mBinding.tvUserNameRight.setText(data.otherNickname)

        // data.color is passed to setTextColor, so it must be a color int, not a resource id.
        mBinding.tvUserNameLeft.setTextColor(data.color)
        mBinding.tvUserNameRight.setTextColor(data.color)
        MethodTracer.o(26706);
    }

    private fun applyBackgrounds(data: MineProfileBuddyElfUiState) {
        MethodTracer.i(26707);
        // 背景设置
        mBinding.clElfContainer.setBackgroundResource(data.backgroundRes)
        mBinding.flElfGrade.setBackgroundResource(data.gradeRes)
        mBinding.llElfName.setBackgroundResource(data.nameBgRes)
        mBinding.ivElfLeftIconName.setImageResource(data.nameLeftIconRes)
        mBinding.ivElfRightIconName.setImageResource(data.nameRightIconRes)
        // The same drawable instance is assigned on every bind instead of a resource id.
        mBinding.llElfGuard.background = mElfGuardBackgroundDrawable
        MethodTracer.o(26707);
    }

    companion object {

    }


}
