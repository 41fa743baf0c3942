/*
 * Holds the bindable state and text styles for a round phase announcement. Its observable fields
 * start with the values set here: count 0, visible true, index 0, mode OPENING, flag true, loading
 * false, and text with no value. The constructor sets each of the five text styles by calling
 * merge on a companion default with the caller's optional override. Each of the four images is
 * kept as passed unless it is null or empty, in which case the companion default is used. Styles
 * are not resolved in the constructor. That happens only when attachContext passes a Context to
 * each style's resolve.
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
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorPhaseAnnounceMode
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.Fill
import style.DolphinTextStyle as TextStyle2

public class DolphinRoundPhaseAnnounceViewModel : IDolphinViewModel {
    /**
     * These ObservableField holders start at the values given here. Calling set on any of them
     * notifies data-binding observers, so bound views can update without calling back into this
     * class.
     */
    public val count: ObservableField<Int> = ObservableField<Int>(0)
    /**
     * Starts true, while the popularity view model's visible starts false.
     */
    public val visible: ObservableField<Boolean> = ObservableField<Boolean>(true)

    public val index: ObservableField<Int> = ObservableField<Int>(0)
    /**
     * Starts at OPENING until a caller sets another DolphinGardaTorPhaseAnnounceMode.
     */
    public val mode: ObservableField<DolphinGardaTorPhaseAnnounceMode> = ObservableField<DolphinGardaTorPhaseAnnounceMode>(DolphinGardaTorPhaseAnnounceMode.OPENING)
    public val flag: ObservableField<Boolean> = ObservableField<Boolean>(true)

    public val loading: ObservableField<Boolean> = ObservableField<Boolean>(false)
    /**
     * Created without an initial value, so get() returns null until a String is set.
     */
    public val text: ObservableField<String> = ObservableField<String>()

    /**
     * All styles and images below are vals, assigned once in the constructor and never reassigned
     * in this class.
     */
    public val hintStyle: TextStyle2

    public val grabPhaseStyle: TextStyle2
    public val respondPhaseStyle: TextStyle2

    public val openingStyle: TextStyle2
    public val countdownStyle: TextStyle2

    public val openingImage: DolphinImageRes
    public val grabPhaseImage: DolphinImageRes
    public val respondPhaseImage: DolphinImageRes
    public val noGrabImage: DolphinImageRes

    public constructor(
        hintStyle: TextStyle2? = null,
        grabPhaseStyle: TextStyle2? = null,
        respondPhaseStyle: TextStyle2? = null,
        openingStyle: TextStyle2? = null,
        countdownStyle: TextStyle2? = null,
        openingImage: DolphinImageRes? = null,
        grabPhaseImage: DolphinImageRes? = null,
        respondPhaseImage: DolphinImageRes? = null,
        noGrabImage: DolphinImageRes? = null
    ) {
        // Every constructor parameter defaults to null, so constructing with no arguments passes
        // null to every merge call and null to every image fallback.
        this.hintStyle = hintTextStyle.merge(hintStyle)

        // The grab and respond defaults differ: grab is 14sp with a white-blue-white gradient,
        // font and shadow, while respond is plain white at 12sp and alpha 0.5.
        this.grabPhaseStyle = DolphinRoundPhaseAnnounceViewModel.Companion.grabPhaseTextStyle.merge(grabPhaseStyle)
        this.respondPhaseStyle = DolphinRoundPhaseAnnounceViewModel.Companion.respondPhaseTextStyle.merge(respondPhaseStyle)

        this.openingStyle = DolphinRoundPhaseAnnounceViewModel.Companion.openingTextStyle.merge(openingStyle)
        this.countdownStyle = DolphinRoundPhaseAnnounceViewModel.Companion.countdownTextStyle.merge(countdownStyle)

        // Missing or empty images fall back to the defaults.
        this.openingImage = openingImage.takeUnless { it?.isEmpty() == true } ?: DolphinRoundPhaseAnnounceViewModel.Companion.openingTitleImage
        // Trace of the fallback. For null, the predicate evaluates null == true, which is false,
        // so takeUnless keeps null and ?: picks the default. For an empty image, the predicate is
        // true, so takeUnless returns null and the default again wins. Any other image is kept.
        this.grabPhaseImage = grabPhaseImage.takeUnless { it?.isEmpty() == true } ?: DolphinRoundPhaseAnnounceViewModel.Companion.grabPhaseLabelImage
        this.respondPhaseImage = respondPhaseImage.takeUnless { it?.isEmpty() == true } ?: DolphinRoundPhaseAnnounceViewModel.Companion.respondPhaseLabelImage
        this.noGrabImage = noGrabImage.takeUnless { it?.isEmpty() == true } ?: DolphinRoundPhaseAnnounceViewModel.Companion.noGrabTitleImage
    }

    public fun attachContext(context: Context) {
        // The same id goes to the opening and closing tracer calls. Keep both around the body so
        // they stay paired.
        MethodTracer.i(53298)
        // Only the five text styles receive the Context. The four images are stored as resolved by
        // the constructor and are never passed to resolve here.
        this.hintStyle.resolve(context)
        this.grabPhaseStyle.resolve(context)
        this.respondPhaseStyle.resolve(context)
        this.openingStyle.resolve(context)
        this.countdownStyle.resolve(context)
        MethodTracer.o(53298)
    }

    /**
     * Defaults shared by every instance. An image argument replaces its default outright, while a
     * style argument is combined with its default through merge.
     */
    internal companion object {
        public val openingTitleImage: DolphinImageRes = DolphinImageRes(drawableRes = R.drawable.gardator_phaseannounce_openingtitle)
        public val grabPhaseLabelImage: DolphinImageRes = DolphinImageRes(drawableRes = R.drawable.gardator_phaseannounce_grabphaselabel)
        public val respondPhaseLabelImage: DolphinImageRes = DolphinImageRes(drawableRes = R.drawable.gardator_phaseannounce_respondphaselabel)
        public val noGrabTitleImage: DolphinImageRes = DolphinImageRes(drawableRes = R.drawable.gardator_phaseannounce_nograbtitle)

        /**
         * Opening and countdown share the same three-color gradient, font asset and shadow.
         * Countdown differs only in size, 14sp instead of 20, and alpha 0.7.
         */
        public val openingTextStyle: TextStyle2 = TextStyle2(
            sizeSp = 20,
            color = Fill.LinearGradient(
                colors = listOf(R.color.gardator_countdown_view_gradient_top.toDColorRes(), R.color.gardator_countdown_view_gradient_middle.toDColorRes(), R.color.gardator_countdown_view_gradient_bottom.toDColorRes()),
                endPoint = PointF(0f, 1f)
            ),
            font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )
        public val countdownTextStyle: TextStyle2 = TextStyle2(
            sizeSp = 14,
            color = Fill.LinearGradient(
                colors = listOf(R.color.gardator_countdown_view_gradient_top.toDColorRes(), R.color.gardator_countdown_view_gradient_middle.toDColorRes(), R.color.gardator_countdown_view_gradient_bottom.toDColorRes()),
                endPoint = PointF(0f, 1f)
            ),
            alpha = 0.7f,
            font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )

        /**
         * Has the same values as respondPhaseTextStyle (12sp, solid white, alpha 0.5) but is a
         * separate object. Changing one of them leaves the other as is.
         */
        public val hintTextStyle: TextStyle2 = TextStyle2(
            sizeSp = 12,
            color =  Fill.Solid(
                R.color.gardator_white.toDColorRes()
            ),
            alpha = 0.5f
        )

        /**
         * The locations pair with the colors by index: white at 0, blue at 0.68 and white again at
         * 1. This puts the blue stop about two thirds of the way along the gradient.
         */
        public val grabPhaseTextStyle: TextStyle2 =
            TextStyle2(
                sizeSp = 14,
                color = Fill.LinearGradient(
                    colors = listOf(
                        R.color.gardator_white.toDColorRes(),
                        R.color.gardator_text_blue.toDColorRes(),
                        R.color.gardator_white.toDColorRes()
                    ),
                    locations = listOf(
                        0f,
                        0.68f,
                        1f
                    ),
                    endPoint = PointF(0f, 1f)
                ),
                alpha = 0.7f,
                font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
                shadow = DolphinTextShadowStyle(
                    color = R.color.gardator_shadow_black_20.toDColorRes(),
                    offset = SizeF(0f, 4f),
                    radius = 4f
                )
            )

        public val respondPhaseTextStyle: TextStyle2 =
            TextStyle2(
                sizeSp = 12,
                color = Fill.Solid(
                    R.color.gardator_white.toDColorRes()
                ),
                alpha = 0.5f
            )
    }
}
