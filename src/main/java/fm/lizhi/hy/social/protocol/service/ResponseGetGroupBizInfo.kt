/*
 * Holds the result of fetching a group's business info, and every field is mutable and nullable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.GroupMember
import fm.lizhi.hy.asset.protocol.GroupPayInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * The constructor has no defaults, so Kotlin callers must pass all seven arguments and use null
 * where a value is absent.
 */
data class ResponseGetGroupBizInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var groupId: String?,
    @JvmField var groupNameLength: Int?,
    @JvmField var action: String?,
    @JvmField var groupMembers: List<GroupMember>?,
    @JvmField var payInfo: GroupPayInfo?,
    @JvmField var groupAnnouncementLength: Int?
) : Struct
