package com.zentezo.hy.basic.share.contract

/**
 * The failure reason may be null, so implementations need their own fallback text.
 */
interface BasicIShareResultContract {

    /**
     * 分享成功
     *
     * @param platformType 分享平台
     */
    fun onSuccess(platformType: Int)

    /**
     * 分享失败
     *
     * @param platformType 分享平台
     */
    fun onFailure(platformType: Int, reason: String?)

    /**
     * 取消分享
     *
     * @param platformType 分享平台
     */
    fun onCancel(platformType: Int)
}
