/*
 * Holds the integer codes 1, 2 and 3 for the start-loading, stop-loading and toast action events.
 */
package com.zentezo.hy.common.mvvm.event

class ActionEvent {

    companion object {
        /**
         * 开始加载
         */
        val ACTION_EVENT_START_LOADING = 1

        /**
         * 停止加载
         */
        val ACTION_EVENT_STOP_LOADING = 2

        /**
         * 弹吐司
         */
        val ACTION_EVENT_TOAST = 3
    }
}
