package com.zentezo.hy.live.component.lanmeBex.main

import android.view.View
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * 麦位点击事件回调
 *
 */
interface LiveLanmeBexMainSeatClickContract {
    /**
     * 单击
     */
    fun onClick(position: Int, view: View, data: LiveFunSeat?)

    /**
     * 长按
     */
    fun onLongClick(view: View, data: LiveFunSeat?)

    /**
     * 双击
     */
    fun onDoubleClick(data: LiveFunSeat?)
}
