/*
 * Shows one selectable score in a scorer vote, either as a looping animation or as a static image
 * that fills the view. renderViewModel picks the mode by whether the image resource has a url. It
 * creates the effect player lazily and hides whichever child is not in use. The last rendered
 * model is kept so that onVisibilityChanged can restart the animation when the view becomes
 * visible and stop it when the view is gone. Clicks hand the bound model to onScoreSelected, and
 * unbindViewModel stops playback and removes the click listener.
 */
package com.zentezo.bizarch.dolphin.gardator.scorervote

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import ui.style.ViewStyler

/**
 * 评分投票中的单个分值项视图，有 url 时播放 PAG 动画，否则显示图片。
 */
class DolphinRoundScorerVoteScoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Created on the first url render and reused afterwards; it stays null while only static
     * images have been shown.
     */
    private var effectPlayer: DolphinEffectPlayer? = null

    private var viewModel: DolphinRoundScorerVoteScoreItemViewModel? = null

    /**
     * Read at click time, so setting it after rendering still takes effect.
     */
    var onScoreSelected: ((DolphinRoundScorerVoteScoreItemViewModel) -> Unit)? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun renderViewModel(viewModel: DolphinRoundScorerVoteScoreItemViewModel) {
        this.viewModel = viewModel
        val imageRes = viewModel.imageRes
        if (imageRes.hasUrl()) {
            imageView.isVisible = false
            // Added after imageView, so the player is drawn above the image in the frame.
            var localEffectPlayer = effectPlayer
            if (localEffectPlayer == null) {
                localEffectPlayer = DolphinEffectPlayer(context)
                effectPlayer = localEffectPlayer
                addView(localEffectPlayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            localEffectPlayer.isVisible = true
            val params = DolphinEffectPlayParams(imageRes.url!!).apply {
                loopCount = -1 // 循环播放
                smallPagAnim = true
            }
            localEffectPlayer.playAnim(params)
        } else {
            // Stop and hide any player left from an earlier url render, so a reused view does not
            // keep animating behind the static image.
            val localEffectPlayer = effectPlayer
            if (localEffectPlayer != null) {
                localEffectPlayer.stopAnim()
                localEffectPlayer.isVisible = false
            }
            imageView.isVisible = true
            ViewStyler.applyImageRes(imageView, imageRes)
        }
        setOnClickListener { view ->
            onScoreSelected?.invoke(viewModel)
        }
    }

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // Throws ClassCastException for any other model type.
        renderViewModel(viewModel as DolphinRoundScorerVoteScoreItemViewModel)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> {
                val vm = viewModel ?: return
                val imageRes = vm.imageRes
                if (imageRes.hasUrl()) {
                    effectPlayer?.playAnim(
                        DolphinEffectPlayParams(imageRes.url!!).apply {
                            loopCount = -1 // 循环播放
                            smallPagAnim = true
                        }
                    )
                }
            }

            // INVISIBLE matches neither branch, so playback is left unchanged.
            View.GONE -> {
                effectPlayer?.stopAnim()
            }
        }
    }

    override fun unbindViewModel() {
        imageView.setImageDrawable(null)
        effectPlayer?.stopAnim()
        setOnClickListener(null)
    }
}
