/*
 * Picks the seat-call mode for a business type: 2 yields the free mode, while 1 and every other
 * value, such as 0 or 3, fall back to the normal mode.
 */
package com.zentezo.hy.live.component.lanmeBex.helper.call

import androidx.lifecycle.LifecycleOwner

object CallSeatModeFactory {
    /**
     * @param businessType 业务类型
     */
    fun createMode(lifecycleOwner: LifecycleOwner, businessType: Int): LiveICallSeatMode {
        return when (businessType) {
            1 -> LiveCallSeatModeNormal(
                lifecycleOwner
            )
            2 -> LiveCallSeatModeFree(lifecycleOwner)
            else -> LiveCallSeatModeNormal(lifecycleOwner)
        }
    }
}
