package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup
import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem
import fm.lizhi.hy.common.protocol.Prompt

/**
 *  获取版块动态列表 response
 */
data class GetTopicTrendListResponse(
    @JvmField var code: Int?,//返回码
    @JvmField var prompt: Prompt?,//提示信息
    @JvmField var performanceID: String?,//数据序号
    @JvmField var isLastPage: Int?,//是否最后一页
    @JvmField var cardGroup: SquareTrendFeedCardGroup?,//卡片组
    @JvmField var topic: SquareTrendFeedTopicCardDetailItem?//版块
) : Struct
