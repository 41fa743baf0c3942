/*
 * Callback pair fired when a top-of-screen notification is shown and dismissed.
 */
package com.zentezo.hy.common.notification.toppush

/**
 * @desc ："程序通知在顶部"监听器
 */
interface IToastTopListener {

    fun onShowed()

    fun onDismissed()
}
