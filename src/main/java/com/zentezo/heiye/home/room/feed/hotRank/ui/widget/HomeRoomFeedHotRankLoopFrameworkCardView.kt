/*
 * Shows one hot-rank card in a looping feed. bindData loads the background image, shows or hides
 * the activity block and passes the room display list to the display view. applyFadeOut and
 * applyFadeIn set the alpha of the background, display view and activity block from an animation
 * progress value, and resetAlpha makes all three fully opaque again. Every method reaches the
 * views through a lazily inflated binding, wrapped in paired tracer calls.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomFeedHotRankLoopFrameworkCardViewBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedHotRankLoopFrameworkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout into this view on first access, so the child views exist only once some
     * method touches the binding.
     */
    private val binding by lazy { HomeRoomFeedHotRankLoopFrameworkCardViewBinding.inflate(LayoutInflater.from(context), this) }

    private val mBinding: HomeRoomFeedHotRankLoopFrameworkCardViewBinding
        get() {
            MethodTracer.i(31192)
            val value = binding
            MethodTracer.o(31192)
            return value
        }

    /**
     * 渐出
     */
    fun applyFadeOut(animValue: Float) {
        MethodTracer.i(31194)
        // Alpha falls linearly as progress rises, so a progress of 0.25 leaves each view at 0.75
        // and a progress of 1 hides them.
        mBinding.cardBg.alpha = 1 - animValue
        mBinding.displayInfoView.alpha = 1 - animValue
        mBinding.activityInfoLayout.alpha = 1 - animValue
        MethodTracer.o(31194)
    }

    /**
     * 渐入
     */
    fun applyFadeIn(animValue: Float) {
        MethodTracer.i(31195)
        // The background fades in faster than the other views and is fully opaque once animValue
        // passes about 0.67 (1.5 × 0.67 > 1). For example, 0.5 gives 0.75.
        mBinding.cardBg.alpha = if (1.50f * animValue > 1f) {
            1f
        } else {
            1.50f * animValue
        }
        mBinding.displayInfoView.alpha = animValue
        mBinding.activityInfoLayout.alpha = animValue
        MethodTracer.o(31195)
    }

    fun bindData(data: HomeRoomFeedHotRankBizModel) {
        MethodTracer.i(31193)
        // 卡片背景
        GlideImageLoader.loadWithSize(context, mBinding.cardBg, "${data.backgroundURL}")

        // The display view gets 1 when the activity block is shown and 2 when it is gone.
        var visibleCount = 0
        data.activityInfo?.let {
            visibleCount = 1
            mBinding.activityInfoLayout.setVisible() // 打开活动卡片
            GlideImageLoader.loadWithSize(context, mBinding.activityIcon, "${it.iconUrl}")
            mBinding.activityTitleFirst.text = it.title
            mBinding.activityTitleSecond.text = it.desc
        } ?: run {
            mBinding.activityInfoLayout.setGone()
            visibleCount = 2
        }

        mBinding.displayInfoView.renderData(data.roomDisplayInfoList, visibleCount)
        MethodTracer.o(31193)
    }

    fun resetAlpha() {
        MethodTracer.i(31196)
        // Sets all three views that the fades touch back to 1, which undoes a fade that stopped
        // partway.
        mBinding.cardBg.alpha = 1f
        mBinding.displayInfoView.alpha = 1f
        mBinding.activityInfoLayout.alpha = 1f
        MethodTracer.o(31196)
    }


    companion object {
    }
}
