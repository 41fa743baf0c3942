/*
 * Contract that supplies the LiveFloatAnimLayout view showing a non-fullscreen effect for a
 * possibly null LiveWebAnimEffect.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.contract

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout

interface LiveIFloatAnimEffect {

    /**
     * 获取非全屏特效的特效View
     */
    fun getFloatAnimView(effect: LiveWebAnimEffect?): LiveFloatAnimLayout
}
