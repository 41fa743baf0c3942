package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * @param userId 用户id
 * @param avatarUrl 头像地址
 * @param identityType 身份类型
 * @param name 昵称
 */
data class GroupMember(
    @JvmField var band: String?,
    @JvmField var userId: String?,
    @JvmField var avatarUrl: String?,
    @JvmField var identityType: Int?,
    @JvmField var name: String?,
    @JvmField var gender: Int?,
    @JvmField var nobleIcon: GroupNobleIcon?,
    @JvmField var showRed: Int?,
) : Struct
