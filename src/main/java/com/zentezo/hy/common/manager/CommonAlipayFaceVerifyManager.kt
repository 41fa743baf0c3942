/*
 * Installs the face-verification SDK at most once with the app context, then runs an optional
 * callback.
 */
package com.zentezo.hy.common.manager

import app.common.AppContextHolder
import com.alipay.face.api.ZIMFacade

/**
 *  @Description 支付宝活体认证 SDK 的初始化管理
 *
 */
class CommonAlipayFaceVerifyManager {
    private var mInstalled = false

    companion object {
        private val instance: CommonAlipayFaceVerifyManager = CommonAlipayFaceVerifyManager()

        @JvmStatic
        fun get(): CommonAlipayFaceVerifyManager {
            return instance
        }
    }

    /**
     * 检查初始化
     */
    fun installSdk(onInstall: (() -> Unit)? = null) {
        // Concurrent callers wait here until install finishes. If ZIMFacade.install throws,
        // mInstalled stays false and the callback is skipped.
        synchronized(this) {
            if (mInstalled) {
                onInstall?.invoke()
            } else {
                ZIMFacade.install(AppContextHolder.getContext())
                mInstalled = true
                onInstall?.invoke()
            }
        }
    }
}
