package com.zalnera.channelsdk.inter

/**
 * onError takes msg before code, unlike the KDoc order, so positional callers must keep it.
 */
interface IChannelCallback {
    /**
     * @param sdkVersionName SDK 版本名
     * @param code 错误码
     * @param msg 错误信息
     */
    fun onError(channelName: String, msg: String, code: Int, sdkVersionName: String)

    // 获取渠道号
    fun onSuccess(channelName: String, channelId: String)
}
