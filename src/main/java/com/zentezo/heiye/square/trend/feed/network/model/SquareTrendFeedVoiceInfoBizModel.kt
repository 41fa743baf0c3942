/*
 * Maps voice card info (cover, song name, singer, duration and song URL) from the protocol into a
 * mutable model. from returns null when given null; otherwise it copies each field and keeps
 * nullable strings as they are.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedVoiceInfo

/**
 * 语音卡片信息 Model
 * 包含协议：
 *      SquareTrendFeedVoiceInfo
 */
class SquareTrendFeedVoiceInfoBizModel {

    companion object {
        fun from(data: SquareTrendFeedVoiceInfo?): SquareTrendFeedVoiceInfoBizModel? {
            if (data != null) {
                return SquareTrendFeedVoiceInfoBizModel().also {
                    it.coverURL = data.coverURL
                    it.songName = data.songName
                    it.singer = data.singer
                    // A missing duration becomes 0L, so songTime is never null and 0 marks a
                    // length that was not given.
                    it.songTime = data.songTime ?: 0L
                    it.songURL = data.songURL
                }
            }
            return null
    }
    }
    /**
     * 封面地址
     */
    var coverURL: String? = null

    /**
     * 歌名
     */
    var songName: String? = null

    /**
     * 歌手
     */
    var singer: String? = null

    /**
     * 时长
     */
    var songTime: Long = 0

    /**
     * 歌曲资源 URL 地址
     */
    var songURL: String? = null
}
