package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 *  编辑群信息
 */
@Suppress("unused", "SpellCheckingInspection")
data class RequestEditGroupInfo(
        @JvmField var groupId: String?,
        @JvmField var avatarData: String?, // 头像对应snapshot
        @JvmField var groupName: String?,
        @JvmField var groupAnnouncement: String? // 群公告对应snapshot
) : Struct {

}
