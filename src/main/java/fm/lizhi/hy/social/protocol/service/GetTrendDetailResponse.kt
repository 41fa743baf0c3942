package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendComment
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem
import fm.lizhi.hy.common.protocol.Prompt

/**
 *  获取动态详情 返回response
 */
data class GetTrendDetailResponse(
    @JvmField var code: Int?,//返回码
    @JvmField var prompt: Prompt?,//提示信息
    @JvmField var performanceID: String?,//数据序号
    @JvmField var isLastPage: Int?,//是否最后一页
    @JvmField var trendDetail: SquareTrendFeedCardItem?,//动态详情
    @JvmField var commentList: List<SquareTrendComment>?,//评论列表
    @JvmField var topComment: SquareTrendComment?,//顶部评论
) : Struct
