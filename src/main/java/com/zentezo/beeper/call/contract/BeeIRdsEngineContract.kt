/*
 * Three callbacks about joining and leaving a channel, each taking nullable channel info and a
 * nullable error code; the join-result callback also takes a nullable scene.
 */
package com.zentezo.beeper.call.contract

import com.zentezo.beeper.call.bean.BeeLinkingChannelInfoModel

interface BeeIRdsEngineContract {
    fun joinChannel(
        channelInfo: BeeLinkingChannelInfoModel?,
        errorCode: Int?
    )

    fun leaveChannel(
        channelInfo: BeeLinkingChannelInfoModel?,
        errorCode: Int?
    )

    fun joinChannelResult(
        channelInfo: BeeLinkingChannelInfoModel?,
        errorCode: Int?,
        scene: Int?
    )

}
