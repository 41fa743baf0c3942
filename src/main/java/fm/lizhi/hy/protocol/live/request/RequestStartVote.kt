/*
 * Carries a liveId, a voteSubjectType and anchor and topic start info for starting a vote.
 */
package fm.lizhi.hy.protocol.live.request

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.LiveVoteAnchorStartInfo
import fm.lizhi.hy.live.protocol.LiveVoteTopicStartInfo
import kotlin.jvm.JvmField

/**
 * Nothing in this class checks which start info field goes with voteSubjectType.
 */
data class RequestStartVote(
    @JvmField
    var liveId: Long?,
    @JvmField
    var voteSubjectType: Int?,
    @JvmField
    var anchorStartInfo: LiveVoteAnchorStartInfo?,
    @JvmField
    var topicStartInfo: LiveVoteTopicStartInfo?
): Struct
