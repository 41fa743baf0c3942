/*
 * Holds the display-only setup for the scorer join dialog: four text styles, five image resources
 * and two strings. Each constructor argument is optional. Text styles are merged with a companion
 * default, and image resources fall back to a companion default when null, so every exposed
 * property is non-null. The text styles still need a Context, which applyContext supplies.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerdialog

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinColor
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import style.Fill
import style.DolphinTextStyle as TextStyle

/**
 * 裁判加入弹窗 ViewModel：仅承载展示用样式与资源，不承载业务逻辑。
 */
class DolphinRoundScorerDialogViewModel(
    hintStyle: TextStyle? = null,
    primaryStyle: TextStyle? = null,
    whiteStyle: TextStyle? = null,
    secondaryStyle: TextStyle? = null,
    backgroundRes: DolphinImageRes? = null,
    title: String? = null,
    giftIconRes: DolphinImageRes? = null,
    cancelBackgroundRes: DolphinImageRes? = null,
    confirmBackgroundRes: DolphinImageRes? = null,
    coinIconRes: DolphinImageRes?=null,
    subtitle: String? = null,
) : IDolphinViewModel {

    /**
     * Each text style is built once, by calling merge on the matching default with the caller's
     * style, which may be null. The public getters return these instances, and applyContext
     * resolves them.
     */
    private val _hintStyle: TextStyle = hintDefaultStyle.merge(hintStyle)
    private val _primaryStyle: TextStyle = primaryDefaultStyle.merge(primaryStyle)
    private val _whiteStyle: TextStyle = whiteDefaultStyle.merge(whiteStyle)
    private val _secondaryStyle: TextStyle = secondaryDefaultStyle.merge(secondaryStyle)
    /**
     * Image resources use a plain null fallback instead of merge, so a passed DolphinImageRes
     * replaces the default entirely.
     */
    private val _backgroundRes: DolphinImageRes = backgroundRes ?: defaultBackgroundRes
    private val _giftIconRes: DolphinImageRes = giftIconRes ?: defaultGiftIconRes
    private val _cancelBackgroundRes: DolphinImageRes = cancelBackgroundRes ?: defaultCancelBackgroundRes
    private val _confirmBackgroundRes: DolphinImageRes = confirmBackgroundRes ?: defaultConfirmBackgroundRes
    private val _coinIconRes: DolphinImageRes = coinIconRes ?: defaultCoinIconRes
    /**
     * A null title becomes the empty string, so views can bind it without null checks. subtitle
     * gets the same fallback directly in its public property.
     */
    private val _title: String = title ?: ""

    val hintStyle: TextStyle get() = _hintStyle
    val primaryStyle: TextStyle get() = _primaryStyle
    val whiteStyle: TextStyle get() = _whiteStyle
    val secondaryStyle: TextStyle get() = _secondaryStyle
    val backgroundRes: DolphinImageRes get() = _backgroundRes
    val giftIconRes: DolphinImageRes get() = _giftIconRes
    val cancelBackgroundRes: DolphinImageRes get() = _cancelBackgroundRes
    val confirmBackgroundRes: DolphinImageRes get() = _confirmBackgroundRes
    val coinIconRes: DolphinImageRes get() = _coinIconRes
    val title: String get() = _title
    val subtitle: String = subtitle ?: ""

    /**
     * Resolves only the four merged text styles against the given Context. Image resources and
     * strings are left untouched. Repeated calls resolve the same instances again.
     */
    fun applyContext(context: Context) {
        _hintStyle.resolve(context)
        _primaryStyle.resolve(context)
        _whiteStyle.resolve(context)
        _secondaryStyle.resolve(context)
    }

    companion object {
        val defaultBackgroundRes = DolphinImageRes(drawableRes = R.drawable.gardator_joinjudgedialog_background)
        val defaultGiftIconRes = DolphinImageRes(drawableRes = R.drawable.gardator_joinjudgedialog_gifticon)
        val defaultCoinIconRes = DolphinImageRes(drawableRes = R.drawable.gardator_joinjudgedialog_coinicon)
        val defaultCancelBackgroundRes = DolphinImageRes(drawableRes = R.drawable.gardator_joinjudgedialog_cancelbackground)
        val defaultConfirmBackgroundRes = DolphinImageRes(drawableRes = R.drawable.gardator_joinjudgedialog_confirmbackground)
        val hintDefaultStyle = TextStyle(
            sizeSp = 14,
            color = Fill.Solid(DolphinColor("#CCFFFFFF")),
        )
        /**
         * Shared by primaryDefaultStyle and secondaryDefaultStyle, so a change here affects both.
         */
        val textShadowStyle=DolphinTextShadowStyle(
            color = DolphinColor.fromColorInt(0x59000000), // 35% 黑色

            offset = SizeF(0f, 1f),                // y=1
            radius = 2f                // 模糊半径
        )
        /**
         * Bold 12sp text with a two-stop gradient. The start and end points share x 0.5 and run
         * from y 0 to y 1, so the fill changes along the vertical axis, from opaque white to the
         * 70% white stop.
         */
        val primaryDefaultStyle = TextStyle(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    DolphinColor.fromColorInt(0xFFFFFFFF.toInt()),  // 白色
                    DolphinColor.fromColorInt(0xB3FFFFFF.toInt()),  // 白色 70%
                ),
                locations = listOf(0f, 1f),
                startPoint = PointF(0.5f, 0f),
                endPoint = PointF(0.5f, 1f),
            ),
            font = DolphinFont(weightOverride = 700),
            shadow=textShadowStyle
        )
        /**
         * The only default without a gradient or a shadow. Its solid colour comes from a colour
         * resource through toDColorRes rather than from a literal.
         */
        val whiteDefaultStyle = TextStyle(
            sizeSp = 14,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            font = DolphinFont(weightOverride = 500),
        )
        /**
         * Uses the same vertical gradient layout and shared shadow as the primary style, but at
         * 14sp, weight 500, ending at the 60% white stop.
         */
        val secondaryDefaultStyle = TextStyle(
            sizeSp = 14,
            color = Fill.LinearGradient(
                colors = listOf(
                    DolphinColor.fromColorInt(0xFFFFFFFF.toInt()),  // 白色
                    DolphinColor.fromColorInt(0x99FFFFFF.toInt()),  // 白色 60%
                ),
                locations = listOf(0f, 1f),
                startPoint = PointF(0.5f, 0f),
                endPoint = PointF(0.5f, 1f),
            ),
            font = DolphinFont(weightOverride = 500),
            shadow=textShadowStyle
        )

    }
}
