/*
 * Rotates three avatar images through three slots every few seconds, while a fourth image fades in
 * at the entry slot. setAvatarList stores the URLs and loads them. The timer from startRotation,
 * also started on window attach, calls rotateAvatars on the main thread. rotateAvatars moves each
 * view toward a slot from viewList, chosen by a shared rotating index. The view sent to the last
 * slot fades out, and an end listener parks it over rivFirst so it re-enters from there on a later
 * tick. cancelTask, run on detach or hide, stops the timer so a later startRotation can subscribe
 * again.
 */
package com.zentezo.heiye.home.livehome.views.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.heiye.home.databinding.HomeViewAvatarListBinding
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.common.glide.GlideUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.manager.ActivityStack

class LiveHomeAvatarArrayView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Rotation step, always 0..2 after each tick; it picks which slot each moving view goes to and
     * which URL rivFirst shows.
     */
    private var index: Int = 0
    private val slotCount = 3
    /**
     * Lazy because binding is declared below and would still be unset if read during construction.
     * These are target positions, not the moving views; rivLeft and rivTop are also moved.
     */
    private val viewListLazy = lazy {
        mutableListOf<View>().apply {
            add(binding.rivLeft)
            add(binding.rivTop)
            add(binding.viewLast)
        }
    }
    private val viewList by viewListLazy
    private val binding = HomeViewAvatarListBinding.inflate(LayoutInflater.from(context), this, true)
    private var avatarUrls: List<String>? = null
    private var disposable: Disposable? = null

    private class AvatarAnimationEndListener(
        private val enabled: Boolean,
        private val avatarArray: LiveHomeAvatarArrayView,
        private val animatorSet: AnimatorSet,
        private val targetWidth: Int,
        private val targetHeight: Int,
        private val target: View,
        private val startX: Float,
        private val startY: Float
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        /**
         * For the view that faded toward the last slot, this sets scale and translation from its
         * layout origin so it sits centered over rivFirst at rivFirst's size. Example: rivFirst at
         * x=0 width 60, target laid out at x=100 width 40 gives scaleX 1.5 and translationX
         * 0-100+10 = -90.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (enabled) {
                val width = avatarArray.binding.rivFirst.width
                val height = avatarArray.binding.rivFirst.height
                val x = avatarArray.binding.rivFirst.x
                val y = avatarArray.binding.rivFirst.y
                try {
                    // Move the faded-out avatar onto the first slot so it can re-enter from there
                    if (width > 0 && height > 0 && targetWidth > 0 && targetHeight > 0) {
                        target.scaleX = width.toFloat() / targetWidth
                        target.scaleY = height.toFloat() / targetHeight
                        target.translationX = x - startX + (width - targetWidth) / 2
                        target.translationY = y - startY + (height - targetHeight) / 2
                        target.z = 2f
                    }
                } catch (e: Throwable) {
                }
            }
            // A new set is built for every move, so the listener detaches after its single end.
            animatorSet.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }

    private fun hasEnoughAvatars(): Boolean {
        // Elvis binds tighter than >=, so a null list counts as size 0 and fails.
        return avatarUrls?.size ?: 0 >= slotCount
    }

    fun hideAvatars() {
        cancelTask()
        gone()
    }

    fun cancelTask() {
        disposable?.run {
            if (!isDisposed) dispose()
        }
        disposable = null
    }

    private fun loadAvatars() {
        if (hasEnoughAvatars()) {
            val urls = avatarUrls!!
            // Request sizes are twice the current view size, which is zero before layout. rivFirst
            // also gets urls[0].
            GlideUtils.loadDefaultSized(
                context,
                urls[0],
                binding.rivLeft,
                binding.rivLeft.width * 2,
                binding.rivLeft.height * 2
            )
            GlideUtils.loadDefaultSized(
                context,
                urls[1],
                binding.rivTop,
                binding.rivTop.width * 2,
                binding.rivTop.height * 2
            )
            GlideUtils.loadDefaultSized(
                context,
                urls[2],
                binding.rivRight,
                binding.rivRight.width * 2,
                binding.rivRight.height * 2
            )
            GlideUtils.loadDefaultSized(
                context,
                urls[0],
                binding.rivFirst,
                binding.rivFirst.width * 2,
                binding.rivFirst.height * 2
            )
        } else {
            // With fewer than three URLs or none, the view is hidden and the timer stopped.
            hideAvatars()
        }
    }

    private fun rotateAvatars() {
        // At index 0, rivRight goes to the left slot, rivLeft to the top and rivTop to the last
        // slot. At index 1 rivLeft takes the last slot, and at index 2 rivRight does, so each view
        // fades out once per three ticks.
        animateTo(binding.rivRight, viewList[index % slotCount])
        animateTo(binding.rivLeft, viewList[(index + 1) % slotCount])
        animateTo(binding.rivTop, viewList[(index + 2) % slotCount])
        index++
        index %= slotCount
        val current = index
        avatarUrls?.run {
            // After the increment current is 1, 2 or 0, giving i = 1, 0, 2, so rivFirst shows
            // urls[1], then urls[0], then urls[2].
            val i = slotCount - 1 - current % slotCount
            if (size > i) {
                GlideUtils.loadDefaultSized(
                    context,
                    this[i],
                    binding.rivFirst,
                    binding.rivFirst.width * 2,
                    binding.rivFirst.height * 2
                )
            }
        }
    }

    @SuppressLint("Recycle")
    private fun animateTo(target: View, position: View) {
        var startX = target.x
        var startY = target.y
        val targetWidth = target.width
        val targetHeight = target.height
        val targetOffsetX = target.translationX
        val targetOffsetY = target.translationY

        val positionX = position.x
        val positionY = position.y
        val positionWidth = position.width
        val positionHeight = position.height
        val positionOffsetX = position.translationX
        val positionOffsetY = position.translationY
        // Removing the existing translation gives the layout origin, so the new translation is
        // measured from layout rather than from the previous move.
        startX -= targetOffsetX
        startY -= targetOffsetY
        // Example: target at x=0 width 40, slot at x=100 width 60 gives translationX 100 +
        // (60-40)/2 = 110. The size difference is halved with integer division, so an odd
        // difference loses half a pixel.
        val translationX = (startX - (positionX - positionOffsetX)) * -1
        val translationY = (startY - (positionY - positionOffsetY)) * -1
        val enableAnim = position.id == binding.viewLast.id
        val animator1 = ObjectAnimator.ofFloat(
            target,
            "translationX",
            translationX + (positionWidth - targetWidth) / 2
        )
        val animator2 = ObjectAnimator.ofFloat(
            target,
            "translationY",
            translationY + (positionHeight - targetHeight) / 2
        )
        // A view faded out on the previous tick is still at alpha 0.
        target.alpha = 1f
        val animatorSet = AnimatorSet().apply {
            duration = 600
            val builder = play(animator2).with(animator1)
            // Scale is slot size over the target's unscaled size, skipped when any size is zero,
            // as before layout, to avoid dividing by zero.
            if (positionWidth > 0 && targetWidth > 0 && positionHeight > 0 && targetHeight > 0) {
                builder.with(ObjectAnimator.ofFloat(target, "scaleX", positionWidth / targetWidth.toFloat())).with(
                    ObjectAnimator.ofFloat(target, "scaleY", positionHeight / targetHeight.toFloat())
                )
            }
            // The view moving to the last slot fades out
            if (enableAnim) {
                // Added without ordering, so the fade runs alongside the move over the same 600
                // ms.
                play(ObjectAnimator.ofFloat(target, "alpha", 1f, 0f))
            }
        }
        animatorSet.addListener(
            AvatarAnimationEndListener(
                enableAnim, this,
                animatorSet, targetWidth, targetHeight, target, startX, startY
            )
        )
        binding.rivFirst.visible()
        // Each of the three animateTo calls per tick adds its own fade-in of rivFirst.
        animatorSet.play(ObjectAnimator.ofFloat(binding.rivFirst, "alpha", 0f, 1f))
        // When detached, the set is never started, so nothing moves and the end listener never
        // runs.
        if (isAttachedToWindow)
            animatorSet.start()
    }

    fun startRotation() {
        // A subscription is already live; cancelTask clears the field so a new one can be made.
        if (disposable != null) return
        if (hasEnoughAvatars()) {
            // First tick after 1 second, then every 3 seconds, longer than the 600 ms animations.
            // observeOn delivers ticks on the main thread because rotateAvatars touches views.
            disposable = Observable
                .interval(1, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        // Rotate only while the hosting activity is the top one
                        val topActivity =
                            ActivityStack.getInstance().getTopActivity()?.javaClass?.simpleName
                        // Compares simple class names only, so ticks while another activity is on
                        // top are skipped without stopping the timer.
                        if (context?.javaClass?.simpleName == topActivity) {
                            rotateAvatars()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRotation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer; onAttachedToWindow starts it again.
        cancelTask()
    }

    fun setAvatarList(avatarUrls: List<String>?) {
        this.avatarUrls = avatarUrls
        // Only loads images; rotation starts through startRotation or the next attach.
        loadAvatars()
    }
}
