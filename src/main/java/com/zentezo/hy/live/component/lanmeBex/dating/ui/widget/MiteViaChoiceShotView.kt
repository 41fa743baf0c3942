/*
 * Overlays a shot control and a bottom panel that slide in below a target rect and slide out on
 * hide. show turns the caller's rect into a strip running from its bottom edge to the screen
 * bottom and lets MiteViaShotView lay itself out in that strip. It then sizes the bottom panel
 * from the returned RectF and animates both views. hide plays the exit animations and, once the
 * bottom panel's animation ends, calls the dismiss listener and resets both children. Shots from
 * the inner view are forwarded to the choice-shot listener.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaChoiceShotViewBinding
import app.display.DisplayUtils

class MiteViaChoiceShotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: MiteViaChoiceShotViewBinding

    /**
     * Extra width added on each side of the shot area when the bottom panel is sized.
     */
    private val horizontalMargin = 26.dp

    private var dismissListener: (() -> Unit)? = null
    private var choiceShotListener: (() -> Unit)? = null

    init {
        binding = MiteViaChoiceShotViewBinding.inflate(LayoutInflater.from(context), this)
        initListeners()
    }

    private fun initListeners() {
        binding.miteViaShotView.setOnChoiceShotListener(object :
            MiteViaShotView.ChoiceShotListener {
            override fun onShot() {
                // Forwards the inner view's shot event; nothing happens until
                // setChoiceShotListener has supplied a listener.
                choiceShotListener?.invoke()
            }
        })
    }

    /**
     * 调整 rect：顶部移至原底部，底部延伸至屏幕底部
     */
    fun adjustRectBottom(rect: Rect?): Rect {
        // Mutates and returns the caller's Rect rather than a copy; for example (0, 100, 200, 300)
        // becomes (0, 300, 200, screenHeight + statusBarHeight). A null rect yields a new empty
        // Rect.
        return rect?.let {
            rect.left = it.left
            rect.top = it.bottom
            rect.right = it.right
            rect.bottom = DisplayUtils.getScreenHeight(context) + StatusBarUtils.getSystemStatusBarHeight(context)
            return rect
        } ?: Rect()
    }

    fun resetView(){
        binding.viewShotBottom.clearAnimation()
        binding.miteViaShotView.reset()
    }

    fun resetShot(){
        binding.miteViaShotView.reset()
    }

    fun setContainerWidth(rect: RectF) {
        // Pads both sides: a 300px shot rect with a 78px margin gives a 456px panel, which is
        // truncated to Int below.
        val width = rect.width() + 2 * horizontalMargin
        val layoutParams = binding.viewShotBottom.layoutParams as LayoutParams
        layoutParams.width = width.toInt()
        binding.viewShotBottom.layoutParams = layoutParams
    }

    fun show(rect: Rect?) {
        val animationShotBottom = AnimationUtils.loadAnimation(context, R.anim.live_dating_shot_bottom_in)
        // Only the shot view's animation is forced to 1000 ms; the panel keeps the duration from
        // the animation resource.
        animationShotBottom.duration = 1000
        setContainerWidth(binding.miteViaShotView.layoutShot(adjustRectBottom(rect)))
        binding.miteViaShotView.startAnimation(animationShotBottom)

        val animationViewShotBottom = AnimationUtils.loadAnimation(context, R.anim.live_dating_shot_bottom_in)
        binding.viewShotBottom.startAnimation(animationViewShotBottom)
    }

    fun hide() {
        binding.miteViaShotView.setShowHeartShot(false)
        val animationShotBottom = AnimationUtils.loadAnimation(context, R.anim.live_dating_shot_bottom_out)
        animationShotBottom.duration = 1000
        binding.miteViaShotView.startAnimation(animationShotBottom)
        val animationViewShotBottom = AnimationUtils.loadAnimation(context, R.anim.live_dating_shot_bottom_out)
        binding.viewShotBottom.startAnimation(animationViewShotBottom)
        animationViewShotBottom.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            // Tied to the panel's exit animation, so dismissal waits for it to finish, then clears
            // both views for the next show.
            override fun onAnimationEnd(animation: Animation?) {
                dismissListener?.invoke()
                resetView()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.viewShotBottom.startAnimation(animationViewShotBottom)
    }

    fun setAimPosition(point: PointF) {
        binding.miteViaShotView.setAimPosition(point)
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    fun setChoiceShotListener(listener: (() -> Unit)?) {
        choiceShotListener = listener
    }
}
