package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 *  获取动态详情
 */
data class GetTrendDetailRequest(
    @JvmField var trendID: Long?,//动态id
    @JvmField var commentID: Long?,//评论id
    @JvmField var targetCommentID: Long?,//目标评论id
    @JvmField var performanceID: String?,//数据序号
) : Struct
