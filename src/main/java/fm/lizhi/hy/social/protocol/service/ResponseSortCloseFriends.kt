package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 排序贴心好友的接口
 */
@Suppress("ArrayInDataClass", "SpellCheckingInspection", "unused")
data class ResponseSortCloseFriends(
    @JvmField var rCode: Int?,  // 错误码
    @JvmField var prompt: Prompt?,  //提示文案
    @JvmField var closeFriendList: List<CloseFriendRelationInfo>?,  // 贴心好友列表
) : Struct
