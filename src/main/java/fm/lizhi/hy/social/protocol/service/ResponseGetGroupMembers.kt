/*
 * Holds a list of group members, plus a prompt, a member count and an integer isLastPage value.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.GroupMember
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseGetGroupMembers(
    @JvmField var prompt: Prompt?,
    @JvmField var performanceId: String?,
    @JvmField var groupMembers: List<GroupMember>?,
    @JvmField var isLastPage: Int?,
    @JvmField var groupMemberCount: Int?
) : Struct
