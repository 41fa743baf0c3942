/*
 * Turns a remaining-seconds count into display text, picks the shortest entry from a list of item
 * heights, and drives the scale and alpha of one list item by its distance from a center line. It
 * also runs short fade and rotation animations on views. The object holds no state, so every call
 * stands alone; only updateItemScale relies on another member, calcCenterWeight.
 */
package com.zentezo.heiye.accompany.elf.main.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ResourceStrings
import com.zentezo.heiye.accompany.R
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getString
import kotlin.math.abs
import kotlin.math.max

object AccompanyElfMainUtil {

    /**
     * Under one day this shows hours, minutes and seconds: 3725 gives 1, 2 and 5. From one full
     * day on it shows only whole days plus one, so 86400 shows 2.
     */
    fun formatRemainTime(remainSeconds: Long): String {
        val hours = (remainSeconds % (60 * 60 * 24)) / (60 * 60)
        val minutes = (remainSeconds % (60 * 60)) / 60
        val seconds = remainSeconds % 60

        // Whole days by integer division; this choice selects which of the two string formats is
        // used.
        val limit428days = remainSeconds / (60 * 60 * 24)
        val elfMatchTimeText = if (limit428days < 1) ResourceStrings.getString(
            R.string.accompany_elf_main_elf_remain_time_limit_day,
            hours,
            minutes,
            seconds
        ) else {
            ResourceStrings.getString(
                R.string.accompany_elf_main_elf_remain_time_over_day,
                limit428days + 1
            )
        }
        return elfMatchTimeText
    }

    /**
     * An empty list throws at index 0. Because the test is <=, ties go to the last item with the
     * minimum height.
     */
    fun findMinHeightItem(itemHeights: List<ItemHeight>): ItemHeight {
        var minIndex = itemHeights[0]
        for (i in itemHeights.indices) {
            if (itemHeights[i].height <= minIndex.height) {
                minIndex = itemHeights[i]
            }
        }
        return minIndex
    }

    /**
     * Weight is 0.65 times (1 minus distance from the item's center to center, divided by width),
     * floored at 0. For left 100 and width 200, center 200 gives 0.65 and center 300 gives 0.325.
     * A distance of one width or more gives 0.
     */
    fun calcCenterWeight(left: Float, width: Float, center: Float): Float = max(
        0.0,
        ((1 - (abs((left + width / 2 - center).toDouble()) / width).toFloat()) * 0.65f).toDouble()
    ).toFloat()

    fun startShowAnim(view: View) {
        val animatorSet = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f)
        animatorSet.duration = 100
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * onAnimEnd is passed as the animation-end listener; a null callback just skips it.
     */
    fun startHideAnim(view: View, onAnimEnd: (() -> Unit)?) {
        val animatorSet = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animatorSet.duration = 100
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(
            animationEnd = {
                onAnimEnd?.invoke()
            }
        )
        animatorSet.start()
    }

    /**
     * Only the view at headSeatIndex changes, and nothing happens if the manager is null or that
     * position has no view. Scale ranges from 1 to 1.65 and alpha from 0.55 to 1.2.
     */
    fun updateItemScale(linearLayoutManager: LinearLayoutManager?, headSeatIndex: Int, center: Float) {
        val firstItem = linearLayoutManager?.findViewByPosition(headSeatIndex)
        firstItem?.let {
            val leftWeight = calcCenterWeight(it.left.toFloat(), it.width.toFloat(), center)
            it.scaleX = 1 + leftWeight
            it.scaleY = 1 + leftWeight
            it.alpha = leftWeight + 0.55f
        }
    }

    /**
     * Only 2 and 3 have their own names; every other value maps to the blue string.
     */
    fun getSkinName(skin: Int): String {
        return when (skin) {
            2 -> getString(R.string.accompany_elf_main_skin_purple)
            3 -> getString(R.string.accompany_elf_main_skin_yellow)
            else -> getString(R.string.accompany_elf_main_skin_blue)
        }
    }

    /**
     * Toggles between 0 and 180 degrees over 300 ms, and any rotation other than exactly 0
     * animates back to 0.
     */
    fun rotateView(view: View) {
        val currentRotation = view.rotation
        val targetRotation = if (currentRotation == 0f) 180f else 0f
        val animator = ObjectAnimator.ofFloat(view, "rotation", currentRotation, targetRotation)
        animator.duration = 300
        animator.start()
    }

    /**
     * Only height is read in this object; top is carried but unused here.
     */
    class ItemHeight(val top: Int, val height: Int)
}
