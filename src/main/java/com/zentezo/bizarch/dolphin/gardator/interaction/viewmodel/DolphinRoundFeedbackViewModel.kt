/*
 * Holds the state for a round's feedback display: observable text, visibility, mute and toggle
 * flags, four text styles and two images. Each style merges the caller's optional style into a
 * built-in default at construction. Each image falls back to a bundled drawable when it is missing
 * or empty. Callers drive visibility through updateVisible, hide and reset, and updateVisible does
 * nothing while muted is true. applyContext passes a Context to resolve on each of the four
 * styles.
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
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextStrokeStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R

import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundFeedbackViewModel(
    score: TextStyle2? = null,
    hint: TextStyle2? = null,
    mute: TextStyle2? = null,
    feedback: TextStyle2? = null,
    background: DolphinImageRes? = null,
    icon: DolphinImageRes? = null,
) : IDolphinViewModel {

    companion object {
        private val singingBackground = DolphinImageRes(R.drawable.gardator_singing_bottombackground)

        private val muteHintIcon = DolphinImageRes(R.drawable.gardator_feedback_mutehinticon)

        /**
         * Score gradient stops pair with the three colours by index, placing the middle colour at
         * 0.726. The shadow has no offset, so it spreads evenly around the text, and a stroke of
         * width 1 outlines it.
         */
        private val defaultScoreStyle = TextStyle2(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_feedback_view_perfect_gradient_top.toDColorRes(),
                    R.color.gardator_feedback_view_perfect_gradient_middle.toDColorRes(),
                    R.color.gardator_feedback_view_perfect_gradient_bottom.toDColorRes(),
                ), locations = listOf(0F, 0.726F, 1F), endPoint = PointF(0F, 1F)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_feedback_view_shadow_black_25.toDColorRes(), offset = SizeF(
                    0F, 0F
                ), radius = 4F
            ),
            stroke = DolphinTextStrokeStyle(
                color = R.color.gardator_feedback_view_score_stroke_text.toDColorRes(), width = 1F
            )
        )

        private val defaultHintStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_feedback_view_gradient_top.toDColorRes(),
                    R.color.gardator_feedback_view_gradient_middle.toDColorRes(),
                    R.color.gardator_feedback_view_gradient_bottom.toDColorRes(),
                ), locations = listOf(0F, 0.6779F, 1F), endPoint = PointF(0F, 1F)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_feedback_view_shadow_black_20.toDColorRes(), offset = SizeF(
                    0F, 4F
                ), radius = 4F
            ),
            alpha = 0.5F
        )

        /**
         * The mute style sets only size, a solid fill and the font, with no shadow, stroke or
         * alpha here.
         */
        private val defaultMuteStyle = TextStyle2(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_feedback_view_mute_warning.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * Same values as defaultHintStyle, but built as a separate instance.
         */
        private val defaultFeedbackStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_feedback_view_gradient_top.toDColorRes(),
                    R.color.gardator_feedback_view_gradient_middle.toDColorRes(),
                    R.color.gardator_feedback_view_gradient_bottom.toDColorRes(),
                ), locations = listOf(0F, 0.6779F, 1F), endPoint = PointF(0F, 1F)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_feedback_view_shadow_black_20.toDColorRes(), offset = SizeF(
                    0F, 4F
                ), radius = 4F
            ),
            alpha = 0.5F
        )
    }

    /**
     * Starts empty, and reset sets it back to the empty string.
     */
    val feedbackText = ObservableField("")

    val visible = ObservableField(false)

    val muted = ObservableField(false)

    val toggled = ObservableField(false)

    var scoreStyle = defaultScoreStyle.merge(score)
        private set
    var hintStyle = defaultHintStyle.merge(hint)
        private set
    var muteStyle = defaultMuteStyle.merge(mute)
        private set
    var feedbackStyle = defaultFeedbackStyle.merge(feedback)
        private set

    // Missing or empty images fall back to the defaults.
    var backgroundImage = if (background != null && !background.isEmpty()) {
        background
    } else {
        DolphinRoundFeedbackViewModel.singingBackground
    }
        private set

    /**
     * Same fallback rule as backgroundImage, defaulting to the mute hint drawable.
     */
    var muteIcon = if (icon != null && !icon.isEmpty()) {
        icon
    } else {
        DolphinRoundFeedbackViewModel.muteHintIcon
    }
        private set

    /**
     * Unlike reset, this leaves feedbackText and toggled as they are.
     */
    fun hide() {
        visible.set(false)
    }

    fun reset() {
        feedbackText.set("")
        visible.set(false)
        // Flipping always produces a new value, and ObservableField only notifies when the value
        // differs, so observers hear every reset. The field goes from false to true on the first
        // call and back to false on the second. The let skips the flip if the field was set to
        // null.
        toggled.get()?.let { toggled.set(!it) }
    }

    fun applyContext(context: Context) {
        scoreStyle.resolve(context)
        hintStyle.resolve(context)
        muteStyle.resolve(context)
        feedbackStyle.resolve(context)
    }

    /**
     * While muted is true the call is ignored, so updateVisible(a, b, true) with muted true leaves
     * visible at its previous value. The check compares to true, so a null muted counts as not
     * muted.
     */
    fun updateVisible(oldStatus: Int, newStatus: Int, visible: Boolean) {
        if (muted.get() == true) {
            return
        }
        this.visible.set(visible)
    }
}
