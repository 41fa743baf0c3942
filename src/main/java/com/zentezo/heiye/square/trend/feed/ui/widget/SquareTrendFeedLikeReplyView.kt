/*
 * Builds a feed item's like-and-reply row around a nested SquareTrendFeedLikeView. Like icons, the
 * like listener, the like animation, text color and text size are all passed on to that nested
 * view. This row owns only the reply icon, the reply count text and the reply click area.
 * updateCounts stores the reply count, and the reply click callback reads that stored value when a
 * click happens.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FontManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.databinding.SquareTrendFeedLikeReplyViewBinding
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedNumberFormatUtil
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick

/**
 * 动态的点赞评论view,内部嵌套 [SquareTrendFeedLikeView]
 */
@StabilityInferred(parameters = 0)
class SquareTrendFeedLikeReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The last value passed to updateCounts, and 0 until then. The reply click handler reads it
     * when clicked.
     */
    private var replyCount = 0

    /**
     * The binding is lazy, but init reads it straight away, so the layout is inflated into this
     * view while it is being constructed.
     */
    private val mBinding by lazy {
        MethodTracer.i(36942)
        SquareTrendFeedLikeReplyViewBinding.inflate(LayoutInflater.from(context), this).apply {
            MethodTracer.o(36942)
        }
    }

    init {
        // Lets children draw past this view's bounds instead of being clipped.
        clipChildren = false
        FontManager.applyProductSansTypeface(mBinding.tvReplyCount)
    }

    /**
     * Despite its name, this method starts the like animation right away. The callback runs when
     * the animation reports that it has started.
     */
    fun setEffectStartListener(effectStartListener: (() -> Unit)?) {
        MethodTracer.i(36957)
        mBinding.trendLikeView.playLikeAnimation(effectStartListener)
        MethodTracer.o(36957)
    }

    fun updateCounts(
        isMyLike: Boolean,
        likeCount: Int,
        replyCount: Int,
    ) {
        MethodTracer.i(36947)
        // Saved so that reply clicks made after this update see the new count.
        this.replyCount = replyCount
        mBinding.trendLikeView.updateLike(isMyLike, likeCount)
        mBinding.tvReplyCount.text =
            SquareTrendFeedNumberFormatUtil.get().formatCount(replyCount)
        MethodTracer.o(36947)
    }

    fun setLikeIconResource(@DrawableRes res: Int) {
        MethodTracer.i(36953)
        mBinding.trendLikeView.setLikeIconResource(res)
        MethodTracer.o(36953)
    }

    fun setNormalLikeIconRes(@DrawableRes res: Int) {
        MethodTracer.i(36952)
        mBinding.trendLikeView.setNormalIconResource(res)
        MethodTracer.o(36952)
    }

    fun setOnLikeClickListener(
        listener: ((type: Int) -> Unit)?,
    ) {
        MethodTracer.i(36948)
        mBinding.trendLikeView.setOnLikeClickListener(listener)
        MethodTracer.o(36948)
    }

    fun setOnReplyClickListener(
        listener: ((isClickReply: Boolean) -> Unit)?
    ) {
        MethodTracer.i(36950)
        // The lambda reads replyCount at click time. It passes true only when the latest count is
        // above zero, for example false when updateCounts was given 0 replies.
        mBinding.viewReplyClickArea.limitClick {
            listener?.invoke(replyCount > 0)
        }
        MethodTracer.o(36950)
    }

    fun setReplyIconRes(@DrawableRes res: Int) {
        MethodTracer.i(36954)
        mBinding.iconReplyCount.setImageResource(res)
        MethodTracer.o(36954)
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        MethodTracer.i(36955)
        // The reply text gets the resolved color here, while the like view receives the resource
        // id and resolves it itself.
        mBinding.tvReplyCount.setTextColor(colorRes.getColor())
        mBinding.trendLikeView.setTextColor(colorRes)
        MethodTracer.o(36955)
    }

    fun setTextSize(textSize: Float) {
        MethodTracer.i(36956)
        // Both count texts are sized in sp, so their sizes match.
        mBinding.tvReplyCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        mBinding.trendLikeView.setTextSize(textSize)
        MethodTracer.o(36956)
    }

    companion object
}
