/*
 * Holds the state for a round's info header: observable countdown, level, title and expanded flag,
 * one text style and a background image. The style merges the caller's optional style into a
 * default at construction. The background uses the caller's image unless it is null or empty.
 * applyContext passes a Context to resolve on the style.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import android.graphics.PointF
import android.util.SizeF

import androidx.databinding.ObservableField

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R

import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundInfoViewModel(
    style: TextStyle2? = null,
    background: DolphinImageRes? = null,
) : IDolphinViewModel {

    companion object {
        private val defaultBackground: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_prepare_titlebackground)

        /**
         * Gradient colours pair with stops 0, 0.4 and 1 by index, and the font overrides only the
         * weight, to 700. The shadow arguments are colour, offset and radius, here with no offset.
         */
        private val defaultStyle: TextStyle2 = TextStyle2(
            sizeSp = 8,
            alpha = 0.7f,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_info_view_gradient_top.toDColorRes(),
                    R.color.gardator_info_view_gradient_middle.toDColorRes(),
                    R.color.gardator_info_view_gradient_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.4f, 1f),
                endPoint = PointF(0f, 1f)
            ),
            font = DolphinFont(weightOverride = 700),
            shadow = DolphinTextShadowStyle(
                R.color.gardator_shadow_black_25.toDColorRes(), SizeF(0f, 0f), 4f
            )
        )
    }

    val countdown = ObservableField(0)

    val level = ObservableField(0)

    /**
     * Typed Any? and null until set, so any value the binding accepts can be stored.
     */
    val title = ObservableField<Any?>()

    val expanded = ObservableField(false)

    /**
     * On the right, style is the constructor parameter, which shadows the property inside
     * initializers; background below works the same way.
     */
    var style = defaultStyle.merge(style)
        private set

    // A missing or empty image falls back to the default.
    var background = if (background != null && !background.isEmpty()) {
        background
    } else {
        defaultBackground
    }
        private set

    fun applyContext(context: Context) {
        style.resolve(context)
    }
}
