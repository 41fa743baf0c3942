/*
 * Carries resize settings alongside a playback request: a resize type that starts as unknown, a
 * value that starts at zero, and optional size-change and end callbacks.
 */
package com.zentezo.hy.common.effect.dynamicEntity

import com.zentezo.hy.effect.constant.HYEffectResizeType as HyEffectResizeType

class HYEffectResizeParams {

    companion object

    var resizeType: HyEffectResizeType = HyEffectResizeType.TYPE_UNKNOWN


    var resizeValue: Int = 0

    /**
     * 尺寸变化回调（宽、高）
     */
    var resizeListener: ((width: Int, height: Int) -> Unit)? = null

    /**
     * 结束回调
     */
    var endCallback: (() -> Unit)? = null

}
