package com.zentezo.hy.common.upload.model

/**
 * 业务上传类型列表
 */
object BizUploadType {
    /**
     * 聊天资源-语音
     */
    const val BIZ_TYPE_PLAY_VOICE = 11

    /**
     * 聊天资源-视频
     */
    const val BIZ_TYPE_PLAY_VIDEO = 12

    /**
     * 聊天资源-鉴权
     */
    const val BIZ_TYPE_PLAY_AUTHENTICATE = 13

    /**
     * 发布动态语音
     */
    const val BIZ_TYPE_TREND_VOICE = 14

    /**
     * 发布动态视频
     */
    const val BIZ_TYPE_TREND_VEDIO = 15
}
