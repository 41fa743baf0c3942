/*
 * Overlay that places small kick-out icons at player positions, one ImageView per uid stored in
 * the view's tag. updateKickIcon searches children by tag and then moves, removes or adds an icon.
 * A click reports the uid to the listener. Placement goes through adjustLayout and calcLeftMargin,
 * which pin the icon to the rect's top edge and to either its left or right edge depending on
 * gameType. setRoundIcon changes the drawable, size and border offset, but only for icons created
 * afterwards.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.component.itnet.base.ext.toJson
import kotlin.math.ceil

class HYFenvaNiaKickOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Chooses the round drawable and adds a 2dp border offset in the margin math.
     */
    private var roundIcon = false
    /**
     * Pixel side length that is read both when an icon is created and when its left margin is
     * computed.
     */
    private var iconSize = normalIconSize

    private var kickClickListener: ((uid: String) -> Unit)? = null

    fun addKickIcon(uid: String, position: RectF?, gameType: Int) {
        MethodTracer.i(40138)
        // A null position adds nothing.
        position ?: run {
            MethodTracer.o(40138)
            return
        }
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(
                if (roundIcon) R.drawable.hy_small_game_icon_round_kickout
                else R.drawable.hy_small_game_icon_normal_kickout
            )
            tag = uid
            // Enlarges the tap area by 30dp around the small icon.
            expandTouchView(30.getDp())
            limitClick {
                MethodTracer.i(40134)
                kickClickListener?.invoke(uid)
                MethodTracer.o(40134)
            }
        }
        // The size is fixed here; a later setRoundIcon does not resize existing icons, although
        // updates recompute their margins with the new iconSize.
        val params = FrameLayout.LayoutParams(iconSize, iconSize)
        adjustLayout(params, position, gameType)
        addView(view, params)

        MethodTracer.o(40138)
    }

    private fun adjustLayout(
        params: ViewGroup.MarginLayoutParams,
        position: RectF,
        gameType: Int
    ) {
        MethodTracer.i(40140)
        // The border offset moves the icon up by 2dp, and also right by 2dp in the left-margin
        // formula.
        val broderSize = if (roundIcon) 2.getDp() else 0
        // Uses ceil, so a top of 100.2 with no border becomes 101.
        params.topMargin = ceil(position.top - broderSize).toInt()
        params.leftMargin = calcLeftMargin(position, broderSize, gameType)
        HYFenvaNiaLogUtil.getLogProvider().e(
            "HYFenvaNiaKickOutView",
            "adjustLayout",
            "topMargin = ${params.topMargin}, leftMargin = ${params.leftMargin}, position = ${position.toJson()}"
        )
        MethodTracer.o(40140)
    }

    private fun calcLeftMargin(
        position: RectF,
        broderSize: Int,
        gameType: Int
    ): Int {
        MethodTracer.i(40141)
        // gameType 为 2 时图标贴左边缘，否则贴右边缘
        val leftMargin = if (gameType == 2) {
            ceil(position.left + broderSize).toInt()
        } else {
            ceil(position.right - iconSize + broderSize).toInt()
        }
        MethodTracer.o(40141)
        return leftMargin
    }

    private fun updateIconLayout(v: View, position: RectF, gameType: Int) {
        MethodTracer.i(40139)
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            adjustLayout(it, position, gameType)
            v.layoutParams = it
        }
        MethodTracer.o(40139)
    }

    fun clearIcons() {
        MethodTracer.i(40137)
        removeAllViews()
        MethodTracer.o(40137)
    }

    fun updateKickIcon(uid: String, position: RectF?, gameType: Int) {
        MethodTracer.i(40136)
        // This is a linear scan where the first child with a matching tag wins, so duplicate tags
        // beyond the first are never updated.
        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                if (child.tag == uid) {
                    // A null position removes the icon for that uid.
                    if (position == null) {
                        removeView(child)
                    } else {
                        updateIconLayout(child, position, gameType)
                    }
                    MethodTracer.o(40136)
                    return
                }
            }
        }
        // No icon matched, so a new one is created, unless position is null, in which case
        // addKickIcon returns without adding.
        addKickIcon(uid, position, gameType)
        MethodTracer.o(40136)
    }

    fun setKickClickListener(listener: (String) -> Unit) {
        MethodTracer.i(40135)
        kickClickListener = listener
        MethodTracer.o(40135)
    }

    fun setRoundIcon(roundIcon: Boolean) {
        this.roundIcon = roundIcon
        // This should be called before icons are added, because existing icons keep their
        // drawable.
        this.iconSize = if (roundIcon) roundIconSize else normalIconSize
    }

    companion object {

        /**
         * These are converted from dp once, when the companion is initialized.
         */
        private val normalIconSize = 14.getDp()
        private val roundIconSize = 16.getDp()

    }

}
