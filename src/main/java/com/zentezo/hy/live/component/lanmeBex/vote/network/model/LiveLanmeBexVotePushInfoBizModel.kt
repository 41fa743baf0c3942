/*
 * Copies the vote ID and live ID out of a liveVotePushInfo protocol message into a plain model,
 * reading both fields straight across with no null handling.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveLanmeBexVotePushInfoBizModel {
    var voteId: Long = 0L
    var liveId: Long = 0L

    companion object {
        fun from(pushInfo: LZModelsPtlbuf.liveVotePushInfo): LiveLanmeBexVotePushInfoBizModel {
            return LiveLanmeBexVotePushInfoBizModel().apply {
                this.voteId = pushInfo.voteId
                this.liveId = pushInfo.liveId
            }
        }
    }
}
