/*
 * A callback that reports a countdown's current progress as an integer.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.seat

interface LiveCountDownListener{
    fun countDown(curProgress:Int)
}
