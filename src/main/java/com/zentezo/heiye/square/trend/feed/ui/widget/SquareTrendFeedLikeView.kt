/*
 * Shows a like button made of an icon, a formatted count and an animation view. isLiked picks
 * which of two icon resources is shown. The icon setters store the new resource but swap the
 * visible image only when it matches the current state. updateLike sets the state and the count,
 * then widens the view to fit the count text. The click listener reports the current like state,
 * and playLikeAnimation hides the static icon while the animation runs.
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
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedLikeViewBinding
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedNumberFormatUtil
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.view.core.ext.setInvisible
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState

/**
 * 点赞view
 */
@StabilityInferred(parameters = 0)
class SquareTrendFeedLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only by updateLike. It chooses the visible icon and the code sent to the click listener.
     */
    private var isLiked: Boolean = false
    /**
     * The default icon used until setNormalIconResource replaces it.
     */
    private var normalIconRes = R.drawable.square_trend_feed_icon_black_60_un_like
    /**
     * The default icon used until setLikeIconResource replaces it.
     */
    private var likeIconRes = R.drawable.square_trend_feed_icon_like

    private val mBinding by lazy {
        MethodTracer.i(36959)
        SquareTrendFeedLikeViewBinding.inflate(LayoutInflater.from(context), this).apply {
            MethodTracer.o(36959)
        }
    }

    init {
        FontManager.applyProductSansTypeface(mBinding.tvLikeCount)
    }

    fun playLikeAnimation(onStart: (() -> Unit)?) {
        MethodTracer.i(36975)
        var effect = EffectState("svga/square_anim_trend_feed_like.svga")
        effect.isEnabled = false
        mBinding.likeEffectView.playAnim(effect)
        mBinding.likeEffectView.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationStart() {
                MethodTracer.i(36962)
                super.onAnimationStart()
                // The static icon is hidden while the animation plays and restored in
                // onAnimationEnd, when the effect view is hidden again.
                mBinding.ivLike.setInvisible()
                onStart?.invoke()
                MethodTracer.o(36962)
            }

            override fun onAnimationEnd() {
                MethodTracer.i(36961)
                mBinding.likeEffectView.setGone()
                mBinding.ivLike.setVisible()
                MethodTracer.o(36961)
            }
        })
        MethodTracer.o(36975)
    }

    fun updateLike(isMyLike: Boolean, likeCount: Int) {
        MethodTracer.i(36968)
        this.isLiked = isMyLike
        // The chosen resource comes from the stored fields, so icons set earlier through the
        // setters are used here.
        if (isMyLike) {
            mBinding.ivLike.setImageResource(likeIconRes)
        } else {
            mBinding.ivLike.setImageResource(normalIconRes)
        }
        val count = SquareTrendFeedNumberFormatUtil.get().formatCount(likeCount)
        mBinding.tvLikeCount.text = count
        // Resizes after the text is set, so the width follows the formatted string rather than the
        // raw number.
        updateWidth(count)
        MethodTracer.o(36968)
    }

    /**
     * The width is 8dp per character plus 23dp. For example, "12" gives 16dp + 23dp = 39dp.
     * Nothing changes while layoutParams is null, such as before the view has been added to a
     * parent.
     */
    fun updateWidth(content: String) {
        MethodTracer.i(36977)
        val scaleValue = content.length * 8.getDp()
        (layoutParams as LayoutParams?)?.let {
            it.width = scaleValue + 23.getDp()
            // Assigning layoutParams again makes the new width take effect.
            layoutParams = it
        }
        MethodTracer.o(36977)
    }

    fun setLikeIconResource(@DrawableRes res: Int) {
        MethodTracer.i(36974)
        likeIconRes = res
        // A liked view shows the new icon at once, while an unliked view keeps its icon until
        // updateLike switches to the liked state.
        if (isLiked) {
            mBinding.ivLike.setImageResource(res)
        }
        MethodTracer.o(36974)
    }

    fun setNormalIconResource(@DrawableRes res: Int) {
        MethodTracer.i(36973)
        normalIconRes = res
        // The reverse of the liked case: the icon is only swapped while the view is not liked.
        if (!isLiked) {
            mBinding.ivLike.setImageResource(res)
        }
        MethodTracer.o(36973)
    }

    fun setOnLikeClickListener(
        listener: ((type: Int) -> Unit)?,
    ) {
        MethodTracer.i(36969)
        mBinding.ivLike.run {
            // 增大点击范围
            expandTouchView(10.getDp())
            // Sends 1 when currently not liked and 2 when liked. isLiked is not changed here, so
            // the icon and the code only flip after a later updateLike call.
            limitClick {
                MethodTracer.i(36965)
                if (isLiked) {
                    listener?.invoke(2)
                } else {
                    listener?.invoke(1)
                }
                MethodTracer.o(36965)
            }
        }
        MethodTracer.o(36969)
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        MethodTracer.i(36971)
        // Takes a color resource id and resolves it before applying it to the count text.
        mBinding.tvLikeCount.setTextColor(colorRes.getColor())
        MethodTracer.o(36971)
    }

    fun setTextSize(textSize: Float) {
        MethodTracer.i(36972)
        mBinding.tvLikeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        MethodTracer.o(36972)
    }

    companion object
}
