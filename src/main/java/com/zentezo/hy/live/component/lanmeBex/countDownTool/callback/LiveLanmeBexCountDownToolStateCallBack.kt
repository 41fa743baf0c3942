/*
 * Callback a listener implements to hear when the countdown tool starts and ends.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.callback

interface LiveLanmeBexCountDownToolStateCallBack {

    fun countDownToolStart()

    fun countDownToolEnd()
}
