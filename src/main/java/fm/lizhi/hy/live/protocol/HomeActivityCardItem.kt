/*
 * Carries one activity card: card image, live cover and name, member avatar list, total count and
 * live id, all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class HomeActivityCardItem(
        @JvmField
        var cardImageURL: String?,
        @JvmField
        var liveCoverURL: String?,
        @JvmField
        var liveName: String?,
        @JvmField
        var memberAvatarList: List<String>?,
        @JvmField
        var liveTotalCount: Int?,
        /** 正在直播的liveId */
        @JvmField
        var liveId: Long?
) : Struct
