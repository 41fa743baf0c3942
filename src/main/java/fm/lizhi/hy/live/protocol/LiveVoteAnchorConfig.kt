/*
 * Carries a nullable list of LiveVoteConfigDuration entries as a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteAnchorConfig(
    @JvmField var durationList: List<LiveVoteConfigDuration>?
): Struct
