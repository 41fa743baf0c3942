package com.zentezo.walrus.common.listenter

import java.io.File

/**
 * 动画准备回调
 */
interface WalrusPrepareAnimListener {
    /**
     * 加载完成，包含下载（如果有）,缓存（如果有）
     */
    fun onComplete(animFile: File)

    /**
     * 加载错误，包含下载错误，缓存读写错误。
     */
    fun onError(msg: String?)
}
