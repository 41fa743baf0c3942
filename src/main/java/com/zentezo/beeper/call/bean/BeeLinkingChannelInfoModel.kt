/*
 * Converts an optional channel info object into a mutable model whose numeric fields are never
 * null.
 */
package com.zentezo.beeper.call.bean

import fm.lizhi.commons.amusement.beeper.bean.BeeLinkingChannelInfo

/**
 * 嘟嘟访问渠道参数封装
 */
class BeeLinkingChannelInfoModel {
    var appKey: String? = null
    var callId: Long = 0
    var uid: Long = 0

    companion object {
        fun from(channelInfo: BeeLinkingChannelInfo?): BeeLinkingChannelInfoModel {
            return BeeLinkingChannelInfoModel().apply {
                // A null input returns a model with appKey null and both ids left at 0.
                if (channelInfo != null) {
                    appKey = channelInfo.appKey
                    // A null or blank channelId becomes 0, while "42" becomes 42L.
                    callId = channelInfo.channelId?.takeIf { it.isNotBlank() }?.toLong() ?: 0L
                    uid = channelInfo.uid ?: 0L
                }
            }
        }
    }

    override fun toString(): String {
        return "BeeLinkingChannelInfoModel(appKey=$appKey, callId=$callId, uid=$uid)"
    }
}
