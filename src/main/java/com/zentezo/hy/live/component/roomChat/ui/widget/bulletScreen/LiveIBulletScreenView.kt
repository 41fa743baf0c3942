package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen

/**
 * Contract for the chat bullet-screen view: row count, scroll speed, adapter and clearing.
 */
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
    fun setAdapter(adapter: LiveAbsBulletScreenAdapter<*, *>)

    /**
     * 清除当前正在展示或者等待展示的项
     */
    fun clearAll()
}
