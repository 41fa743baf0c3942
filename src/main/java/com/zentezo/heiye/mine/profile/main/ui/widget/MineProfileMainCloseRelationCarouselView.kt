/*
 * Rotates through a list of close-friend relations using two stacked item views: the front view
 * shows the current entry and the behind view shows the next one. setRelationInfoList resets any
 * running rotation and binds the pair. For two or more entries it also starts a timer that plays a
 * slide-and-fade animation on each tick. When that animation ends, both views snap back, the
 * shared index advances and the pair is rebound, so the front again shows the current entry.
 * Tapping the front opens the profile of the entry it shows, and detaching from the window stops
 * both timer and animation.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.databinding.MineProfileMainViewCloseRelationCarouselBinding
import com.zentezo.heiye.mine.profile.main.network.model.CommonCloseFriendRelationBizModel
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.RxTimer

class MineProfileMainCloseRelationCarouselView constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val binding = MineProfileMainViewCloseRelationCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private val intervalSeconds = 3L
    private val mTimer by lazy { RxTimer() }
    private var relationInfoList: List<CommonCloseFriendRelationBizModel>? = null
    /**
     * Grows without bound and is always read modulo the list size; for example, with 3 entries and
     * index 4 the front shows entry 1 and the behind view entry 2. It is not reset when a new list
     * arrives.
     */
    private var index: Int = 0
    private var animatorSet: AnimatorSet? = null

    init {
        initClickListener()
    }

    private fun initClickListener() {
        binding.frontView.limitClick {
            relationInfoList?.let {
                // Uses the same modulo as bindPair, so the click opens the profile of the entry
                // the front view is showing.
                MineProfileMainUserProfileActivity.start(context, it[index % it.size].userId)
            }
        }
    }

    fun stopCarousel() {
        animatorSet?.cancel()
        mTimer.dispose()
    }

    fun setRelationInfoList(relationInfoList: List<CommonCloseFriendRelationBizModel>?) {
        // An empty list is stored as null, so the block below is skipped and nothing is rebound or
        // started.
        this.relationInfoList = relationInfoList?.takeUnless { it.isEmpty() }
        this.relationInfoList?.run {
            // Stopping before rebinding lets a new list start from a fresh timer and animation
            // state.
            stopCarousel()
            setVisible()
            bindPair()
            binding.frontView.playBondAnim()
            // rotate automatically only when there is more than one relation
            if (size > 1) {
                // Both timer arguments use the 3-second interval, and the 2-second animation is
                // shorter than that interval.
                mTimer.startInterval(intervalSeconds, intervalSeconds, object : RxTimer.RxAction {
                    override fun action(number: Long) {
                        // The index advances in the onEnd rebind, so the front keeps matching it.
                        startCarouselAnim()
                    }
                })
            }
        }
    }

    private fun bindPair() {
        relationInfoList?.let {
            binding.frontView.bindData(it[index % it.size])
            binding.behindView.bindData(it[(index + 1) % it.size])
        }
    }

    private fun startCarouselAnim() {
        // The front slides 30dp left while fading out; the behind view slides left by its full
        // width while fading in.
        val frontViewTranslation = ObjectAnimator.ofFloat(binding.frontView, "translationX", 0f, -getDp(30).toFloat())
        val frontViewAlpha = ObjectAnimator.ofFloat(binding.frontView, "alpha", 1f, 0f)
        val behindViewTranslation =
            ObjectAnimator.ofFloat(binding.behindView, "translationX", 0f, -binding.behindView.width.toFloat())
        val behindViewAlpha = ObjectAnimator.ofFloat(binding.behindView, "alpha", 0f, 1f)
        animatorSet = AnimatorSet().apply {
            playTogether(frontViewTranslation, frontViewAlpha, behindViewTranslation, behindViewAlpha)
            duration = 2000L
            start()
            // Resetting alpha and translation puts both views back at their start values for the
            // next cycle. With 3 entries the pairs go (0,1) to (1,2) to (2,0).
            addListener(animationEnd = {
                binding.frontView.alpha = 1f
                binding.frontView.translationX = 0f
                binding.behindView.alpha = 0f
                binding.behindView.translationX = 0f
                index++
                bindPair()
                binding.frontView.playBondAnim()
                binding.behindView.resetBond()
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The rotation is not restarted on re-attach; only another setRelationInfoList call starts
        // it again.
        stopCarousel()
    }
}
