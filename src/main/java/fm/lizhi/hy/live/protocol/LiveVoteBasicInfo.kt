/*
 * Holds a vote's id and its live id, two action strings and a close-vote permission type as a
 * Struct; every field may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteBasicInfo(
    @JvmField var voteId: Long?,
    @JvmField var liveId: Long?,
    @JvmField var ruleAction: String?,
    @JvmField var supporterRankAction: String?,
    @JvmField var closeVotePermissionType: Int?
): Struct
