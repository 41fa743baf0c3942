/*
 * Callback for a download's outcome: a nullable result on finish, or a failure reason.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.contract

interface LiveIEffectResourceDownloadCallbackContract<T> {
    /**
     * 下载成功
     */
    fun onDownloadFinish(effectResourceEntity: T?)
    /**
     * 下载失败
     */
    fun onDownloadFailure(reason: String)
}
