/*
 * Adds a target view, reset and an animation-state query to the render contract, module-internal.
 */
package com.zentezo.hy.basic.common.contract

import android.view.View

internal interface BasicFloatScreenCustomViewBridgeContract : BasicFloatScreenCustomViewContract {
    val targetView: View

    fun reset()

    fun isPlayAnimating(): Boolean
}
