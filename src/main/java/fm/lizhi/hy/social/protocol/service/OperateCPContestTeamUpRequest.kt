/*
 * A request aimed at a target user, with game and course IDs given as strings and the operation
 * given as an Int code.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * All four fields are mutable vars, and equals and copy from the data class compare and copy every
 * one of them.
 */
data class OperateCPContestTeamUpRequest(
    // 目标用户id
    @JvmField var targetUserId: Long?,
    // 游戏id
    @JvmField var gameId: String?,
    // 课程id
    @JvmField var courseId: String?,
    // 操作类型
    @JvmField var operate: Int?
) : Struct
