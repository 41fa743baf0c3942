package com.zentezo.bizarch.dolphin.commonui.lyric

import android.util.DisplayMetrics
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricAlignmentMode
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricScrollPreset
import com.zentezo.bizarch.dolphin.commonui.utils.dpToPx
import com.zentezo.bizarch.dolphin.commonui.utils.spToPx

/**
 * Lyric styling configuration.
 *
 * Text sizes are stored in sp. Use [getCurrentLineTextSizeInPx] and similar
 * helpers to convert them to px for drawing.
 *
 * @property currentLineTextSizeSp Active line text size (sp).
 * @property nextLineTextSizeSp Inactive line text size (sp).
 * @property currentLineUnPlayedColor Active line base color.
 * @property currentLinePlayedColor Active line played color.
 * @property nextLineTextColor Inactive lines text color.
 * @property currentLineFontWeight Active line font weight.
 * @property nextLineFontWeight Inactive line font weight.
 * @property lineSpacingDp Line spacing (dp).
 * @property internalLineSpacingSp Extra internal spacing (sp), null to auto.
 * @property scrollDurationMs Scroll duration (ms).
 * @property scrollPreset Scroll interpolation style.
 * @property scaleAnimationEnabled Scale animation toggle.
 * @property scaleAnimationDurationMs Scale animation duration (ms).
 * @property scaleAnimationStartScale Scale animation start.
 * @property scaleAnimationEndScale Scale animation end.
 * @property lyricFadingEdgeEnabled Fading edge toggle.
 * @property fadingEdgeLengthDp Fading edge length (dp).
 * @property alignmentMode Text alignment.
 * @property singleLineMode Whether a single lyric line is rendered.
 * @property currentLinePlayedColors Optional gradient colors for the played part.
 * @property indicatorPag PAG file path of the lyric indicator.
 */
data class DolphinLyricStyleConfig(
    // Text size (sp)
    val currentLineTextSizeSp: Float = 14f,
    val nextLineTextSizeSp: Float = 12f,

    // Color configuration
    val currentLineUnPlayedColor: Int = Int.MIN_VALUE,
    val currentLinePlayedColor: Int = Int.MIN_VALUE,
    val nextLineTextColor: Int = Int.MIN_VALUE,

    // Font weight
    val currentLineFontWeight: Int = 600,
    val nextLineFontWeight: Int = 400,

    // Line spacing
    val lineSpacingDp: Float = 4f,

    /** 行内间距 - 歌词句内行的间距 (sp) */
    val internalLineSpacingSp: Float? = null,

    // Scrolling
    val scrollDurationMs: Long = 800L,
    val scrollPreset: DolphinLyricScrollPreset = DolphinLyricScrollPreset.BOUNCE,

    // Scale animation
    val scaleAnimationEnabled: Boolean = true,
    val scaleAnimationDurationMs: Long = 200L,
    val scaleAnimationStartScale: Float = 0.9f,
    val scaleAnimationEndScale: Float = 1f,

    // Fading edge
    val lyricFadingEdgeEnabled: Boolean = true,
    val fadingEdgeLengthDp: Float = 16.4f,

    // Alignment
    val alignmentMode: DolphinLyricAlignmentMode = DolphinLyricAlignmentMode.LEFT,
    val singleLineMode: Boolean = true,

    // Gradient color for played part (optional)
    val currentLinePlayedColors: List<Int>? = null,
    val indicatorPag: String = "assets://pag/commonui_lyricindicator.pag",
) {
    /**
     * Converts from sp on every call and caches nothing, so pass the metrics of the display being
     * drawn on.
     */
    fun getCurrentLineTextSizeInPx(displayMetrics: DisplayMetrics): Float =
        currentLineTextSizeSp.spToPx(displayMetrics)

    /**
     * Converts like the active-line size, from nextLineTextSizeSp.
     */
    fun getNextLineTextSizeInPx(displayMetrics: DisplayMetrics): Float =
        nextLineTextSizeSp.spToPx(displayMetrics)

    /**
     * The spacing between lyric lines is kept in dp, unlike the text sizes and internal spacing,
     * which are kept in sp.
     */
    fun getLineSpacingInPx(displayMetrics: DisplayMetrics): Float =
        lineSpacingDp.dpToPx(displayMetrics)

    /**
     * When internalLineSpacingSp is null, the spacing is 20% of the active line text size, even
     * for inactive lines. For example, the default 14sp gives 2.8sp before conversion. An explicit
     * 0f stays zero and is not replaced by the fallback.
     */
    fun getInternalLineSpacingInPx(displayMetrics: DisplayMetrics): Float =
        (internalLineSpacingSp ?: (currentLineTextSizeSp * 0.2f))
            .spToPx(displayMetrics)

    /**
     * Kept in dp, so the default 16.4 is converted with the given metrics on every call.
     */
    fun getFadingEdgeLengthPx(displayMetrics: DisplayMetrics): Float =
        fadingEdgeLengthDp.dpToPx(displayMetrics)

    /**
     * Kept empty so extension members can be declared on DolphinLyricStyleConfig.Companion.
     */
    companion object
}
