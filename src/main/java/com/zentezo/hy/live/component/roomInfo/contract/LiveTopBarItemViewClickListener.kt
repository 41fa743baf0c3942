/*
 * Declares the callbacks the live room top bar fires when its notice, close, share or
 * pretty-number items are tapped.
 */
package com.zentezo.hy.live.component.roomInfo.contract

import android.view.View

/**
 * 直播间TopBar items点击回调
 *
 */
interface LiveTopBarItemViewClickListener {

    /**
     * 直播间公告点击监听
     *
     * @param v
     */
    fun onLiveNoticeClick(v: View?)

    /**
     * 直播间关闭按钮点击监听
     *
     */
    fun onSyvaNoClick()

    fun onShareClick()

    // 靓号点击事件
    fun onPrettyBandClick(band: String?, latelyReceivedTime: Long?)
}
