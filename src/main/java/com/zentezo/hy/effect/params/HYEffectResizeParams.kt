/*
 * Carries a resize request for an effect view: whether width or height is fixed, the target size,
 * and a callback that receives the computed dimensions.
 */
package com.zentezo.hy.effect.params

import com.zentezo.hy.effect.constant.HYEffectResizeType

class HYEffectResizeParams {

    /**
     * 尺寸调整类型
     */
    var resizeType = HYEffectResizeType.TYPE_UNKNOWN

    /**
     * 期望尺寸（宽/高，取决于 [resizeType]）
     */
    var size: Int = 0

    var completeListener: (() -> Unit)? = null

    var sizeListener: ((compressWidth: Int, compressHeight: Int) -> Unit)? = null

    companion object
}
