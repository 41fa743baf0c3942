/*
 * FPS statistics; the body-declared isSuccess is left out of equals and copy.
 */
package com.zentezo.walrus.monitor.performance.bean

/**
 * 描述: FPS bean
 */

data class FPSBean(
    val avgFPS: Int,
    val minFPS: Int,
    val maxFPS: Int,
    val midFPS: Int
) {
    var isSuccess: Boolean = false
}
