package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * @description: 推荐亲密好友数据结构
 */
data class RecommendCloseFriendInfo(
    @JvmField var userId: Long?,
    @JvmField var userName: String?,
    @JvmField var avatar: String?,
    @JvmField var gender: Int?,
    @JvmField var intimacyValue: Long?,
    @JvmField var action: String?
) : Struct
