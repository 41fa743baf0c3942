/*
 * Supplies a Handler for the main looper, and each invoke builds a new Handler instead of reusing
 * one.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.os.Handler
import android.os.Looper

/**
 * 主线程 handler 提供者以惰性初始化创建
 */
private val mainHandlerProvider: () -> Handler = object : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
