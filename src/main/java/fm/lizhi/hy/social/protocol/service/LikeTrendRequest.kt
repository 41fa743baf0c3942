/*
 * A request to act on a trend or on one of its comments, with the operation passed as an Int code.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class LikeTrendRequest(
    // 帖子id
    @JvmField var trendID: Long?,
    // 评论id
    @JvmField var commentID: Long?,
    // 操作类型
    @JvmField var operateType: Int?
) : Struct
