package com.zentezo.hy.effect.constant

import android.widget.ImageView
import com.zentezo.walrus.bridge.widgets.WalrusScaleType

/**
 * How an effect is fitted into its view, whatever player shows it. FIT_DEFAULT leaves each player
 * its own default (FIT_CENTER for images, FIT_CENTER_WIDTH for walrus animations). nativeInt is
 * the value of the hy_effect_view_scaleType attribute.
 */
enum class HYEffectScaleType(val nativeInt: Int) {
    FIT_DEFAULT(0),
    FIT_XY(1),
    FIT_START(2),
    FIT_CENTER(3),
    FIT_END(4),
    CENTER(5),
    CENTER_CROP(6),
    CENTER_INSIDE(7),
    FIT_CENTER_WIDTH(8),
    FIT_CENTER_HEIGHT(9);

    /**
     * ImageView has no width- or height-only fit, so those two show as FIT_CENTER.
     */
    fun toImageViewScaleType(): ImageView.ScaleType = when (this) {
        FIT_XY -> ImageView.ScaleType.FIT_XY
        FIT_START -> ImageView.ScaleType.FIT_START
        FIT_END -> ImageView.ScaleType.FIT_END
        CENTER -> ImageView.ScaleType.CENTER
        CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        FIT_DEFAULT, FIT_CENTER, FIT_CENTER_WIDTH, FIT_CENTER_HEIGHT -> ImageView.ScaleType.FIT_CENTER
    }

    fun toWalrusAnimViewScaleType(): WalrusScaleType = when (this) {
        FIT_XY -> WalrusScaleType.FIT_XY
        FIT_START -> WalrusScaleType.FIT_START
        FIT_CENTER -> WalrusScaleType.FIT_CENTER
        FIT_END -> WalrusScaleType.FIT_END
        CENTER -> WalrusScaleType.CENTER
        CENTER_CROP -> WalrusScaleType.CENTER_CROP
        CENTER_INSIDE -> WalrusScaleType.CENTER_INSIDE
        FIT_DEFAULT, FIT_CENTER_WIDTH -> WalrusScaleType.FIT_CENTER_WIDTH
        FIT_CENTER_HEIGHT -> WalrusScaleType.FIT_CENTER_HEIGHT
    }
}
