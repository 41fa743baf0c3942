package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RecommendUser

/**
 * Buddy 关系信息
 */
data class BuddyRelationInfo(
    @JvmField
    var mySelfInfo: RecommendUser?,
    @JvmField
    var buddyInfo: RecommendUser?,
    @JvmField
    var action: String?,
) : Struct
