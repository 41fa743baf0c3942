/*
 * Contract for a bullet-screen view: a settable row count and scroll speed, an adapter that
 * supplies the content, and a call that clears every item on screen.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.base.contract

import com.zentezo.hy.live.component.roomGift.smallEffect.base.adapter.LiveAbstractBulletScreenAdapter

interface LiveIBulletScreenView {
    /**
     * 弹幕行数
     */
    var rows: Int

    /**
     * 弹幕滚动速度
     */
    var speed: Int

    /**
     * 弹幕适配器
     */
    fun setAdapter(adapter: LiveAbstractBulletScreenAdapter)

    /**
     * 清空屏幕上所有弹幕
     */
    fun clearAll()
}
