/*
 * Holds the observable state and text styles for a round countdown display: a numeric countdown
 * and a free-form text value that bindings observe. It also holds a primary and a secondary text
 * style, each built once at construction by merging the caller's optional style into a fixed
 * default. applyContext passes a Context to resolve on both styles.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import android.graphics.PointF
import android.util.SizeF

import androidx.databinding.ObservableField

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R

import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundCountdownViewModel(
    primaryStyle: TextStyle2? = null,
    secondaryStyle: TextStyle2? = null,
) : IDolphinViewModel {

    companion object {
        /**
         * Default primary style is 10 sp with a solid fill at alpha 0.5, so the text draws at half
         * opacity.
         */
        private val defaultPrimaryStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.5f
        )

        /**
         * The three gradient stops pair with the three colours by index, so the middle colour sits
         * at 0.4 of the way along. The shadow is offset 4 downward with radius 4.
         */
        private val defaultSecondaryStyle = TextStyle2(
            sizeSp = 9,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_countdown_view_gradient_top.toDColorRes(),
                    R.color.gardator_countdown_view_gradient_middle.toDColorRes(),
                    R.color.gardator_countdown_view_gradient_bottom.toDColorRes(),
                ),
                locations = listOf(0F, 0.4F, 1F),
                endPoint = PointF(0F, 1F)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf", weightOverride = 400),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(), offset = SizeF(
                    0F, 4F
                ), radius = 4F
            )
        )
    }

    val countdown = ObservableField(0)

    /**
     * Typed Any? so any value the binding accepts can be stored; it starts as null.
     */
    val text = ObservableField<Any?>()

    /**
     * Inside this initializer, primaryStyle on the right is the constructor parameter, which
     * shadows the property. The private setter is never used here, so the merged style stays fixed
     * after construction.
     */
    var primaryStyle = defaultPrimaryStyle.merge(primaryStyle)
        private set

    var secondaryStyle = defaultSecondaryStyle.merge(secondaryStyle)
        private set

    fun applyContext(context: Context) {
        primaryStyle.resolve(context)
        secondaryStyle.resolve(context)
    }
}
