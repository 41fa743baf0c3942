/*
 * Groups an announcement, a duration id and a list of selected user ids as a Struct, all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteAnchorStartInfo(
    @JvmField var announcement: String?,
    @JvmField var durationId: Long?,
    @JvmField var selectedUserList: List<Long>?
): Struct
