/*
 * Two callbacks bracketing an animation: one before playback starts, one after it ends.
 */
package com.zentezo.hy.basic.common.contract

interface BasicFloatScreenAnimListenerContract {

    /**
     * 动画播放完成后回调
     */
    fun onPlayAnimEnd()

    /**
     * 动画即将播放前回调
     */
    fun onPlayAnimStart()

}
