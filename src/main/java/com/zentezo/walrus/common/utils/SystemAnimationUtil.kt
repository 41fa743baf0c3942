/*
 * Reads the global animator duration scale and works out from it whether the system has turned
 * animations off.
 */
package com.zentezo.walrus.common.utils

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.provider.Settings

object SystemAnimationUtil {

    /**
     * 获取动画 scale
     *
     * 1.0 默认
     * 0.0 动画关闭
     * 0.5 / 2.0 自定义速度
     */
    fun getAnimationScale(context: Context): Float {
        // An unset value yields the 1.0 default, and any exception is logged and also yields 1.0,
        // so failures read as animations on.
        return try {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f
            )
        } catch (e: Exception) {
            WalrusLogger.logError(
                "SystemAnimationUtil",
                "getAnimationScale fail:${e.message}",
                e
            )
            1.0f
        }
    }

    /**
     * 快速判断系统是否关闭了动画
     */
    fun isAnimationDisabled(context: Context): Boolean {
        val scale = getAnimationScale(context)
        // A zero scale answers true directly. Otherwise API 26+ asks ValueAnimator, and older
        // versions report false, e.g. scale 0.5 on API 24.
        return if (scale == 0f) {
            true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                !ValueAnimator.areAnimatorsEnabled()
            } else {
                false
            }
        }
    }
}
